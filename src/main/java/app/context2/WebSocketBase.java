/*
 * Runs the life of a single channel. Once setSocketClient installs a client, the socket's
 * callbacks come back through one internal listener: it decompresses binary frames, passes text to
 * the subclass's onMessage, and reports open, failure and close both to this channel's own
 * listener and to the PushManager connection listeners. On open, a ping is sent and a timeout task
 * is posted on WebSocketPingScheduler. Unless the subclass calls onPongReceived first, that task
 * reports the delay and disconnects. Closing, failure and each new ping cancel any pending
 * timeout.
 */
package app.context2;

import android.util.Log;

import androidx.annotation.NonNull;

import app.socket.SocketClient;
import app.websocket.WebSocketPingScheduler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * One websocket channel over a SocketClient: connects, keeps the link alive with a ping that must
 * be answered within the ping-pong timeout, and hands each pushed message to the topic's
 * listeners in PushManager. Subclasses read the wire format and send the heartbeat.
 */
public abstract class WebSocketBase {
    protected String tag = "WebSocketBase";
    protected SocketClient webSocket;
    protected long pingSendTime;
    private ConnectionListener connectionListener;
    private PingPongListener pingPongListener;
    private SocketClient.CloseListener logCallback;
    /**
     * Seconds; sendPing multiplies this by 1000 for the scheduler.
     */
    private long pingPongTimeout = 8;
    private boolean debug;
    private boolean enabled = true;
    /**
     * Set by sendPing and cleared by onPongReceived; it is volatile because the scheduled timeout
     * task reads it.
     */
    private volatile boolean pongPending;
    private long lastAliveTime;

    /** No PONG within the timeout: reported as a cost of at least 10000 ms, then the link is reopened. */
    protected final Runnable pingTimeoutTask = () -> {
        // A pong arrived in time, so the timeout does nothing.
        if (!pongPending) return;
        // Example: with the default 8 s timeout, the task fires about 8000 ms after the ping and
        // reports max(10000, 8000) = 10000; with a 12 s timeout it reports about 12000.
        long cost = Math.max(10000, System.currentTimeMillis() - pingSendTime);
        boolean connected = webSocket != null && webSocket.isConnected();
        if (pingPongListener != null) {
            pingPongListener.onPingPong(cost, connected);
            pingPongListener.onAnalysis("no pong for " + cost + " ms, last alive at " + lastAliveTime);
        }
        if (webSocket != null) webSocket.disconnect();
    };

    private final SocketClient.SocketListener socketListener = new SocketClient.SocketListener() {
        @Override
        public void onMessage(String text) {
            try {
                // Subclass parse errors of any kind are logged at level 5 instead of reaching the
                // socket client.
                WebSocketBase.this.onMessage(text);
            } catch (Throwable t) {
                log(5, getErrorMessage(t));
            }
        }

        @Override
        public void onBinaryMessage(byte[] bytes) {
            // Binary frames are treated as gzip. The loop reads until read returns 0 or -1, then
            // decodes the result as UTF-8 and sends it through the text path, so parse errors are
            // caught there too.
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                onMessage(new String(out.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException e) {
                log(5, getErrorMessage(e));
            }
        }

        /** Called once the socket is open, with the time the connect took. */
        @Override
        public void onPong(long connectTime) {
            if (isLogEnabled()) logDebug("open in " + connectTime + " ms");
            if (connectionListener != null) connectionListener.onOpen();
            PushManager.getInstance().notifyOpen();
            // The first ping goes out as soon as the channel opens, which also arms the timeout.
            sendPing();
        }

        @Override
        public void onFailure(Throwable t) {
            // Cancels any pending timeout, so a link that already failed or closed is not
            // disconnected again by it.
            WebSocketPingScheduler.INSTANCE.cancelTask(pingTimeoutTask);
            if (connectionListener != null) connectionListener.onFailure(t);
            PushManager.getInstance().notifyFailure(t);
        }

        @Override
        public void onClosing(int code, String reason) {
            WebSocketPingScheduler.INSTANCE.cancelTask(pingTimeoutTask);
            if (connectionListener != null) connectionListener.onClosed(code, reason);
            PushManager.getInstance().notifyClosed(code, reason);
        }
    };

    protected abstract void onMessage(@NonNull String message) throws Throwable;

    protected abstract void sendHeartbeat();

    public void setSocketClient(SocketClient socketClient) {
        webSocket = socketClient;
        // Must be called before connect or reconnect; without a client, both return immediately.
        webSocket.setSocketListener(socketListener);
        webSocket.unsubscribe(tag);
        if (logCallback != null) webSocket.setCloseListener(logCallback);
    }

    public void setConnectionListener(ConnectionListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    public void setPingPongListener(PingPongListener pingPongListener) {
        this.pingPongListener = pingPongListener;
    }

    /** In seconds. */
    public void setPingPongTimeout(long pingPongTimeout) {
        this.pingPongTimeout = pingPongTimeout;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        if (webSocket != null) webSocket.setAutoReconnect(debug);
    }

    /** Receives (level, tag, text) of each log line of the channel and its socket. */
    public void setLogCallback(SocketClient.CloseListener logCallback) {
        this.logCallback = logCallback;
        if (webSocket != null) webSocket.setCloseListener(logCallback);
    }

    /** Opens the channel unless it is disabled or already connected. */
    public void connect(SocketClient.RequestConfig config) {
        if (!enabled || webSocket == null || webSocket.isConnected()) return;
        webSocket.setRequestConfig(config);
    }

    /** Reopens the channel with this config, closing an open link first. */
    public void reconnect(SocketClient.RequestConfig config) {
        if (!enabled || webSocket == null) return;
        webSocket.setRequestProvider(config);
    }

    public void close(String reason) {
        WebSocketPingScheduler.INSTANCE.cancelTask(pingTimeoutTask);
        if (webSocket != null) webSocket.send(reason);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) close("close_reason_disabled");
    }

    public boolean isConnected() {
        return webSocket != null && webSocket.isConnected();
    }

    protected void sendPing() {
        pingSendTime = System.currentTimeMillis();
        // The time and the flag are set before the heartbeat, so a pong that comes back at once is
        // matched to this ping.
        pongPending = true;
        sendHeartbeat();
        // Cancelling before posting leaves at most one timeout pending for this channel.
        WebSocketPingScheduler.INSTANCE.cancelTask(pingTimeoutTask);
        WebSocketPingScheduler.INSTANCE.postTask(pingTimeoutTask, pingPongTimeout * 1000);
    }

    protected void onPongReceived() {
        // Subclasses call this when they read a pong; the pending timeout then returns without
        // acting.
        pongPending = false;
    }

    protected void onConnectionAlive() {
        lastAliveTime = System.currentTimeMillis();
    }

    protected void updatePingDelay(long delay) {
        if (pingPongListener != null) pingPongListener.onPingPong(delay, isConnected());
    }

    /** Every message, whatever its channel, goes to the channel's log at verbose level. */
    protected void dispatchMessage(String message) {
        log(2, message);
    }

    protected void dispatchChannelMessage(String message, String channel) {
        PushManager.getInstance().dispatch(channel, message);
    }

    protected boolean isLogEnabled() {
        return debug;
    }

    protected void logDebug(String message) {
        log(3, message);
    }

    /**
     * Levels follow android.util.Log: 2 verbose, 3 debug, 5 warn. With no callback set, log lines
     * are dropped.
     */
    protected void log(int level, String message) {
        if (logCallback != null) logCallback.onClosed(level, tag, message);
    }

    protected String getErrorMessage(Throwable t) {
        return Log.getStackTraceString(t);
    }
}
