/*
 * Turns a JSON request description into an HTTP call and reports the result through a callback.
 * handle reads the url, method, header, params and data fields, and performRequest splits the URL
 * into a base URL and a path, builds the header and parameter maps, and registers the host with
 * RetrofitUrlManager. It sends only GET and POST, as form or JSON. The caller's response object is
 * filled in with the status and the parsed body and is then passed to onSuccess or onError on the
 * main thread.
 */
package app.network2;

import android.webkit.URLUtil;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Response;

public class RequestDispatcher {
    public interface ResponseCallback {
        void onSuccess(JSONObject response);

        void onError(Throwable error, JSONObject response);
    }
    /**
     * The listener is read when a callback fires, not when the request starts, so replacing it
     * mid-request changes who is notified.
     */
    private ResponseCallback listener;

    public RequestDispatcher setListener(ResponseCallback callback) {
        listener = callback;
        return this;
    }

    /**
     * The second argument is passed on as the object that performRequest fills with status and
     * response. If body is null, nothing is sent and no callback fires.
     */
    public void handle(JSONObject body, JSONObject response) {
        if (body == null) {
            return;
        }
        // optString returns an empty string for a missing key, so missing fields show up as empty
        // strings rather than as null.
        String url = body.optString("url");
        String method = body.optString("method");
        String headerStr = body.optString("header");
        String paramStr = body.optString("params");
        String dataStr = body.optString("data");
        performRequest(url, method, headerStr, paramStr, dataStr, response);
    }

    private void performRequest(String url, String method, String headerStr, String paramStr, String dataStr, JSONObject request) {
        // Anything that is not an http or https URL is dropped without a callback.
        if (!URLUtil.isNetworkUrl(url)) {
            return;
        }
        Map<String, String> headerMap = new HashMap<>();
        Map<String, String> paramMap = new HashMap<>();

        String baseUrl = null;
        String path = null;
        boolean isFormData = false;

        try {
            URL target = new URL(url);
            baseUrl = target.getProtocol() + "://" + target.getHost() + (target.getPort() == -1 ? "" : ":" + target.getPort()) + "/";
            path = target.getPath() + (target.getQuery() == null ? "" : "?" + target.getQuery());
            // Invalid header JSON throws here. The headers and domain registration that follow are
            // then skipped, but baseUrl and path are already set, so the request still goes out.
            JSONObject headerObject = headerStr.isEmpty() ? new JSONObject() : new JSONObject(headerStr);
            Iterator<String> iterator = headerObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = headerObject.optString(key);
                headerMap.put(key, value);
                // Both the key and the value are compared case-insensitively, and only an exact
                // form-urlencoded value switches POST to form encoding. A value carrying a charset
                // suffix leaves it as JSON.
                if ("Content-Type".equalsIgnoreCase(key)) {
                    if ("application/x-www-form-urlencoded".equalsIgnoreCase(value)) {
                        isFormData = true;
                    }
                }
            }
            // The host is registered as a domain so the request is routed to it
            headerMap.put("Domain-Name", target.getHost());
            RetrofitUrlManager.getInstance().putDomain(target.getHost(), baseUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // GET requests take their parameters from params and every other method takes them
            // from data. If the chosen string is empty or not a JSON object, the constructor
            // throws, the exception is caught, and paramMap stays empty.
            JSONObject requestObject = new JSONObject(method.equalsIgnoreCase("get") ? paramStr : dataStr);
            Iterator<String> iterator = requestObject.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                // optString turns nested objects and arrays into their string form, so only flat
                // values survive as ordinary parameters.
                String value = requestObject.optString(key);
                paramMap.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!URLUtil.isNetworkUrl(baseUrl) || path == null) {
            return;
        }
        RequestClient client = new RequestClient();
        Observable<Response<ResponseBody>> observable = null;
        // Only GET and POST build an observable. Any other method leaves it null, so nothing is
        // sent and the listener is not called.
        if ("get".equalsIgnoreCase(method)) {
            observable = client.get(path, headerMap, paramMap);
        } else
        if ("post".equalsIgnoreCase(method)) {
            try {
                if (isFormData) {
                    observable = client.postFormEncoded(path, headerMap, paramMap);
                } else {
                    // The JSON body is parsed again from dataStr, so paramMap is unused for a JSON
                    // POST. Malformed data throws JsonSyntaxException, which is caught, and no
                    // request is made.
                    JsonObject body = new Gson().fromJson(dataStr, JsonObject.class);
                    observable = client.postJson(path, headerMap, body);
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // observable is also null when RequestClient had no application context.
        if (observable != null) {
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Response<ResponseBody>>(){
                        @Override
                        public void onError(Throwable error) {
                            if (listener != null) {
                                // This handles transport failures such as a network error. The
                                // request object is passed back without any status added.
                                listener.onError(error, request);
                            }
                        }

                        @Override
                        public void onNext(Response<ResponseBody> response) {
                            try {
                                int status = response.code();
                                // The status is written before the body is parsed, so it is still
                                // present when body parsing fails and onError is called.
                                request.put("status", status);
                                // Retrofit leaves body() null for non-2xx responses, so for those
                                // only the status is added and onSuccess still fires.
                                if (response.body() != null) {
                                    // string() reads and consumes the body. A body that is not a
                                    // JSON object throws, and the throw sends control to onError.
                                    JSONObject result = new JSONObject(response.body().string());
                                    request.put("response", result);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onError(e, request);
                                }
                                return;
                            }
                            if (listener != null) {
                                listener.onSuccess(request);
                            }
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
