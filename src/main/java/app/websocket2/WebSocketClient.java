/*
 * Keeps one OkHttp WebSocket open and reconnects it. setRequestConfig stores the URL and headers,
 * clears userClosed, schedules doConnect on the dispatcher and registers a connectivity receiver.
 * The socket listener updates socketRef and connecting, then forwards events to the SocketListener
 * through dispatcher posts. After a failure, or a close the user did not ask for, reconnect
 * schedules doConnect with a delay that triples up to 120 seconds. A close tagged for reopening
 * reconnects immediately. send marks userClosed, which stops every reconnect path until a new
 * config is set. The flags are atomics because OkHttp callbacks, the broadcast receiver and
 * dispatcher tasks all touch them.
 */
package app.websocket2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import app.network.NetworkStateUtils;
import app.network.ToggleState;
import app.network.UrlUtils;
import app.socket.SocketClient;
import app.socket.WebMsgDispatcher;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

public class WebSocketClient implements SocketClient {
    /**
     * Set in onOpen and cleared in onClosed and onFailure; isConnected and subscribe rely on it.
     * closeSocket does not clear it.
     */
    private final AtomicReference<WebSocket> socketRef = new AtomicReference<>();
    @VisibleForTesting
    final AtomicBoolean autoReconnect = new AtomicBoolean(true);
    /**
     * Stops a second doConnect while a handshake is pending. It is set before the config checks
     * and reset on each early return, and again on open, close or failure.
     */
    private final AtomicBoolean connecting = new AtomicBoolean(false);
    private final Application app;
    /**
     * Set by send and cleared by setRequestConfig and setRequestProvider. While set, doConnect and
     * reconnect do nothing, and onOpen closes any socket that completes its handshake.
     */
    private final AtomicBoolean userClosed = new AtomicBoolean(false);
    /**
     * Marks a connection attempt started with an outdated config, so that onOpen closes it and
     * reconnects with the current one.
     */
    private final AtomicBoolean forceReopen = new AtomicBoolean(false);
    /**
     * Consumed by onClosed to reconnect at once with no back-off.
     */
    private final AtomicBoolean reopenOnClose = new AtomicBoolean(false);
    private final OkHttpClient httpClient;
    /**
     * Retry delay in seconds. reconnect triples it before use, giving 3, 9, 27, 81, 120, 120 and
     * so on; onOpen resets it to 1.
     */
    private final AtomicLong reconnectDelay = new AtomicLong(1);
    private final NetStateReceiver netStateReceiver = new NetStateReceiver();
    private SocketClient.RequestConfig connectConfig;
    private final WebMsgDispatcher dispatcher;
    private SocketClient.CloseListener logger;
    @VisibleForTesting
    String logTag = "ObOkWebSocket";
    @VisibleForTesting
    SocketClient.SocketListener listener;

    public WebSocketClient(OkHttpClient httpClient, Application app, WebMsgDispatcher dispatcher) {
        this.httpClient = httpClient;
        this.app = app;
        this.dispatcher = dispatcher;
    }


    /**
     * Called from the connectivity receiver: it connects immediately only when no socket is open
     * and the network is up. userClosed is checked later, in doConnect.
     */
    private void checkConnection() {
        if (isConnected()) {
            return;
        }
        if (!NetworkStateUtils.isNetworkConnected(app)) {
            if (isDebugEnabled()) {
                logDebug("checkWsState no network skip connect===");
            }
            return;
        }

        if (isDebugEnabled()) {
            logDebug("checkWsState scheduleConnect");
        }
        postConnect(0);
    }

