/*
 * Two-outcome callback, success or failure, that a log entry can carry.
 */
package app.analytics.logging;

public interface ResponseCallback {
    void onSuccess();
    void onFailure();
}
