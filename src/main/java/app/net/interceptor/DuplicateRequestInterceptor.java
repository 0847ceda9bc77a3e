/*
 * Guards against concurrent duplicates of a request, keyed by its encoded path plus the "UniqueId"
 * header. When a key is already in flight, the "UniqueStrategy" header decides the outcome.
 * THROTTLE_OLD cancels the earlier call, THROTTLE_NEW answers the new one with a local 488
 * response, and any other value lets both proceed. In every case but THROTTLE_NEW the new chain
 * takes over the key. The map is shared by all calls through this instance.
 */
package app.net.interceptor;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.Util;

import retrofit2.DuplicateStrategy;

public class DuplicateRequestInterceptor implements Interceptor {
    /**
     * Maps each request key to the chain of the call that currently holds it; a ConcurrentHashMap
     * because calls run on separate threads.
     */
    private Map<String,Chain> pendingRequests = new ConcurrentHashMap<>();

    private Response duplicateResponse(Request request) {
        // Built locally and never sent: status 488 with an empty body, so callers can tell a
        // rejected duplicate from a server reply.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(488)
                .message("Duplicate Request!")
                .body(Util.EMPTY_RESPONSE)
                .sentRequestAtMillis(-1L)
                .receivedResponseAtMillis(System.currentTimeMillis())
                .build();
    }

    private String requestKey(String uuid, Request request) {
        // No separator is added: path "/orders" with UniqueId "a1" gives "/ordersa1".
        return request.url().encodedPath()+uuid;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // A missing header becomes "", which skips deduplication entirely and leaves the map
        // untouched.
        String uuid = headers.get("UniqueId") == null ? "" : headers.get("UniqueId");
        String strategy = headers.get("UniqueStrategy");

        try {
            if (uuid != null && !"".equals(uuid)) {
                String key = requestKey(uuid, request);

                if (pendingRequests.containsKey(key)) {
                    if (DuplicateStrategy.THROTTLE_OLD.toString().equals(strategy)) {
                        Chain chainOld = pendingRequests.get(key);
                        if (chainOld != null) chainOld.call().cancel();
                    } else if (DuplicateStrategy.THROTTLE_NEW.toString().equals(strategy)) {
                        // Returns before the put, so the earlier call keeps the key; the remove in
                        // finally takes only entries mapped to this chain, so it leaves the
                        // earlier entry in place.
                        return duplicateResponse(request);
                    }
                }

                // Overwrites any earlier entry, so after THROTTLE_OLD or an unknown strategy the
                // newest chain owns the key.
                pendingRequests.put(key, chain);
            }

            return chain.proceed(chain.request());
        } catch (IOException e) {
            throw e;
        } finally {
            // Runs on every exit, so the key is freed once this call finishes, unless another call now holds it.
            pendingRequests.remove(requestKey(uuid, request), chain);
        }
    }
}
