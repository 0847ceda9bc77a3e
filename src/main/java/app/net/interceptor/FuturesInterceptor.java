/*
 * Routes requests whose "module" header is "swap" or "copy-futures" to the futures service; others
 * pass unchanged. In debug mode the host comes from the test config's contract URL or from the API
 * base host, and the scheme stays. Otherwise the configured "futures" URL supplies scheme and host
 * when it parses, and the original host is kept when it does not. The path prefix depends on the
 * "isCopyTrade" header and the branch taken. Copy-futures modules get an extra "/copyFutures" in
 * front at the end.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.TestConfigManager;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.TestConfigEntity;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class FuturesInterceptor implements Interceptor {
    /**
     * 获取合约host
     */
    private String resolveFuturesBaseUrl() {
        TestConfigEntity config = TestConfigManager.getInstance().getConfig();
        return config != null && !TextUtils.isEmpty(config.getBaseUrlContract()) ? TextUtil.getHostSafely(config.getBaseUrlContract()) : TextUtil.getHostSafely(Api.getBaseUrl()).replace("www", "futures");
    }

    public static boolean isCopyFuturesModule(String module) {
        return "copy-futures".equals(module);
    }

    public static boolean isSwapModule(String module) {
        return "swap".equals(module);
    }


    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String module = request.headers().get("module");

        // 处理合约domain
        String moduleUrl = AppConfigs.getModuleUrlV2("futures");
        // Read once so the same test drives both the routing decision and the extra prefix added
        // after the branches.
        boolean isCopyFutures = isCopyFuturesModule(module);

        if(isSwapModule(module) || isCopyFutures) {
            Request.Builder builder = request.newBuilder();

            URL requestUrl = null;
            try
            {
                if (!TextUtil.isBlankOrNull(moduleUrl)) {
                    requestUrl = new URL(moduleUrl);
                }
            }
            catch (MalformedURLException e)
            {
                e.printStackTrace();
            }

            String scheme = httpUrl.scheme();
            String host = httpUrl.host();
            String encodedPath = httpUrl.encodedPath();

            // 是否走跟单
            boolean isCopyTrade = "true".equalsIgnoreCase(request.header("isCopyTrade"));

            String path = null;

            // In debug mode the configured futures URL parsed above is not used, and the request's
            // own scheme is kept.
            if (AppSession.isDebugMode()) {
                // 调试模式带v1后缀
                host = resolveFuturesBaseUrl();
                builder.header("Domain-Name", host);

                if(isCopyTrade) {
                    path = "/copyFutures/api/v1" + httpUrl.encodedPath();
                } else {
                    path = "/api/v1" + httpUrl.encodedPath();
                }
            } else {
                if (requestUrl != null) {
                    scheme = requestUrl.getProtocol();
                    host = requestUrl.getHost();
                    if(isCopyTrade) {
                        path = "/copyFutures/api/v1" + httpUrl.encodedPath();
                    } else {
                        // Config path "/api" and request path "/order" give "/api/v1/order".
                        path = requestUrl.getPath() + "/v1" + httpUrl.encodedPath();
                    }
                    builder.header("Domain-Name", host);
                } else {
                    if(isCopyTrade) {
                        path = "/copyFutures/api/v1" + httpUrl.encodedPath();
                    } else {
                        // Without a usable config, a non-copy-trade request path "/order" becomes
                        // "/app/contract/v1/order" on the original host.
                        path = "/app/contract/v1" + httpUrl.encodedPath();
                    }
                }
            }
            // Runs after every branch, so a copy-futures request in release mode with no config
            // and no isCopyTrade header ends up at "/copyFutures/app/contract/v1" followed by its
            // own path.
            if(isCopyFutures) {
                path = "/copyFutures" + path;
            }
            HttpUrl header = httpUrl.newBuilder()
                    .scheme(scheme)
                    .host(host)
                    .encodedPath(path)
                    .build();
            request = builder.url(header).build();

        }

        return chain.proceed(request);
    }
}
