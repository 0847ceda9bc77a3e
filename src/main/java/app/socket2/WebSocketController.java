/*
 * Sets up and drives two push socket channels, spot and contract, through PushManager. init gives
 * each channel its own socket client, a connection listener, ping-pong reporting and a log
 * callback routed to AppLog. start registers this object on the EventBus and connects both
 * channels with their request configs, whose URLs are built from the API host; release undoes both
 * steps. While a channel is failing, a repeating timer posts an onFailure event until the next
 * onOpen cancels it. Token and API-host change events reconnect both channels so the new values
 * are picked up.
 */
package app.socket2;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;
import app.context.AppContext;
import app.context2.ConnectionListener;
import app.context2.PingPongListener;
import app.context2.PushManager;
import app.log.AppLog;
import app.push.LoginRequest;
import app.socket.SocketClient;
import app.socket.SocketClientFactory;
import app.socket.WebMsgDispatcher;

import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DeviceUtils;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.api.Api;

import io.reactivex.Observable;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class WebSocketController {

    private WebSocketController() {
    }

    /**
     * The single instance is created when SingletonHolder is first loaded, which happens on the
     * first call here.
     */
    public static WebSocketController getInstance(){
        return SingletonHolder.instance;
    }

    private static final class SingletonHolder{
        static final WebSocketController instance = new WebSocketController();
    }

    /**
     * Configures the spot channel, then the contract channel; connecting happens later in start.
     */
    public void init(Application context){
        initSpot(context);
        initContract(context);
    }
    
    /**
     * Each channel has its own lock guarding the check-and-set of its heartbeat timer, so the spot
     * and contract timers are started and disposed independently.
     */
    private final Object contractLock = new Object();
    private Disposable contractHeartbeat;

    private final Object spotLock = new Object();
    private Disposable spotHeartbeat;

    private String buildWsUrl(String host,String path){
        String ip2domain = TextUtil.getHostSafely(getWsHost());
        String firstSubDomain = "www";
        final String replaced = ip2domain.replace(firstSubDomain, host);
        // The socket follows the API base's scheme and port (ws for http, a port other than its scheme's default).
        HttpUrl base = HttpUrl.parse(getWsHost());
        if (base != null && !base.isHttps()) {
            return "ws://" + replaced + (base.port() == 80 ? "" : ":" + base.port()) + path;
        }
        return "wss://" + replaced + (base == null || base.port() == 443 ? "" : ":" + base.port()) + path;
    }

    private void initSpot(Application context) {
        // Each channel gets its own OkHttpClient and a dispatcher labelled with the channel name.
        SocketClient spotClient = SocketClientFactory.create(createHttpClient(), context, new WebMsgDispatcher("spot"));
        PushManager.spot().setSocketClient(spotClient);
        PushManager.spot().setConnectionListener(new ConnectionListener() {
            @Override
            public void onClosed(int code, String reason) {
            }

            @Override
            public void onOpen() {
                // A successful open cancels the failure timer started by onFailure before
                // announcing the open on the EventBus.
                disposeSpotTimer();
                EventBus.getDefault().post("onOpen","WebSocketIOController_Socket_onOpen");
            }

            @Override
            public void onFailure(Throwable t) {
                // Starts the repeating failure notice; further failures while it runs do not add
                // another timer.
                startSpotHeartbeat();
            }

        });

        PushManager.spot().setDebug(false);
        PushManager.spot().setLogCallback(this::dispatchMessage);
        PushManager.spot().setPingPongListener(new PingPongListener() {
            @Override
            public void onPingPong(long cost, boolean isConnected) {
                reportPingPong(cost,isConnected,"spot");
            }

            @Override
            public void onAnalysis(String info) {
                reportAnalysis(info,"spot");
            }

        });
        long pingpongTimeout = getPingPongTimeout();
        PushManager.spot().setPingPongTimeout(pingpongTimeout);
    }

    private void initContract(Application context) {
        SocketClient contractClient = SocketClientFactory.create(createHttpClient(), context, new WebMsgDispatcher("contract"));
        PushManager.contract().setSocketClient(contractClient);
        PushManager.contract().setConnectionListener(new ConnectionListener() {
            @Override
            public void onClosed(int code, String reason) {

            }

            @Override
            public void onOpen() {
                disposeContractTimer();
                // Only the contract channel logs in over the socket, and only when a non-empty
                // token is stored.
                String token = GlobalConfiguration.loadToken(AppContext.getContext());
                if (!TextUtils.isEmpty(token)) {
                    LoginRequest.login(token);
                }
                EventBus.getDefault().post("onOpen","ContractWebSocketControllerX_Socket_onOpen");

            }

            @Override
            public void onFailure(Throwable t) {
                startContractHeartbeat();
            }

        });

        PushManager.contract().setDebug(false);
        PushManager.contract().setLogCallback(this::dispatchMessage);
        PushManager.contract().setPingPongListener(new PingPongListener() {
            @Override
            public void onPingPong(long cost, boolean isConnected) {
                reportPingPong(cost,isConnected,"contract");
            }

            @Override
            public void onAnalysis(String info) {
                reportAnalysis(info,"contract");
            }
        });

        long pingpongTimeout = getPingPongTimeout();
        PushManager.contract().setPingPongTimeout(pingpongTimeout);
    }

    private void startContractHeartbeat() {
        synchronized (contractLock) {
            if (contractHeartbeat == null) {
                // The first tick comes 3 seconds after the failure, then one every 4 seconds: a
                // failure at 0 s posts at 3, 7, 11 s and so on until onOpen or release disposes
                // the subscription. Ticks are delivered on the main thread.
                contractHeartbeat = Observable.interval(3, 4, TimeUnit.SECONDS).compose(RxTransformers.ioToMainSchedulers()).observeOn(AndroidSchedulers.mainThread()).subscribe(v -> logContractFailure(v));
            }
        }
    }

    /**
     * The tick value is ignored; every tick posts the same tagged onFailure event.
     */
    private static void logContractFailure(Long v) throws Exception {
        EventBus.getDefault().post("onFailure","ContractWebSocketControllerX_Socket_onFailure");
    }

    /**
     * Clearing the field lets the next onFailure start a new timer.
     */
    private void disposeContractTimer() {
        synchronized (contractLock) {
            if (contractHeartbeat != null) {
                contractHeartbeat.dispose();
                contractHeartbeat = null;
            }
        }
    }

    /**
     * Same schedule as the contract timer, but the ticks post the spot channel's failure tag.
     */
    private void startSpotHeartbeat() {
        synchronized (spotLock) {
            if (spotHeartbeat == null) {
                spotHeartbeat = Observable.interval(3, 4, TimeUnit.SECONDS).compose(RxTransformers.ioToMainSchedulers()).observeOn(AndroidSchedulers.mainThread()).subscribe(l -> logSpotFailure(l));
            }
        }
    }

    private static void logSpotFailure(Long v) throws Exception {
       EventBus.getDefault().post("onFailure","WebSocketIOController_Socket_onFailure");
    }

    private void disposeSpotTimer() {
        synchronized (spotLock) {
            if (spotHeartbeat != null) {
                spotHeartbeat.dispose();
                spotHeartbeat = null;
            }
        }
    }

    /**
     * Receives the channels' log lines through setLogCallback and forwards them to AppLog at a
     * level picked from the number: 3 debug, 4 info, 5 warn, 6 error.
     */
    private void dispatchMessage(int level, String tag, String msg) {
        // Levels 1 and 2 both map to verbose; any other level, such as 0, is dropped.
        if (level == 1 || level == 2) {
            AppLog.tag(tag).verbose(msg);
        } else if (level == 3) {
            AppLog.tag(tag).debug(msg);
        } else if (level == 4) {
            AppLog.tag(tag).info(msg);
        }else if (level == 5) {
            AppLog.tag(tag).warn(msg);
        } else if (level == 6) {
            AppLog.tag(tag).error(msg);
        }
    }

    // region item utils

    private long getPingPongTimeout() {
        // Falls back to 8 when the configured value is zero or negative.
        long time = AppConfigs.getCommonConfig().getPingpongTimeoutBaseThrethod();
        return time <= 0 ? 8 : time;
    }

    private String getWsHost() {
        // Prefers Api.APP_DOMAIN and uses the configured base URL only when that is empty;
        // buildWsUrl derives both socket URLs from this.
        String apiHost = Api.APP_DOMAIN;
        return TextUtils.isEmpty(apiHost) ? AppConfigs.getBaseUrl() : apiHost;
    }

    private void reportPingPong(long pingpongCost, boolean isConnection, String via) {
        String domain = Api.getBaseUrl();// 当前ws连接使用的网络域名
        String keyword = AppSession.getLocalizedLanguageName();// 语言

        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NETWORK_ANALYSIS, SourceType.WS_PING_PONG);

        // A cost of 10000 or more is reported at ERROR level with a text carrying the connection
        // flag instead of a number. Smaller costs are clamped into 0..3000 and sent as both info
        // and digital value: 4500 becomes 3000, -20 becomes 0, and 250 stays 250.
        if (pingpongCost >= 10000) {
            logInfo.setLevel(Level.ERROR);
            logInfo.setInfo("PingPongTimeout,isConnected:" + isConnection);
        } else {
            if (pingpongCost > 3000) pingpongCost = 3000;

            if (pingpongCost < 0) pingpongCost = 0;

            logInfo.setLevel(Level.INFO);
            logInfo.setInfo(String.valueOf(pingpongCost));
            logInfo.setDigital(String.valueOf(pingpongCost));
        }

        // Both branches are marked successful; only the level and info tell a timeout apart.
        logInfo.setSuccess(true);
        logInfo.setDomain(TextUtil.getHostSafely(domain));// host
        // key holds the localized language name, key1 the channel name.
        logInfo.setKey(keyword);
        logInfo.setKey1(via); //"spot" or "contract";
        LogReporter.getInstance().flush(logInfo);
    }

    /**
     * 上报当前遇到的问题
     */
    private void reportAnalysis(String e, String via_type) {
        String domain = Api.getBaseUrl();// 当前连接域名
        String netType = AppSession.getLocalizedLanguageName();

        // Same record shape as reportPingPong, but the info is the analysis text and the level is
        // fixed at INFO; netType here holds the localized language name.
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.NETWORK_ANALYSIS, SourceType.WS_ANALYSIS);
        logInfo.setLevel(Level.INFO);
        logInfo.setInfo(e);

        logInfo.setDomain(TextUtil.getHostSafely(domain));// host
        logInfo.setKey(netType);
        logInfo.setKey1(via_type); //"spot" or "contract";

        logInfo.setSuccess(true);
        LogReporter.getInstance().flush(logInfo);
    }

    // endregion

    private OkHttpClient createHttpClient() {
        // Called once per channel in init, so spot and contract do not share a client.
        return HttpHelper.createOkHttpClient(3);
    }

    /**
     * Request config for the spot channel, passed to connect and reconnect; getUrl and getParams
     * build fresh values on each call.
     */
    private final SocketClient.RequestConfig spotListener = new SocketClient.RequestConfig() {

        @NonNull
        @Override
        public String getUrl() {
            return buildWsUrl("www" ,"/ws");
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public Map<String, String> getParams() {
            // Spot sends the stored token as a param when one exists, plus user agent, platform
            // and the optional gzip flag.
            Map<String, String> map = new HashMap<>();
            String token = GlobalConfiguration.loadToken(AppContext.getContext());
            if (!TextUtils.isEmpty(token)) map.put("token", token);

            map.put("user-agent", DeviceUtils.getUserAgent());
            map.put("platform", "android");

            addGzipHeader(map);
            return map;
        }
    };

    /**
     * Contract config: futures subdomain, /edge path and no token param, since the contract
     * channel logs in from onOpen instead.
     */
    private final SocketClient.RequestConfig contractListener = new SocketClient.RequestConfig() {

        @NonNull
        @Override
        public String getUrl() {
            return buildWsUrl("futures" ,"/edge");
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }

        @Override
        public Map<String, String> getParams() {
            Map<String, String> map = new HashMap<>();
            map.put("user-agent", DeviceUtils.getUserAgent());
            map.put("platform", "android");
            addGzipHeader(map);
            return map;
        }
    };

    /**
     * Writes Trans-Protocol=gzip into the given map only when websocket gzip is enabled in the
     * common config; both channels pass their param maps here.
     */
    public static void addGzipHeader(Map<String, String> headers) {
        if (AppConfigs.getCommonConfig().isEnableWebsocketGzip()) headers.put("Trans-Protocol", "gzip");
    }

    /**
     * Reconnects both channels with their configs, which rebuild URLs and params.
     */
    public void resetListeners(){
        PushManager.spot().reconnect(spotListener);
        PushManager.contract().reconnect(contractListener);
    }
    
    public void setEnabled(boolean enabled){
        PushManager.spot().setEnabled(enabled);
        PushManager.contract().setEnabled(enabled);
    }

    /**
     * The EventBus delivers this only while the object is registered, between start and release.
     */
    @Subscriber(tag = "user_token_changed")
    public void userTokenChangedEvent(String event){
        // The contract socket's params hold no token; it is reconnected so that onOpen logs in
        // again with the current token.
        PushManager.spot().reconnect(spotListener);
        PushManager.contract().reconnect(contractListener);
    }

    /**
     * A new API host changes the URLs that buildWsUrl produces, so both channels reconnect.
     */
    @Subscriber(tag = "api_host_changed")
    public void apiHostChangedEvent(String event){
        PushManager.spot().reconnect(spotListener);
        PushManager.contract().reconnect(contractListener);
    }

    /**
     * 尝试启动socket，如果已经有连接的情况下则无操作
     */
    public void start(){
        // Registration lets the two @Subscriber methods receive token and host events; release
        // undoes it.
        EventBus.getDefault().register(this);
        PushManager.spot().connect(spotListener);
        PushManager.contract().connect(contractListener);
    }

    public void release(){
        // Unregistering first means no token or host event can reconnect a channel after it is
        // closed; the timers are then cancelled so they stop posting onFailure.
        EventBus.getDefault().unregister(this);
        PushManager.spot().close("close_reason_app_background");
        PushManager.contract().close("close_reason_app_background");

        disposeSpotTimer();
        disposeContractTimer();
    }

    @Nullable
    public String extractData(@NonNull String message) {
        try {
            // Returns the data field as text. A missing field or an unparsable message gives null,
            // and an explicit JSON null comes back as the string null.
            JSONObject jsonObject = new JSONObject(message);
            final Object obj1 = jsonObject.opt("data");
            return  obj1 != null ? obj1.toString():null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
