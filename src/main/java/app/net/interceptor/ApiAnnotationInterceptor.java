package app.net.interceptor;

import java.io.IOException;
import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Invocation;
import retrofit2.http.ApiModule;
import retrofit2.http.NeedSign;
import retrofit2.http.PrivateApi;

/**
 * Turns the annotations of the called service method into the marker headers that the route,
 * sign, unauthorized and log interceptors read: "module", "keyApiType" and "logKey" from
 * ApiModule, "isPrivateApi" from PrivateApi, "isNeedSign" from NeedSign. HeaderFilterInterceptor
 * removes them before the request leaves, so logKey may hold any text. It runs first.
 */
public class ApiAnnotationInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Invocation invocation = request.tag(Invocation.class);
        // Requests not made through a Retrofit service carry no annotations.
        if (invocation == null) {
            return chain.proceed(request);
        }
        Method method = invocation.method();
        Headers.Builder headers = request.headers().newBuilder();
        ApiModule module = method.getAnnotation(ApiModule.class);
        if (module != null) {
            add(headers, "module", module.value());
            add(headers, "keyApiType", module.keyApiType());
            add(headers, "logKey", module.logKey());
        }
        if (method.isAnnotationPresent(PrivateApi.class)) {
            add(headers, "isPrivateApi", "true");
        }
        if (method.isAnnotationPresent(NeedSign.class)) {
            add(headers, "isNeedSign", "true");
        }
        return chain.proceed(request.newBuilder().headers(headers.build()).build());
    }

    private static void add(Headers.Builder headers, String name, String value) {
        if (!value.isEmpty()) {
            headers.addUnsafeNonAscii(name, value);
        }
    }
}
