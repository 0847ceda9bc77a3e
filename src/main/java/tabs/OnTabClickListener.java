package tabs;

/**
 * Told the position of a tab that the user clicked.
 */
public interface OnTabClickListener {
    void onTabClick(int position);
}
