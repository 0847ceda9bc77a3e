/*
 * Callback for a task: success, failure, and whether an int code allows retrying.
 */
package app.callback2;

public interface TaskCallback {
    void onSuccess();

    void onFailure();

    boolean isRetryable(int ex);
}
