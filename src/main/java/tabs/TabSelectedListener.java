package tabs;

import com.google.android.material.tabs.TabLayout;

/**
 * Tab selection listener whose callbacks do nothing unless overridden.
 */
public interface TabSelectedListener extends TabLayout.OnTabSelectedListener {
    @Override
    default void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    default void onTabReselected(TabLayout.Tab tab) {
    }
}
