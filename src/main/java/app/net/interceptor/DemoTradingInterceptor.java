/*
 * Redirects requests whose "module" header is "demoTrading" to the base URL configured for demo
 * trading; other requests go on unchanged. When that configured URL is non-blank and parses, its
 * protocol and host replace the request's, its path is prepended to the request path, and a
 * Domain-Name header carries the new host. A blank or malformed config leaves the URL as it was.
 */
package app.net.interceptor;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.TextUtil;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 内容概要 : 模拟交易拦截器
 */
public class DemoTradingInterceptor implements Interceptor{
    public static boolean isDemoTradingModule(String module) {
        return "demoTrading".equals(module);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String module = request.headers().get("module");

        // The config is read on every call, before the module check, even for requests that are
        // passed on unchanged.
        String moduleUrl = AppConfigs.getModuleUrlV2("demoTrading");

        if (isDemoTradingModule(module)) {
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
            String path = null;

            if (requestUrl != null) {
                scheme = requestUrl.getProtocol();
                host = requestUrl.getHost();
                // Config path "/demo" with request path "/account" becomes "/demo/account".
                path = requestUrl.getPath() + httpUrl.encodedPath();
                builder.header("Domain-Name", host);
            } else {
                path = httpUrl.encodedPath();
            }

            HttpUrl header = httpUrl.newBuilder()
                    .scheme(scheme)
                    .host(host)
                    .encodedPath(path)
                    .build();
            // Reassigning request makes the single proceed below send the rewritten request for
            // demo trading calls and the original one otherwise.
            request = builder.url(header).build();
        }

        return chain.proceed(request);
    }
}
