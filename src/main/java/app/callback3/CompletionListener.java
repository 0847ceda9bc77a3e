/*
 * Callback with a failure that carries no argument and a success that carries a typed result.
 */
package app.callback3;

public interface CompletionListener<T> {
    void onFailure();
    void onSuccess(T result);
}
