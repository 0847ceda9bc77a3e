/*
 * Suppresses repeats of a request that is still loading for the same screen. Each request is keyed
 * by the app base URL, its encoded path and its "Activity-Name" header, in the shared map
 * RequestInterceptor.c. A repeat found in LOADING state is cancelled and its repeat count is
 * raised; past three repeats the record is dropped, so a later attempt can go through. A new
 * request is tagged with its key and marked LOADING, and the key is removed once a response comes
 * back. With no network the call is cancelled.
 */
package app.net.interceptor;

import android.text.TextUtils;

import app.log.AppLog;

import com.jess.arms.http.RequestInterceptor;
import com.jess.arms.mvp.NetState;
import com.jess.arms.mvp.RequestRecord;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.mvp.model.api.Api;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class LifecycleInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();
        String act_name = original.header("Activity-Name");
        HttpUrl httpUrl = original.url();
        String req_base_url = Api.getBaseUrl();
        // The key uses the app base URL and only the encoded path, so the request's own host and
        // query parameters do not affect it.
        String url = req_base_url + httpUrl.encodedPath();
        AppLog.tag("filterLoopRequest").log(url);
        boolean netState = HttpHelper.isNetworkAvailable(AppSession.getAppContext());
        if (netState) {
            if (!TextUtils.isEmpty(act_name)) {
                String actName = url + act_name;
                AppLog.log("lifeInterceptor: " + "actName: " + actName);
                RequestRecord lifecycle = RequestInterceptor.c.get(actName);
                // Worked count: a LOADING record at times 0 goes to 1, 2 and 3 on the first three
                // repeats and is kept; the fourth makes 4, which is over 3, so the record is
                // removed. All four repeats are cancelled.
                if (lifecycle != null && lifecycle.getStatus() == NetState.LOADING.getStatus()) {
                    int times = lifecycle.getTimes();
                    times++;
                    lifecycle.setTimes(times);
                    if (times > 3) {
                        RequestInterceptor.c.remove(actName);
                        AppLog.log("lifeInterceptor: " + "remove, actName: " + lifecycle.getStatus() + actName);
                    } else {
                        RequestInterceptor.c.put(actName, lifecycle);
                    }
                    // Cancelling does not return early; the request still goes to chain.proceed
                    // below, on the cancelled call.
                    chain.call().cancel();
                    AppLog.log("lifeInterceptor: " + "取消请求, actName: " + lifecycle.getStatus() + actName);
                } else {
                    // The key is stored as the request tag so the entry can be found and removed
                    // from the map after the response.
                    requestBuilder.tag(actName);
                    if (lifecycle == null) {
                        lifecycle = new RequestRecord();
                    }
                    AppLog.log("lifeInterceptor: " + "发起请求, actName: " + lifecycle.getStatus() + actName);
                    // A record already in SSL_EXCEPTION or OTHTE_REXCEPTION status keeps that
                    // status instead of being set to LOADING.
                    if (lifecycle.getStatus() != NetState.SSL_EXCEPTION.getStatus() && lifecycle.getStatus() != NetState.OTHTE_REXCEPTION.getStatus()) {
                        lifecycle.setStatus(NetState.LOADING.getStatus());
                    }
                    RequestInterceptor.c.put(actName, lifecycle);
                }
            }
        } else {
            chain.call().cancel();
        }
        // The Activity-Name header is stripped on every path, including the cancelled and
        // no-network ones.
        Request request = requestBuilder.removeHeader("Activity-Name").build();
        Response originalResponse = chain.proceed(request);
        // Only responses that reach this point clear their entry; if proceed throws, the key stays
        // in the map with its last status.
        if (originalResponse.request().tag() != null) {
            AppLog.log("lifeInterceptor:" + "tag_remove" + originalResponse.request().tag());
            RequestInterceptor.c.remove(originalResponse.request().tag());
        }
        return originalResponse;
    }
}
