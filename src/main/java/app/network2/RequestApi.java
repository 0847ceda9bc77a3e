/*
 * Declares generic Retrofit calls in which the caller supplies the URL, the headers and the
 * parameters for each request. Every method returns the raw Response wrapping an unparsed
 * ResponseBody, so a non-2xx status arrives as a value with its code rather than as a stream
 * error.
 */
package app.network2;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface RequestApi {
    @GET
    Observable<Response<ResponseBody>> get(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, String> paramMap
    );

    /**
     * Sends a POST with headers only and no request body.
     */
    @POST
    Observable<Response<ResponseBody>> postEmpty(
            @Url String url,
            @HeaderMap Map<String, String> headerMap
    );

    @POST
    Observable<Response<ResponseBody>> postJson(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @Body JsonObject object
    );

    /**
     * The FieldMap entries are sent as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<ResponseBody>> postFormEncoded(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @FieldMap Map<String, String> paramMap
    );

    @POST
    Observable<Response<ResponseBody>> postArray(
            @Url String url,
            @HeaderMap Map<String, String> header,
            @Body JsonArray array
    );

    @PUT
    Observable<Response<ResponseBody>> putWithQuery(
            @Url String url,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> map
    );

    @DELETE
    Observable<Response<ResponseBody>> deleteWithQuery(
            @Url String url,
            @HeaderMap Map<String, String> headerMap,
            @QueryMap Map<String, String> paramMap
    );

    @HTTP(method = "DELETE",
            hasBody = true)
    Observable<Response<ResponseBody>> deleteJson(
            @Url String url,
            @HeaderMap Map<String, String> headerMap,
            @Body JsonObject body
    );

    @HTTP(method = "DELETE",
            hasBody = true)
    Observable<Response<ResponseBody>> deleteArray(
            @Url String url,
            @HeaderMap Map<String, String> headerMap,
            @Body JsonArray body
    );
}
