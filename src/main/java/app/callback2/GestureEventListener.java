package app.callback2;

/**
 * Told when a drawn gesture has been checked against the saved one.
 */
public interface GestureEventListener {
    void onGestureFinished(boolean success);
}
