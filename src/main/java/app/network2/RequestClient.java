/*
 * Wraps RequestApi so callers can send requests without reaching the dependency graph themselves.
 * The constructor obtains the Retrofit service from the application's AppComponent. If no
 * application context is available, every method returns null instead of an Observable, and
 * callers must check for that.
 */
package app.network2;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.context.HasAppComponent;
import com.ixlatix.app.utils.AppSession;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

public class RequestClient {
    /**
     * This stays null when the constructor found no application context, and each method tests it
     * before delegating.
     */
    private final RequestApi api;

    public RequestClient() {
        // The context must implement HasAppComponent, otherwise the cast below throws
        // ClassCastException.
        Context context = AppSession.getAppContext();
        RequestApi temp = null;
        if (context != null) {
            HasAppComponent holder = (HasAppComponent) context;
            // obtainRetrofitService is called on each construction of a RequestClient, because
            // this class does not cache the service itself.
            temp = holder.getAppComponent().repositoryManager().obtainRetrofitService(RequestApi.class);
        }
        api = temp;
    }

    public Observable<Response<ResponseBody>> get(
            String url,
            Map<String, String> headerMap,
            Map<String, String> map
    ) {
        // A null return here means no request was created, so nothing was sent. This differs from
        // an empty or failed Observable.
        if (api == null) {
            return null;
        }
        return api.get(url, headerMap, map);
    }

    /**
     * The same null check repeats in every method below, so each one follows the same rule: it
     * returns null when api is null and otherwise delegates unchanged to RequestApi.
     */
    public Observable<Response<ResponseBody>> postEmpty(String url, Map<String, String> headerMap) {
        if (api == null) {
            return null;
        }
        return api.postEmpty(url, headerMap);
    }

    public Observable<Response<ResponseBody>> postJson(
            String url,
            Map<String, String> headerMap,
            JsonObject object
    ) {
        if (api == null) {
            return null;
        }
        return api.postJson(url, headerMap, object);
    }

    public Observable<Response<ResponseBody>> postFormEncoded(
            String url,
            Map<String, String> headerMap,
            Map<String, String> paramMap
    ) {
        if (api == null) {
            return null;
        }
        return api.postFormEncoded(url, headerMap, paramMap);
    }

    public Observable<Response<ResponseBody>> postArray(
            String url,
            Map<String, String> headerMap,
            JsonArray array
    ) {
        if (api == null) {
            return null;
        }
        return api.postArray(url, headerMap, array);
    }

    public Observable<Response<ResponseBody>> putWithQuery(
            String url,
            Map<String, String> headerMap,
            Map<String, String> paramMap
    ) {
        if (api == null) {
            return null;
        }
        return api.putWithQuery(url, headerMap, paramMap);
    }

    public Observable<Response<ResponseBody>> deleteWithQuery(
            String url,
            Map<String, String> headerMap,
            Map<String, String> paramMap
    ) {
        if (api == null) {
            return null;
        }
        return api.deleteWithQuery(url, headerMap, paramMap);
    }

    public Observable<Response<ResponseBody>> deleteJson(
            String url,
            Map<String, String> headerMap,
            JsonObject object
    ) {
        if (api == null) {
            return null;
        }
        return api.deleteJson(url, headerMap, object);
    }

    public Observable<Response<ResponseBody>> deleteArray(
            String url,
            Map<String, String> headerMap,
            JsonArray array
    ) {
        if (api == null) {
            return null;
        }
        return api.deleteArray(url, headerMap, array);
    }

}
