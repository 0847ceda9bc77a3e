/*
 * Times every request and feeds the shared NetworkTipState counters. On success, a slow response
 * raises the delay count; a fast one clears it and, if tips were disabled, posts "close_net_tips"
 * and re-enables them. Every success clears the error count. Failed responses and network-type
 * IOExceptions raise the error count and post the host on "http_request_exception_notify". On a
 * lost connection, and after any call whose counters are over the limit while connected, the
 * current screen is asked to show the network tip.
 */
package app.net.interceptor;

import android.app.Activity;

import com.blankj.utilcode.util.NetworkUtils;
import com.ixlatix.app.InitActivity;
import com.ixlatix.base.activity.BaseActivity;

import app.context.AppContext;
import app.log.AppLog;
import app.wellalor.NetworkTipState;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;

import okhttp3.Interceptor;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;
import org.simple.eventbus.EventBus;

public class WellaLorInterceptor implements Interceptor {

    /**
     * Disables tips first, so later fast successes re-enable them and post "close_net_tips". It
     * reaches only a BaseActivity that is not InitActivity, and hands z to it on the UI thread:
     * true for a lost connection, false for a slow or failing network.
     */
    private void notifyWellaLor(boolean z) {
        NetworkTipState.INSTANCE.setTipsEnabled(false);
        Activity activity = AppContext.getInstance().getCurrentActivity();
        if (activity != null && !(activity instanceof InitActivity) && (activity instanceof BaseActivity)) {
            BaseActivity baseActivity = (BaseActivity) activity;
            baseActivity.runOnUiThread(() -> showTipsIfVisible(baseActivity, z));
        }
    }

    /**
     * Compared against elapsed milliseconds, so a threshold of 1000 means one second.
     */
    private float getDelayThreshold() {
        return NetworkTipState.INSTANCE.getApiDelay();
    }

    /**
     * Checked on the UI thread at run time, since the screen may have finished or been hidden
     * after the task was posted.
     */
    private static void showTipsIfVisible(BaseActivity baseActivity, boolean z) {
        if (baseActivity.isActive() && !baseActivity.isFinishing()) {
            if (baseActivity.isWellaLorEnabled()) {
                baseActivity.showWellaLor(z);
            }
        }
    }

    private void postHostException(Chain chain) {
        EventBus.getDefault().post(chain.request().url().host(), "http_request_exception_notify");
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = null;
        try {
            // nanoTime gives a monotonic measure; the span covers later interceptors and the
            // network round trip.
            long startTime = System.nanoTime();
            response = chain.proceed(chain.request());

            if (response.isSuccessful()) {
                // 1,500,000,000 ns of elapsed time is 1500 ms; against a threshold of 1000 that
                // raises the delay count.
                long timeSpan = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime);
                AppLog.tag("TAG_NET_TIP").log("DelayTipsInterceptor : delay : " + timeSpan);

                if (timeSpan > getDelayThreshold()) {
                    NetworkTipState.INSTANCE.incrementDelayCount();
                } else {
                    NetworkTipState.INSTANCE.clearDelayCount();
                    if (!NetworkTipState.INSTANCE.isTipsEnabled()) {
                        AppLog.tag("TAG_NET_TIP").log("DelayTipsInterceptor : network recovery, try close tips");
                        EventBus.getDefault().post("", "close_net_tips");
                        NetworkTipState.INSTANCE.setTipsEnabled(true);
                    }
                }

                NetworkTipState.INSTANCE.clearErrorCount();
            } else {
                NetworkTipState.INSTANCE.incrementErrorCount();
                AppLog.tag("TAG_NET_TIP").log("DelayTipsInterceptor HttpException, msg:" + response.message() + "code" + response.code());
                postHostException(chain);
            }
        } catch (IOException e) {
            // Runs for any IOException type, before the type check below.
            if (!NetworkUtils.isConnected()) {
                AppLog.tag("TAG_NET_TIP").log("DelayTipsInterceptor : network disconnected, checkAndNotifyTips");
                notifyWellaLor(true);
            }

            // Only these network-type exceptions count as errors; other IOExceptions are rethrown
            // without touching the counters.
            if (e instanceof SocketTimeoutException || e instanceof ConnectTimeoutException ||
                    e instanceof UnknownHostException || e instanceof SSLException || e instanceof SocketException) {
                NetworkTipState.INSTANCE.incrementErrorCount();
                AppLog.tag("HTTP_LOG").log("DelayTipsInterceptor IOException: " + e.getMessage());
                postHostException(chain);
            }

            // Rethrown so the caller sees the original failure; the finally block still runs
            // first.
            throw e;
        } finally {
            // Runs after success, error responses and exceptions alike, but is skipped when the
            // device is offline, which the catch already reports with true.
            if (NetworkUtils.isConnected() && NetworkTipState.INSTANCE.isOverLimit()) {
                AppLog.tag("TAG_NET_TIP").log("DelayTipsInterceptor : network is bad, checkAndNotifyTips");
                notifyWellaLor(false);
            }
        }

        // Non-successful responses are returned as they are; this line is never reached when an
        // exception was thrown.
        return response;
    }
}
