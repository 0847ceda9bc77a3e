/*
 * Short-circuits requests flagged as private APIs that carry no Authorization value, answering
 * locally instead of calling the server. The synthetic reply has HTTP status 200 and a JSON body
 * whose code field is 401, or 10059 for the login validation path, so callers see it as a business
 * error. All other requests proceed unchanged.
 */
package app.net.interceptor;

import com.google.gson.Gson;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

/**
 * 校验是否需要登录拦截器
 */
public class UnauthorizedInterceptor implements Interceptor {

    /**
     * Both bodies are built once in the static block and serialized with a new Gson on each
     * short-circuited call.
     */
    private static final BaseJson<String> unauthorizedBody;
    private static final BaseJson<String> validationBody;

    static {
        unauthorizedBody = new BaseJson<>();
        unauthorizedBody.setCode(401);
        unauthorizedBody.setMsg("No Permission");

        validationBody= new BaseJson<>();
        validationBody.setCode(10059);
        validationBody.setMsg("No Permission");
    }

    private static final MediaType jsonMediaType = MediaType.get("application/json; charset=utf-8");

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // parseBoolean accepts true in any letter case. An Authorization value that
        // TextUtil.isBlankOrNull accepts is treated as logged out.
        if (headers.get("isPrivateApi") != null && Boolean.parseBoolean(headers.get("isPrivateApi"))) {
            String authorizationHeaderValue = headers.get("Authorization");
            if (TextUtil.isBlankOrNull(authorizationHeaderValue)) { // 未登录状态
                ResponseBody responseBody;
                if(request.url().encodedPath().contains("/ucenter/api/login/validation")) {
                    responseBody = ResponseBody.create(new Gson().toJson(validationBody), jsonMediaType);
                } else {
                    responseBody = ResponseBody.create(new Gson().toJson(unauthorizedBody), jsonMediaType);
                }
                // sentRequestAtMillis is -1 because nothing was sent. receivedResponseAtMillis is
                // the current time.
                return new Response.Builder()
                        .request(request)
                        .protocol(Protocol.HTTP_1_1)
                        .code(200)
                        .message("Unauthorized")
                        .body(responseBody)
                        .sentRequestAtMillis(-1L)
                        .receivedResponseAtMillis(System.currentTimeMillis())
                        .build();
            }
        }
        return chain.proceed(chain.request());
    }
}
