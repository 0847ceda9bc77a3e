/*
 * Stamps each non-download request with a nonce header and, when a token is stored, a signature
 * header made by Security.toMoon from a server-aligned timestamp, the request parameters and the
 * token. The module header picks the branch. Swap and copy-futures requests take their clock
 * offset from ContractDataCache and sign the raw body. Other requests take the offset from
 * AppContext and sign what HttpHelper extracts. A separate signature with an empty token is
 * appended when the isNeedSign header is true. The module and isNeedSign headers stay on the
 * outgoing request.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.utils.HttpHelper;
import com.ixlatix.security.Security;

import app.common.util.ContractDataCache;
import app.context.AppContext;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Adds x-ixlatix-nonce and, when a token is stored, x-ixlatix-sign. Download URLs are sent
 * untouched.
 */
public class HeaderSignInterceptor implements Interceptor {

    private boolean isDownloadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        boolean should = false;
        // This is a plain substring test on the full URL, so the marker counts anywhere in the
        // path or the query.
        if (url.contains("/app/platform/file/download/")) {
            should = true;
        }
        return should;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        // 注意：download不需要添加头
        String calledUrl = request.url().toString();
        if(isDownloadUrl(calledUrl)) {
            return chain.proceed(request);
        }

        Headers headers = request.headers();
        String module = headers.get("module");

        // app端请求时间戳需和服务端对齐:本地时间戳+服务器时间差
        long timeStamp = System.currentTimeMillis();
        String nonce;
        String params = "";

        Request.Builder builder = request.newBuilder();

        if ("swap".equals(module) || "copy-futures".equals(module)) {
            nonce = String.valueOf(timeStamp + ContractDataCache.getServerTimeOffset());
            // With no body, this branch adds neither the nonce nor the sign header, though nonce
            // is still set for the isNeedSign step below. If writing the body fails, the stack
            // trace is printed and both headers are skipped.
            if (request.body() != null) {
                RequestBody requestBody = request.body();
                Buffer buffer = new Buffer();
                try {
                    requestBody.writeTo(buffer);
                    params = buffer.readUtf8();
                    String token = GlobalConfiguration.loadToken(AppContext.getContext());
                    if (!TextUtils.isEmpty(token)) {
                        builder.header("x-ixlatix-sign", Security.toMoon(nonce, params, token));
                    }
                    builder.header("x-ixlatix-nonce", nonce);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            long offset = AppContext.getContext().getTimestamp();
            nonce = String.valueOf(timeStamp + offset);
            // If extraction fails, params stays empty and the request is still signed over an
            // empty string.
            try {
                params = HttpHelper.getRequestParams(request);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String token = GlobalConfiguration.loadToken(AppContext.getContext());
            if (!TextUtils.isEmpty(token)) {
                String signStr = Security.toMoon(nonce, params, token);
                builder.header("x-ixlatix-sign", signStr);
            }
            builder.header("x-ixlatix-nonce", nonce);
        }

        // Boolean.valueOf is true only for the text true, in any letter case. addHeader appends to
        // any existing x-app-sign value rather than replacing it.
        if (headers.get("isNeedSign") != null && Boolean.valueOf(headers.get("isNeedSign"))) {
            String sign = Security.toMoon(nonce, params, "");
            builder.addHeader("x-app-sign", sign);
        }
        return chain.proceed(builder.build());
    }
}
