/*
 * Shares state between RepeatRequestInterceptor calls through one lazily created instance. The
 * instance holds three maps keyed by request key: the queue of live request ids, the reusable
 * response, and a one-count latch. tryCachedResponse registers each id and creates the latch for
 * the first one. cacheResponse stores a buffered copy of the first response and opens the latch,
 * waking threads blocked in waitForResponse. release drops ids and, when the queue empties, closes
 * the cached response and removes all three entries. tryCachedResponse and release are
 * synchronized on the instance; the other methods rely on the concurrent maps.
 */
package app.net.interceptor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlatix.app.analytics.alilog.Level;
import com.ixlatix.app.analytics.alilog.SourceType;
import com.ixlatix.app.analytics.alilog.TopicType;
import com.ixlatix.app.utils.TextUtil;

import app.analytics.core.LogPool;
import app.analytics.logging.LogInfo;
import app.analytics.logging.LogReporter;

import java.util.concurrent.ConcurrentHashMap;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collection;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import app.log.AppLog;

public class RepeatRequestManager {

    /**
     * Uses double-checked locking. volatile makes the fully built instance visible to threads that
     * skip the synchronized block.
     */
    private static volatile RepeatRequestManager instance = null;

    // 重点通过一个map保存
    // 正在处理的请求，一个请求对应一个requestId队列【保存请求的列表】req-1 req-2
    private final Map<String, RequestEntity> queues = new ConcurrentHashMap<>();

    // 最终【可复用的响应】
    private final Map<String, Response> responses = new ConcurrentHashMap<>();

    // 可复用响应的闩锁
    private final Map<String, CountDownLatch> latches = new ConcurrentHashMap<>();

    /**
     * The age in milliseconds, set to 10000, above which a reused cached response is reported as
     * slow.
     */
    private final long timeoutMillis;

    private RepeatRequestManager() {
        // 复用的响应超过该时长时上报
        timeoutMillis = 10 * 1000;
    }

