/*
 * Base presenter that switches between socket updates and HTTP polling, driven by event bus tags.
 * A socket failure event starts PollingRefresher with a 5-second period, calling onHttpLoop on
 * each tick. A socket open event stops the poll and calls onSocketOpened. The isPolling flag makes
 * repeated failure events start only one poll until the next open event resets it. Subclasses
 * override the two hooks, which do nothing by default.
 */
package app.market;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.ixlatix.app.utils.PollingRefresher;
import com.ixlatix.mvp.presenter.BasePresenter;

import app.callback3.RefreshListener;
import app.log.AppLog;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.simple.eventbus.Subscriber;

public class SocketLoopPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {

    private Disposable httpLoopDisposable;
    private boolean isPolling = false;

    public SocketLoopPresenter(M model, V rootView) {
        super(model, rootView);
    }

    /**
     * socket开启
     */
    @Subscriber(tag = "WebSocketIOController_Socket_onOpen")
    public void onOpenWebSocket(String message) {
        AppLog.withTag(tag).debug("socket_onOpen=" + message);
        // The flag is reset before the poll stops, so the next failure event can start polling
        // again.
        isPolling = false;
        //关闭外层的循环请求接口
        stopHttpLoop();
        onSocketOpened();
    }

    /**
     * socket断开
     */
    @Subscriber(tag = "WebSocketIOController_Socket_onFailure")
    public void startHttpLoop(String message) {
        // Failure events that arrive while a poll is already running return here, so only one poll
        // runs at a time.
        if (isPolling){
            return;
        }
        isPolling = true;
        //socket断开连接后，开启轮询请求数据
        AppLog.withTag(tag).debug("start_http_loop...");
        // Any earlier poll handle is disposed before it is replaced, so two polls never run side
        // by side.
        if (httpLoopDisposable != null) {
            httpLoopDisposable.dispose();
        }
        httpLoopDisposable = PollingRefresher.startPolling(view, 0, 5, TimeUnit.SECONDS, new RefreshListener() {
            @Override
            public void onRefresh() {
                // 每5秒轮询一次
                AppLog.withTag(tag).debug("http_loop...");
                onHttpLoop();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown disposes the poll, so onHttpLoop is not called after the presenter is
        // destroyed.
        if (httpLoopDisposable != null) {
            httpLoopDisposable.dispose();
        }
    }

    /**
     * 停止轮询请求
     */
    public void stopHttpLoop() {
        // The handle is disposed but kept, and isPolling is left unchanged. After a direct call, a
        // new failure event starts polling only once an open event has reset the flag.
        if (httpLoopDisposable != null) {
            AppLog.withTag(tag).debug("stop_http_loop...");
            httpLoopDisposable.dispose();
        }
    }

    protected void onSocketOpened() {

    }

    protected void onHttpLoop() {

    }
}