    private void closeSocket(String reason) {
        try {
            WebSocket webSocket = socketRef.get();
            if (webSocket != null) {
                // 1000 is the normal-closure code. The reference is cleared in onClosed, not here,
                // and any exception from close is only printed.
                webSocket.close(1000, reason);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs on the dispatcher through postConnect. The guards run in order (user closed, already
     * open, handshake pending), and only then is connecting claimed.
     */
    private void doConnect() {
        if (isDebugEnabled()) {
            logDebug("connect===");
        }
        if (userClosed.get()) {
            return;
        }

        if (isConnected()) {
            return;
        }

        if (connecting.get()) {
            return;
        }
        // Claimed before the config and URL checks, so each early return below must release it, or
        // later attempts would stay blocked.
        connecting.set(true);
        if (isDebugEnabled()) {
            logDebug("real connect===");
        }
        forceReopen.set(false);
        Request.Builder builder = new Request.Builder();
        RequestConfig requestConfig = connectConfig;
        // With no config or an empty URL, nothing is attempted and no retry is scheduled; the next
        // setRequestConfig or setRequestProvider call starts over.
        if (requestConfig == null) {
            connecting.set(false);
            return;
        }
        String url = requestConfig.getUrl();
        if (TextUtils.isEmpty(url)) {
            connecting.set(false);
            return;
        }
        // Entries from getParams become request headers; an entry with a null key or value is
        // skipped.
        Map<String, String> headers = requestConfig.getParams();
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> stringStringEntry : headers.entrySet()) {
                if (stringStringEntry.getKey() == null || stringStringEntry.getValue() == null) {
                    continue;
                }
                builder.addHeader(stringStringEntry.getKey(), stringStringEntry.getValue());
            }

        }

        // Entries from getHeaders are appended to the URL through UrlUtils.appendParams.
        Map<String, String> params = requestConfig.getHeaders();
        if (params != null && !params.isEmpty()) {
            url = UrlUtils.appendParams(url, params);
        }

        Request webSocketUrl = builder
                .url(url)
                .build();
        // uptimeMillis is monotonic, so the connect time measured in onOpen is not affected by
        // wall-clock changes.
        final long startTime = SystemClock.uptimeMillis();

        httpClient.newWebSocket(webSocketUrl, new WebSocketListener() {
            @Override
            public void onClosed(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
                String message = "onClosed===" + "reason:" + reason;
                if (isDebugEnabled()) {
                    logDebug(message);
                }
                logLine(Log.DEBUG, message);

                // Both flags are cleared before any reconnect is scheduled; otherwise doConnect
                // would stop at its isConnected or connecting check.
                socketRef.set(null);
                connecting.set(false);
                notifyStatus(code, reason);
                // This close came from setRequestProvider or from the force-reopen branch in
                // onOpen, so reconnect at once with no back-off. Both set reopenOnClose before
                // calling closeSocket.
                if (reopenOnClose.getAndSet(false) || "CLOSE_REASON_FORCE_REOPEN".equals(reason)) {
                    if (isDebugEnabled()) {
                        logDebug("reconnect because request force reopen===");
                    }
                    logLine(Log.DEBUG, "reconnect because request force reopen===");
                    postConnect(0);
                    return;
                }

                // Any other close reconnects with back-off, unless send has marked the close as
                // user-requested.
                if (!userClosed.get()) {
                    if (isDebugEnabled()) {
                        logDebug("reconnect because user request open===");
                    }
                    logLine(Log.DEBUG, "reconnect because user request open===");
                    reconnect();
                }
            }

            // Nothing is done here; socketRef keeps the socket until onClosed.
            @Override
            public void onClosing(@NonNull WebSocket webSocket, int code, @NonNull String reason) {
            }

            @Override
            public void onFailure(@NonNull WebSocket webSocket, @NonNull Throwable t, @Nullable Response response) {
                String message = "onFailure===:" + t.getMessage();
                if (isDebugEnabled()) {
                    logDebug(message);
                }
                logLine(Log.DEBUG, message);

                // A failure drops any pending reopen request and always goes through back-off,
                // even when the failed attempt was itself a reopen.
                socketRef.set(null);
                connecting.set(false);
                forceReopen.set(false);
                reopenOnClose.set(false);
                notifyFailure(t);
                reconnect();
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull String text) {

                if (isDebugEnabled()) {
                    logDebug("onMessage text:" + text);
                }
                notifyMessage(text);
            }

            @Override
            public void onMessage(@NonNull WebSocket webSocket, @NonNull ByteString bytes) {
                if (isDebugEnabled()) {
                    logDebug("onMessage bytes:" + "bytes");
                }
                notifyBytes(bytes);
            }


            @Override
            public void onOpen(@NonNull WebSocket webSocket, @NonNull Response response) {
                // Time from building the request to the open handshake, in milliseconds; it is
                // passed to the listener's onPong.
                long useTime = SystemClock.uptimeMillis() - startTime;
                if (isDebugEnabled()) {
                    logDebug("onOpen===");
                }
                logLine(Log.DEBUG, "onOpen===");
                socketRef.set(webSocket);
                connecting.set(false);
                // send ran while the handshake was in flight. The new socket is closed, and
                // because userClosed is set, onClosed will not reconnect.
                if (userClosed.get()) {
                    webSocket.close(1000, null);
                    return;
                }
                // A successful open restarts the back-off, so the next retry waits 3 seconds.
                reconnectDelay.set(1);
                notifyOpened(useTime);
                // forceReopen is still set only when setRequestProvider ran while this handshake
                // was pending. The socket built with the old config is closed, and onClosed
                // reopens it with the new one.
                if (forceReopen.get()) {
                    if (isDebugEnabled()) {
                        logDebug("close because request force reopen===");
                    }
                    logLine(Log.DEBUG, "close because request force reopen===");
                    forceReopen.set(false);
                    reopenOnClose.set(true);
                    closeSocket("CLOSE_REASON_FORCE_REOPEN");
                }
            }
        });
    }

    private void notifyStatus(final int code, final String text) {
        // Each notify method copies the listener into a local first, so the posted task uses the
        // listener seen at check time even if setSocketListener changes the field. Callbacks run
        // on the dispatcher.
        SocketClient.SocketListener listener = this.listener;
        if (listener == null) {
            return;
        }
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                listener.onClosing(code, text);
            }
        });
    }

    private void notifyFailure(final Throwable t) {
        SocketClient.SocketListener listener = this.listener;
        if (listener == null) {
            return;
        }
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(t);
            }
        });
    }

    private void notifyMessage(final String text) {
        SocketClient.SocketListener listener = this.listener;
        if (listener == null) {
            return;
        }
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                listener.onMessage(text);
            }
        });
    }

    private void notifyBytes(final ByteString bytes) {
        SocketClient.SocketListener listener = this.listener;
        if (listener == null) {
            return;
        }
        if (bytes == null) {
            return;
        }
        // The payload is copied to an array before posting, so the task carries plain bytes.
        final byte[] bytesValue = bytes.toByteArray();
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                listener.onBinaryMessage(bytesValue);
            }
        });
    }

    private void notifyOpened(final long timeStamp) {
        SocketClient.SocketListener listener = this.listener;
        if (listener == null) {
            return;
        }
        dispatcher.post(new Runnable() {
            @Override
            public void run() {
                // The listener's onPong receives the handshake duration, not a pong.
                listener.onPong(timeStamp);
            }
        });
    }

    /**
     * Log lines go to the CloseListener's onClosed with a priority and the current logTag; without
     * a listener nothing is logged.
     */
    private void logLine(int priority, String line) {
        SocketClient.CloseListener logger = this.logger;
        if (logger == null) {
            return;
        }
        logger.onClosed(priority, logTag, line);
    }

    private void logDebug(String line) {
        logLine(1, line);
    }

    /**
     * Reads the shared ToggleState singleton, which setAutoReconnect writes; it controls logging
     * only.
     */
    private boolean isDebugEnabled() {
        return ToggleState.INSTANCE.getEnabled();
    }

    /**
     * Without a network it schedules nothing and relies on the connectivity receiver to call
     * checkConnection later. It also skips when auto-reconnect is off, the user closed the socket,
     * or a handshake is pending.
     */
    private void reconnect() {
        if (isDebugEnabled()) {
            logDebug("reconnect===");
        }

        if (!NetworkStateUtils.isNetworkConnected(app)) {
            if (isDebugEnabled()) {
                logDebug("no network skip reconnect===");
            }
            return;
        }

        if (!autoReconnect.get()) {
            return;
        }
        if (userClosed.get()) {
            return;
        }

        if (connecting.get()) {
            return;
        }

        // From the initial 1 the delay becomes 3, so the connect is posted 3000 ms later; after 81
        // the product 243 is capped at 120.
        long nextDelay = reconnectDelay.get() * 3;
        if (nextDelay > 120) {
            nextDelay = 120;
        }
        reconnectDelay.set(nextDelay);
        postConnect(reconnectDelay.get() * 1000);
    }

    private void registerNetReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registration errors are printed and ignored, in which case network changes will not
            // trigger checkConnection.
            app.registerReceiver(netStateReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delay is in milliseconds, and the task runs on the dispatcher.
     */
    private void postConnect(long delay) {
        dispatcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                doConnect();
            }
        }, delay);
    }

    private void unregisterNetReceiver() {
        try {
            app.unregisterReceiver(netStateReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setAutoReconnect(boolean enable) {
        // Switches the shared debug-logging toggle in ToggleState, not the autoReconnect flag.
        ToggleState.INSTANCE.setEnabled(enable);
    }

    @Override
    public void send(String reason) {
        // The receiver is removed and userClosed set before closing, so neither a network change
        // nor onClosed can reopen the socket.
        unregisterNetReceiver();
        userClosed.set(true);
        closeSocket(reason);
    }

    @Override
    public void setCloseListener(CloseListener closeListener) {
        this.logger = closeListener;
    }

    @Override
    public void setRequestConfig(RequestConfig requestConfig) {
        userClosed.set(false);
        this.connectConfig = requestConfig;
        postConnect(0);
        registerNetReceiver();
    }

    @Override
    public boolean subscribe(String msg) {
        // Text is sent only on an open socket; with no socket or a null message it returns false
        // and nothing is queued.
        if (msg == null) {
            return false;
        }
        WebSocket socket = socketRef.get();
        if (socket != null) {
            if (isDebugEnabled()) {
                logDebug("sendMsg:" + msg);
            }
            socket.send(msg);
            return true;
        }
        if (isDebugEnabled()) {
            logDebug("Socket null,sendMsg skip:" + msg);
        }
        return false;
    }

    @Override
    public void setDebugMode(boolean debug) {
        // Writes autoReconnect, which turns back-off reconnects after failures or closes on or
        // off.
        autoReconnect.set(debug);
    }

    @Override
    public void unsubscribe(String logTag) {
        // Only replaces the tag used in later log lines.
        this.logTag = logTag;
    }


    @Override
    public void setRequestProvider(RequestConfig provider) {
        userClosed.set(false);
        this.connectConfig = provider;
        // An open socket is closed with the reopen reason, and onClosed reconnects at once.
        // Otherwise a connect is posted, and forceReopen handles a handshake already in flight
        // with the old config.
        if (isConnected()) {
            reopenOnClose.set(true);
            closeSocket("CLOSE_REASON_FORCE_REOPEN");
        } else {
            // If a handshake is pending, the posted doConnect stops at its connecting check and
            // leaves this flag for onOpen. Otherwise doConnect clears it before building the
            // request.
            forceReopen.set(true);
            postConnect(0);
        }
        // Unregistering first avoids registering the same receiver twice; any error from either
        // call is printed and ignored.
        unregisterNetReceiver();
        registerNetReceiver();
    }

    @Override
    public void disconnect() {
        // Reapplies the current config, which reopens the connection through setRequestProvider
        // rather than leaving it closed.
        setRequestProvider(connectConfig);
    }

    @Override
    public boolean isConnected() {
        return socketRef.get() != null;
    }

    @Override
    public void setSocketListener(SocketListener listener) {
        this.listener = listener;
    }

    /**
     * Each connectivity broadcast calls checkConnection, which reconnects at once if no socket is
     * open and the network is up.
     */
    private class NetStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isDebugEnabled()) {
                logDebug("NetStateReceiver onReceive");
            }
            checkConnection();
        }
    }
}