    public static RepeatRequestManager getInstance() {
        if (instance == null) {
            synchronized (RepeatRequestManager.class) {
                if (instance == null) {
                    instance = new RepeatRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * Prefers the URL-decoded logKey header as the logged key. Without that header, or if decoding
     * throws, the encoded URL path is used.
     */
    private String getRequestPath(Request request) {
        String url = request.url().encodedPath();
        try {
            String decodeUrl = request.header("logKey");
            if (!TextUtil.isBlankOrNull(decodeUrl)) {
                url = URLDecoder.decode(decodeUrl, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            AppLog.error("RepeatRequestManager decode path error.");
        }
        return url;
    }

    private void reportSlowResponse(Request request, String requestKey, long differTime) {
        LogInfo logInfo = LogPool.INSTANCE.obtain(TopicType.DIAGNOSTIC, SourceType.API_REPEAT_REQUEST_MANAGER);
        logInfo.setSuccess(true);
        logInfo.setLevel(Level.INFO);
        logInfo.setKey(getRequestPath(request));
        // The info reads as the key followed by differTime and the age in milliseconds, for
        // example keydifferTime12000.
        logInfo.setInfo(requestKey + "differTime" + differTime);
        LogReporter.getInstance().flush(logInfo);
    }

    /**
     * 尝试从可复用缓存取出响应。
     *
     * @return Response or NULL
     */
    @Nullable
    public synchronized Response tryCachedResponse(Request request, String requestKey, String requestId) throws IOException {
        // 队列中添加请求，用于close请求时使用；
        RequestEntity syncEntity = queues.get(requestKey);
        if (syncEntity == null) {
            syncEntity = new RequestEntity(false, new LinkedList<>());
            queues.put(requestKey, syncEntity);
        }
        // The id is added before any check. The first caller therefore sees a queue of size 1,
        // gets a latch created for it, and falls through to null, since a sole request is not
        // served from cache.
        syncEntity.addRequestId(requestId);

        // 如果队列中只有一个请求，创建后续请求的等待阻塞闩锁
        if (syncEntity.getRequestQueue().size() == 1) {
            latches.put(requestKey, new CountDownLatch(1));
        }

        // 如果有缓存的响应就直接返回
        if (responses.containsKey(requestKey) && !isSoleRequest(requestKey)) {
            Response cachedResponse = responses.get(requestKey);
            if (cachedResponse != null) {
                // 从对列删除当前复用请求
                release(requestKey, requestId);
                // 复用的响应过旧时上报
                long differTime = System.currentTimeMillis() - cachedResponse.receivedResponseAtMillis();
                if (differTime > timeoutMillis) {
                    reportSlowResponse(request, requestKey, differTime);
                }
                // peekBody buffers the whole body into a new body, so each caller reads its own
                // copy and the cached entry stays readable.
                return cachedResponse.newBuilder().body(cachedResponse.peekBody(Long.MAX_VALUE)).build();
            }
        }

        return null;
    }

    /**
     * 等待，直到第一个请求做完并且可以获取到缓存的响应才继续往下走。
     */
    public Response waitForResponse(String requestKey, String requestId, Interceptor.Chain chain) throws InterruptedException, IOException {
        // A response already cached means the first call finished between this caller's
        // registration and now.
        Response cachedResponse = responses.get(requestKey);
        if (cachedResponse != null) {
            // 第一个请求已有结果，直接取用
            Response retryResponse = retryIfCanceled(cachedResponse, chain, requestKey, requestId);
            release(requestKey, requestId);
            return retryResponse;
        }

        // 调用await被阻塞的等待线程将被唤醒，待被唤醒后继续执行
        CountDownLatch countDownLatch = latches.get(requestKey);
        // After await returns, the response can be gone if the last id released and cleared the
        // key; null is then returned. With no latch at all, the key was cleared before waiting,
        // and the request simply proceeds on its own.
        if (countDownLatch != null) {
            countDownLatch.await();
            cachedResponse = responses.get(requestKey);
            return cachedResponse == null ? null : retryIfCanceled(cachedResponse, chain, requestKey, requestId);
        }

        return chain.proceed(chain.request());
    }

    /**
     * 缓存通知前确保是否有响应数据，如果没有赋予自定义响应
     */
    public void ensureResponse(String requestKey, Interceptor.Chain chain) throws IOException {
        Response response = responses.get(requestKey);
        if (response == null){
            // A 410 placeholder lets waiters tell that the first call ended without storing
            // anything. retryIfCanceled treats it like a cancellation.
            Response nullResponse = new Response.Builder()
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_1)
                    .code(410)
                    .body(Util.EMPTY_RESPONSE)
                    .message("response null")
                    .build();
            cacheResponse(requestKey, nullResponse);
        }
    }

    /**
     * 判断是否需要再次发起请求，如果由于各种原因取消或者醒来时序不确定正好第一个请求取消
     */
    public Response retryIfCanceled(@NonNull Response response, @NonNull Interceptor.Chain chain, String requestKey, @NonNull String requestId) throws IOException {
        RequestEntity syncEntity = queues.get(requestKey);

        // Only one caller resends: the one whose id is last in the queue, and only while the
        // entity's flag is unset. Example: the queue is [B, C] after the canceled first call left.
        // C is last, so it sets the flag, leaves the queue and proceeds, while B receives a copy
        // of the 409.
        if ((410 == response.code() || 409 == response.code())
                && syncEntity != null
                                // 当前请求在队列最后一个，说明第一个请求被取消需要发起新的请求;
                && requestId.equals(syncEntity.getRequestQueue().peekLast())
                                // 仅仅只发起一次
                && !syncEntity.isRequestSuccess()

        ) {
            syncEntity.setRequestSuccess(true);
            release(requestKey, requestId);
            return chain.proceed(chain.request());
        }
        return response.newBuilder().body(response.peekBody(Long.MAX_VALUE)).build();
    }

    public boolean isSoleRequest(String requestKey) {
        RequestEntity syncEntity = queues.get(requestKey);
        // True only when exactly one id is queued. A missing entry counts as false.
        return syncEntity != null && syncEntity.getRequestQueue().size() == 1;
    }

    /**
     * 闩锁未释放时唤醒等待的线程
     */
    public void releaseLatch(String requestKey) {
        CountDownLatch cannelCountDownLatch = latches.get(requestKey);
        // This is a no-op when cacheResponse has already counted the latch down to zero.
        if (cannelCountDownLatch != null && cannelCountDownLatch.getCount() == 1) {
            cannelCountDownLatch.countDown();
        }
    }

    /**
     * 释放请求
     */
    public synchronized void release(String requestKey, String requestId) {
        RequestEntity syncEntity = queues.get(requestKey);
        // Removing an unknown id leaves the queue unchanged. When the last id goes, the cached
        // copy is closed and the response, latch and queue entries are all dropped, so the next
        // identical request starts fresh.
        if (syncEntity != null && !syncEntity.getRequestQueue().isEmpty()) {
            // 删除请求
            Collection<String> requestQueue = syncEntity.getRequestQueue();
            requestQueue.remove(requestId);
            // 如果都删除了，清除response和latch
            if (requestQueue.isEmpty()) {
                Response response = responses.get(requestKey);
                if (response != null) {
                    response.close();
                }
                responses.remove(requestKey);
                latches.remove(requestKey);
                queues.remove(requestKey);
            }
        }
    }

    public void cacheResponse(String requestKey, Response response) throws IOException {
        // The original response's body is left unread for the caller, while the stored copy holds
        // the full body in memory. Counting the latch down right after storing wakes waiters as
        // soon as the response is available.
        Response cacheResponse = response.newBuilder()
                .body(response.peekBody(Long.MAX_VALUE))
                .build();
        responses.put(requestKey, cacheResponse);
        // 通知等待的请求
        CountDownLatch countDownLatch = latches.get(requestKey);
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }
}
