/*
 * Contract for rewriting an outgoing OkHttp request and post-processing its response inside an
 * interceptor chain.
 */
package app.net.glide;

public interface InterceptorHook {
    okhttp3.Request rewriteRequest(okhttp3.Interceptor.Chain chain, okhttp3.Request request);

    okhttp3.Response processResponse(String str, okhttp3.Interceptor.Chain chain, okhttp3.Response response);
}
