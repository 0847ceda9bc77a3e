package app.callback2;

/**
 * Told when the gesture tries are used up.
 */
public interface GestureErrorListener {
    void onTooManyErrors();
}
