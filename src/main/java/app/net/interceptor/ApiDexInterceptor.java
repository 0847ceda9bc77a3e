/*
 * Sends requests whose "module" header is "api-dex" to the base URL configured for that module,
 * and passes all other requests on untouched. If the configured URL is non-blank and parses, its
 * protocol and host replace the request's, its path is put before the request path, and a
 * Domain-Name header with the new host is added. Otherwise the URL is rebuilt from its own scheme,
 * host and path, which leaves it as it was.
 */
package app.net.interceptor;

import androidx.annotation.NonNull;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.TextUtil;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiDexInterceptor implements Interceptor {
    public static boolean isApiDexModule(String module) {
        return "api-dex".equals(module);
    }

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String module = request.headers().get("module");  // 获取模块名称

        // ✅ 只有当模块是 api-dex 才执行真正的处理逻辑
        if (!isApiDexModule(module)) {
            return chain.proceed(request);
        }

        HttpUrl httpUrl = request.url();
        String moduleUrl = AppConfigs.getModuleUrlV2("api-dex");

        Request.Builder builder = request.newBuilder();

        URL requestUrl = null;
        try {
            if (!TextUtil.isBlankOrNull(moduleUrl)) {
                requestUrl = new URL(moduleUrl);
            }
        } catch (MalformedURLException e) {
            // A malformed configured URL is only recorded here; requestUrl stays null, so the
            // request keeps its original scheme, host and path.
            e.fillInStackTrace();
        }

        String scheme = httpUrl.scheme();
        String host = httpUrl.host();
        String path = null;

        if (requestUrl != null) {
            scheme = requestUrl.getProtocol();
            host = requestUrl.getHost();
            // Config path "/gw" plus request path "/orders" gives "/gw/orders"; the port and query
            // still come from the original URL, because the builder starts from it.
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

        return chain.proceed(builder.url(header).build());
    }


}
