/*
 * Receives typed data through onNext, or an int code with an error message.
 */
package app.callback3;

public interface DataListener<T> {

    void onNext(T data);

    void onError(int code, String errorMsg);
}
