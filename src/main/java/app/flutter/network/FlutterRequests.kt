/*
 * Turns a JSON request description from Flutter into an RxJava call on RequestClient. request
 * reads the fields and fetch builds the URL, parses the headers and picks a client method by HTTP
 * method and content type. Combinations it does not handle yield null. Header or params strings
 * that fail to parse are logged, and the request goes on with whatever was read.
 */
package app.flutter.network

import app.network2.RequestClient
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.ixlatix.mvp.model.api.Api
import io.reactivex.Observable
import logger.Logs
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response
import java.util.HashMap

/**
 * @Description: flutter 里面网络请求代理
 */
class FlutterRequests {

    companion object {

    }

    /**
     *
     * 其中header: 请求头, path: 路径,  method: method(请求方式),  contentType: content-type
     *
     * "application/x-www-form-urlencoded" "post"  = data
     *
     * "application/json"  "post"  = data
     *
     * "get" / "put" = params
     */
    private fun fetch(
            baseUrl: String,
            path: String,
            method: String,
            headerMap: String,
            queryMapStr: String,
            dataMapStr: String,
            dataListStr: String,
            contentType: String
    ): Observable<Response<ResponseBody>>? {
        //baseUrl 域名
        val domainUrl = if (baseUrl.isEmpty()) Api.getBaseUrl() else baseUrl
        val pathUrl = if (path.startsWith("/")) path else "/$path"
        val newUrl = "${if (domainUrl.endsWith("/")) domainUrl.substring(0, domainUrl.length - 1) else domainUrl}$pathUrl"

        Logs.tag("FLUTTER_BRIDGE").debug("flutter fetch url ======> $newUrl")
        val headers: MutableMap<String, String> = HashMap()

        try {
            val headerJson = JSONObject(headerMap)
            headerJson.keys().forEach {
                headers[it] = headerJson.optString(it)
            }
            // Set after the Flutter headers, so it overrides any Domain-Name sent from Dart; it is
            // skipped when the header string fails to parse, because the exception jumps past this
            // line.
            headers["Domain-Name"] = domainUrl
        } catch (e: Exception) {
            Logs.tag("FLUTTER_BRIDGE").error("fetch process headerJson error >> $e")
        }
        val requestClient = RequestClient()
        // Method names match ignoring case; any method other than get, put, post or delete returns
        // null.
        when {
            "get".equals(method, true) -> {
                // get 请求处理
                return requestClient.get(newUrl, headers, parseParams(queryMapStr))
            }
            "put".equals(method, true) -> {
                // put 请求处理
                return requestClient.putWithQuery(newUrl, headers, parseParams(queryMapStr))
            }
            "post".equals(method, true) -> {
                // post 请求处理
                try {
                    // For post, content types other than these two return null; a Gson
                    // JsonSyntaxException is caught and leads to the null at the end, while a
                    // JSONException from the emptiness checks is not caught here and leaves fetch.
                    return when (contentType) {
                        "application/x-www-form-urlencoded" -> {
                            return requestClient.postFormEncoded(newUrl, headers, parseParams(dataMapStr))
                        }
                        "application/json" -> {
                            // Both "{}" data and "[]" dataList send an empty post; a non-empty
                            // data object wins over the list even when both are set.
                            if (JSONObject(dataMapStr).length() == 0 && JSONArray(dataListStr).length() == 0)
                                requestClient.postEmpty(newUrl, headers)
                            else if (JSONObject(dataMapStr).length() != 0)
                                requestClient.postJson(newUrl, headers, Gson().fromJson(dataMapStr, JsonObject::class.java))
                            else
                                requestClient.postArray(newUrl, headers, Gson().fromJson(dataListStr, JsonArray::class.java))
                        }
                        else -> null
                    }
                } catch (e: JsonSyntaxException) {
                    e.printStackTrace()
                }
            }
            "delete".equals(method, true) -> {
                try {
                    // For delete, a non-JSON content type or two empty bodies send the query
                    // params instead, and any exception becomes an error Observable rather than
                    // null.
                    return when (contentType) {
                        "application/json" -> {
                            if (JSONObject(dataMapStr).length() == 0 && JSONArray(dataListStr).length() == 0) {
                                return requestClient.deleteWithQuery(newUrl, headers, parseParams(queryMapStr))
                            } else if (JSONObject(dataMapStr).length() != 0) {
                                return requestClient.deleteJson(newUrl, headers, Gson().fromJson(dataMapStr, JsonObject::class.java))
                            } else {
                                return requestClient.deleteArray(newUrl, headers, Gson().fromJson(dataListStr, JsonArray::class.java))
                            }
                        }
                        else -> requestClient.deleteWithQuery(newUrl, headers, parseParams(queryMapStr))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    return Observable.error(e)
                }
            }
            else -> return null
        }
        // Reached only after the post branch catches a JsonSyntaxException.
        return null
    }

    /**
     * map str -> map
     */
    private fun parseParams(originStr: String): MutableMap<String, String>? {
        // Always returns a map, empty when the string is not a JSON object; values go through
        // optString, so {"n":1} gives "n" -> "1".
        val map: MutableMap<String, String> = HashMap()
        try {
            val json = JSONObject(originStr)
            json.keys().forEach { map[it] = json.optString(it) }
        } catch (e: Exception) {
            Logs.tag("FLUTTER_BRIDGE").error("fetch process headerJson error >> $e")
        }
        return map
    }

    /**
     * Keys missing from params read as empty strings through optString.
     */
    fun request(params: JSONObject): Observable<Response<ResponseBody>>? {
        val baseUrl = params.optString("baseUrl")
        val path = params.optString("path")
        val method = params.optString("method")
        val header = params.optString("header")
        val queryMap = params.optString("params")
        val dataMap = params.optString("data")
        // A blank dataList becomes "[]" so the JSONArray checks in fetch can parse it.
        val dataList = params.optString("dataList").let { if (it.isBlank()) "[]" else it }
        val contentType = params.optString("contentType")
        return fetch(baseUrl = baseUrl, path = path, method = method, headerMap = header, queryMapStr = queryMap, dataMapStr = dataMap, dataListStr = dataList, contentType = contentType)
    }
}
