/*
 * Contract for a socket client: setters for debug mode, auto reconnect, request details and
 * listeners, plus send, connection state, disconnect and topic subscription. RequestConfig
 * supplies the URL, parameters and headers. SocketListener receives text and binary messages,
 * pongs with the server time, failures and closing, and CloseListener receives the final close
 * with its code, status and reason.
 */
package app.socket;

import androidx.annotation.NonNull;

import java.util.Map;

public interface SocketClient {
    void setDebugMode(boolean debugMode);
    void setRequestProvider(RequestConfig provider);
    void setAutoReconnect(boolean autoReconnect);
    void setSocketListener(SocketListener socketListener);
    void setCloseListener(CloseListener closeListener);
    void setRequestConfig(RequestConfig requestConfig);
    void send(String text);
    boolean isConnected();
    void disconnect();
    boolean subscribe(String topic);
    void unsubscribe(String topic);

    interface RequestConfig {
        @NonNull
        String getUrl();
        Map<String, String> getParams();
        Map<String, String> getHeaders();
    }

    interface SocketListener {
        void onMessage(String text);
        void onBinaryMessage(byte[] bytes);
        void onPong(long serverTime);
        void onFailure(Throwable t);
        void onClosing(int code, String reason);
    }

    interface CloseListener {
        void onClosed(int code, String switchStatus, String reason);
    }
}
