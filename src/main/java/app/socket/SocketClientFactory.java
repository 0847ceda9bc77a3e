/*
 * Builds the SocketClient, returning a WebSocketClient made from the given OkHttp client,
 * application and message dispatcher.
 */
package app.socket;

import android.app.Application;

import app.websocket2.WebSocketClient;

import okhttp3.OkHttpClient;

public final class SocketClientFactory {

    public static SocketClient create(
            OkHttpClient okHttpClient,
            Application application,
            WebMsgDispatcher dispatcher
    ) {
        return new WebSocketClient(okHttpClient, application, dispatcher);
    }
}
