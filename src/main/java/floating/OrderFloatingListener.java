package floating;

/**
 * Hears the order countdown bubble: when it shows and when it is tapped.
 */
public interface OrderFloatingListener {
    void onShow(FloatingView floatingView);

    void onClick(FloatingView floatingView);
}
