/*
 * Generic single-method callback that receives one value of type T.
 */
package app.callback3;

public interface ValueListener<T> {
    void onValue(T value);
}
