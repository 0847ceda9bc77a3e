/*
 * Merges concurrent identical GET requests while the duplicate-request switch in the common config
 * is on. Each call registers a fresh id with the shared RepeatRequestManager, under a key built
 * from the URL and the body. The call that is alone in its key's queue goes to the network and
 * caches the response. Later calls either copy that cached response at once or block until the
 * first call finishes. Every call removes its id from the queue when done, and the manager clears
 * the key once the last id leaves.
 */
package app.net.interceptor;

import android.text.TextUtils;

import com.ixlatix.app.utils.AppConfigs;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

import app.log.AppLog;

/**
 * 防重拦截器
 * <p>
 * <p>
 * 发起一个get请求：首先判断请求是否第一个请求，如果不是第一个请求，则睡眠阻塞线程等待，等待第一个请求执行完毕【解锁】，
 * 如果第一个请求执行完，
 * ---其一：直接缓存这个http响应，后续请求复用该响应
 * ---其二：这个请求响应的http状态码是409、410，则把当前请求从队列删掉，并重新发送出去
 */

public class RepeatRequestInterceptor implements Interceptor {

    public static String TAG = "RepeatRequestInterceptor";

    private final RepeatRequestManager manager = RepeatRequestManager.getInstance();

    /**
     * 自定义一个Response
     */
    private Response errorResponse(Request request, int code, String message) {
        // Builds a synthetic response with an empty body that never touches the network. A null or
        // empty message is replaced by a fixed placeholder.
        message = TextUtils.isEmpty(message) ? "message == null" : message;
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .body(Util.EMPTY_RESPONSE)
                .message(message)
                .build();
    }

    /**
     * 请求的 url 加上 RequestBody 的 toString
     *
     * @param request 请求
     * @return String
     */
    private String requestKey(Request request) {
        // For a GET the body is normally null, so the key is the full URL string including its
        // query. URLs that differ in any character get separate keys.
        String requestKey = request.url().toString();
        RequestBody requestBody = request.body();
        requestKey += requestBody != null ? requestBody.toString() : "";
        return requestKey;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        boolean isIntercept = AppConfigs.getCommonConfig().isOpenDuplicateRequestInterceptor();
        Request request = chain.request();

        // 当前防重开关或者当前请求是否GET方法
        if (!isIntercept || !"GET".equals(request.method())) {
            return chain.proceed(chain.request());
        }

        // tryCachedResponse must run before isSoleRequest, because it is the call that adds this
        // requestId to the key's queue. The UUID keeps the ids of identical requests apart.
        String requestKey = requestKey(request);
        String requestId = UUID.randomUUID().toString();

        // 尝试从缓存获取响应，如果有直接取用，如果没有继续执行
        Response cachedResponse = manager.tryCachedResponse(request, requestKey, requestId);
        if (cachedResponse != null) {
            return cachedResponse;
        }

        // 是否第一个请求
        if (manager.isSoleRequest(requestKey)) {
            // The finally block runs in a fixed order. ensureResponse first caches a 410 if
            // nothing was stored, so waiters woken by releaseLatch find a response. release comes
            // last because dropping the final id clears the key's cached response and latch.
            Response response;
            try {
                // 执行第一个请求
                response = chain.proceed(request);
                // 缓存新创建http body数据(缓存响应)
                manager.cacheResponse(requestKey, response);
            } catch (Exception e) {
                // The cached error code tells waiters what happened. 409 means the call was
                // canceled, and retryIfCanceled may resend it. 408 covers any other failure, and
                // waiters simply receive it. The exception is still rethrown to this caller.
                AppLog.tag(TAG).log(requestId + "第一个请求取消.isCanceled()");
                if ("Canceled".equals(e.getMessage())) {
                    manager.cacheResponse(requestKey, errorResponse(request, 409, e.getMessage()));
                } else {
                    manager.cacheResponse(requestKey, errorResponse(request, 408, e.getMessage()));
                }
                throw e;
            } finally {
                // 确保程序结束前有缓存的响应
                manager.ensureResponse(requestKey, chain);
                // 释放等待的线程
                manager.releaseLatch(requestKey);
                // 删除队列
                manager.release(requestKey, requestId);
            }
            return response;
        }

        // 非第一个请求或者请求线程睡眠醒来后。
        try {
            // 等待，直到第一个请求做完并且可以获取到缓存的响应才继续往下走。（如果被阻塞将这里进行睡眠，待被唤醒后继续执行）
            return manager.waitForResponse(requestKey, requestId, chain);
        } catch (InterruptedException e) {
            // An interrupted wait yields a synthetic 408 instead of an exception. The finally
            // block still removes this id from the queue.
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(408)
                    .body(Util.EMPTY_RESPONSE)
                    .message("Request interrupted")
                    .build();
        } finally {
            // 从队列中删除
            manager.release(requestKey, requestId);
        }
    }
}
