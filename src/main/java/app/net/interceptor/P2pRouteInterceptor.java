/*
 * Reroutes requests whose module header is p2p, the same way as the otc interceptor but without a
 * debug branch. When the configured p2p module URL parses, its protocol, host and path prefix
 * replace the request's, and a Domain-Name header names the new host. Otherwise the path gets an
 * /otc/v2 prefix on the original host. Requests for other modules go on unchanged.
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

public class P2pRouteInterceptor implements Interceptor {

    public static boolean isP2pModule(String module) {
        return "p2p".equals(module);
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl httpUrl = request.url();
        String module = request.headers().get("module");
        String moduleUrl = AppConfigs.getModuleUrlV2("p2p");

        if (isP2pModule(module)) {
            String scheme = httpUrl.scheme();
            String host = httpUrl.host();
            String newEncodedPathStr;
            Request.Builder newRequestBuilder = request.newBuilder();

            URL parse = null;
           // A blank or malformed module URL leaves parse null. The malformed case only prints its
           // stack trace.
           try {
               if(!TextUtil.isBlankOrNull(moduleUrl)) {
                   parse = new URL(moduleUrl);
               }
           } catch (MalformedURLException e) {
               e.printStackTrace();
           }

            if (parse != null) {
                scheme = parse.getProtocol();
                host = parse.getHost();

                // The parsed path is prepended as is, so a module URL with no path adds nothing.
                // The port of the parsed URL is ignored.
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
