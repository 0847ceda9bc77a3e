/*
 * WebSocket client that sends method/params JSON requests and handles incoming text frames. A
 * frame whose msg is PONG completes a heartbeat round trip: the timeout task is cancelled, the
 * delay since the last ping is recorded, and the next ping is scheduled so pings go out about
 * every five seconds. Any other frame has its short keys renamed to long names and is dispatched
 * in full. It is also dispatched by channel when it names one.
 */
package websocket;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.context2.WebSocketBase;
import app.websocket.ProcessUtils;
import app.websocket.WebSocketPingScheduler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinWebSocket extends WebSocketBase {

    public CoinWebSocket() {
        tag = "CoinWebSocket";
    }

    private void compatOldFields(JSONObject obj) throws JSONException {
        // Renames the short keys to the names consumers read. remove returns null for an absent
        // key, and put with a null value removes the name, so a missing short key just leaves the
        // long key absent.
        obj.put("channel", obj.remove("c"));
        obj.put("timestamp", obj.remove("t"));
        obj.put("data", obj.remove("d"));
        obj.put("symbol", obj.remove("s"));
        obj.put("symbol_display", obj.remove("sd"));
        obj.put("depth", obj.remove("de"));
    }

    public void sendRequest(String method, JSONArray params) {
        JSONObject json = new JSONObject();
        try {
            json.put("method", method);
            json.put("params", params);
            // With no socket the request is dropped and only logged, together with the current
            // process name.
            if (webSocket != null) {
                webSocket.subscribe(json.toString());
            } else {
                log(4, "mWebSocket is null,process:" + ProcessUtils.getProcessName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
            log(4, getErrorMessage(e));
        }
    }

    @Override
    protected void onMessage(@NonNull String message) throws Throwable {
        JSONObject obj = new JSONObject(message);
        String msg = obj.optString("msg", "");
        if ("PONG".equals(msg)) {
            onPongReceived();
            onConnectionAlive();
            //取消超时检查任务
            WebSocketPingScheduler.INSTANCE.cancelTask(pingTimeoutTask);

            //pong消息不走消息分发，自己计算下延迟
            long delay = System.currentTimeMillis() - pingSendTime;
            if (isLogEnabled()) {
                logDebug("pong msg delay:" + delay);
            }
            updatePingDelay(delay);

            // The next ping targets a five-second cycle. A 1200 ms round trip posts the next ping
            // after 3800 ms. A round trip over 5000 ms pings at once, and exactly 5000 ms posts it
            // with zero delay.
            if (delay > 5000) {
                sendPing();
            } else {
                WebSocketPingScheduler.INSTANCE.postTask(new Runnable() {
                    @Override
                    public void run() {
                        sendPing();
                    }
                }, 5000 - delay);
            }
        } else {
            // Keys are renamed before the string is built, so the dispatched text carries the long
            // names.
            compatOldFields(obj);
            if (isLogEnabled()) logDebug("compatOldField obj:" + obj);
            String report = obj.toString();
            dispatchMessage(report);

            // 有指定推送消息channel的才走消息分发
            String pushMessageChannel = obj.optString("channel");
            // A frame without a channel goes only through the general dispatch above.
            if (!TextUtils.isEmpty(pushMessageChannel)) {
                dispatchChannelMessage(report, pushMessageChannel);
            }
        }
    }

    @Override
    protected void sendHeartbeat() {
        // The heartbeat is a PING request with null params. put with a null value drops the key,
        // so only the method is sent.
        sendRequest("PING", null);
    }
}
