/*
 * Callback that reports an outcome as a string code plus a message.
 */
package app.callback3;

public interface ResultCallback {
    void onResult(String code, String message);
}
