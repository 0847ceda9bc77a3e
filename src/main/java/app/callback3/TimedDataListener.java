/*
 * Delivers typed data with a client timestamp as a long, or an error code and message.
 */
package app.callback3;

public interface TimedDataListener<T> {
    void onData(T data,long clientTimestamp);

    void onError(int errorCode, String message);
}
