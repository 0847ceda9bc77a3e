/*
 * Routes requests whose "module" header is main, api, UCenter or chat; others pass unchanged. In
 * debug mode scheme and host stay, and only "main" gets an "/app" path prefix. Otherwise a
 * parseable configured "main" URL supplies scheme, host, a path prefix and a Domain-Name header;
 * without one, "main" again gets "/app". Still outside debug, chat requests with prefix
 * replacement enabled then have their first host label turned into "chat" and "/chat/" segments
 * collapsed.
 */
package app.net.interceptor;

import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.TextUtil;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class MainDomainInterceptor implements Interceptor {

    public static boolean isMainModule(String module) {
        return "main".equals(module) || "api".equals(module) || "UCenter".equals(module) || "chat".equals(module);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String module = request.headers().get("module");
        // Read on every call, even for modules this interceptor does not rewrite.
        String moduleUrl = AppConfigs.getModuleUrlV2("main");
        if (isMainModule(module)) {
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
            String path = httpUrl.encodedPath();

            if (AppSession.isDebugMode()) {
                if ("main".equals(module)) {
                    // A main request path "/user/info" becomes "/app/user/info" on the unchanged
                    // host.
                    path = "/app" + httpUrl.encodedPath();
                }
            } else {
                    if (requestUrl != null) {
                        scheme = requestUrl.getProtocol();
                        host = requestUrl.getHost();
                        // Applies to all four modules alike, so an api request path "/list" under
                        // config path "/gw" becomes "/gw/list".
                        path = requestUrl.getPath() + httpUrl.encodedPath();
                        builder.header("Domain-Name", host);
                    } else {
                        if ("main".equals(module)) {
                            path = "/app" + httpUrl.encodedPath();
                        }
                    }

                    // 处理chat域名
                    boolean chatPrefixReplace = AppConfigs.getCommonConfig().isChatPrefixReplace();
                    if ("chat".equals(module) && chatPrefixReplace) {
                        // Uses the host chosen above, configured or original. The label before the
                        // first dot is swapped, so "api.<rest>" becomes "chat.<rest>". The label
                        // is passed to replaceFirst as a regular expression, and a host with no
                        // dot makes substring throw StringIndexOutOfBoundsException.
                        host = host.replaceFirst(host.substring(0, host.indexOf(".")), "chat");
                        // Replaces every "/chat/" occurrence, so "/chat/msg/list" becomes
                        // "/msg/list".
                        path = path.replace("/chat/", "/");
                        builder.header("Domain-Name", host);
                    }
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
