/*
 * Reroutes requests whose module header is otc and lets all others pass unchanged. In debug mode
 * the path is prefixed with /otc on the same host. Otherwise, if the configured otc module URL
 * parses, its protocol, host and path prefix replace the request's, and a Domain-Name header
 * carries the new host. When neither applies, the path is prefixed with /otc/v2.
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

public class OtcRouteInterceptor implements Interceptor {

    public static boolean isOtcModule(String module) {
        return "otc".equals(module);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String module = request.headers().get("module");
        String moduleUrl = AppConfigs.getModuleUrlV2("otc");

        if (isOtcModule(module)) {
            String scheme = httpUrl.scheme();
            String host = httpUrl.host();
            String encodedPath = httpUrl.encodedPath();
            String newEncodedPathStr;
            Request.Builder newRequestBuilder = request.newBuilder();

            URL parse = null;
            // A blank module URL leaves parse null. A malformed one only prints its stack trace
            // and also leaves parse null, so outside debug mode both cases fall to the /otc/v2
            // branch.
            try {
                if(!TextUtil.isBlankOrNull(moduleUrl)) {
                    parse = new URL(moduleUrl);
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }

            if (AppSession.isDebugMode()) {
                newEncodedPathStr = "/otc" + httpUrl.encodedPath();
            } else if (parse != null) {
                scheme = parse.getProtocol();
                host = parse.getHost();

                // Example: a module URL with path /p turns request path /order into /p/order. The
                // parsed URL's port is not copied.
                newEncodedPathStr = parse.getPath() + httpUrl.encodedPath();
                newRequestBuilder.header("Domain-Name", host);

            } else {
                newEncodedPathStr = "/otc/v2" + httpUrl.encodedPath();
            }

            HttpUrl newUrl = httpUrl.newBuilder()
                    .scheme(scheme)
                    .host(host)
                    .encodedPath(newEncodedPathStr)
                    .build();
            request = newRequestBuilder.url(newUrl).build();
        }
        return chain.proceed(request);
    }
}
