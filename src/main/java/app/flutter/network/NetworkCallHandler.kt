/*
 * Serves the "request" method of the network channel: it parses the JSON argument, runs it through
 * FlutterRequests on the io scheduler and answers Dart on the main thread. A successful HTTP
 * response returns the raw body string even when that body reports an API failure. Such a failure
 * is also reported unless its code is listed in ignoreErrorCodesHandle. Failed statuses and stream
 * errors reach Dart as result.error, and subscriptions are collected so dispose can cancel them.
 */
package app.flutter.network

import android.content.Intent
import app.plugin.ActivityResultListener
import io.reactivex.android.schedulers.AndroidSchedulers
import com.google.gson.Gson
import com.ixlatix.app.utils.LazyLogger
import com.ixlatix.mvvm.net.ApiResponse
import com.ixlatix.mvvm.net.exception.ApiException
import app.net.observer.ApiErrorSubscriber
import io.reactivex.schedulers.Schedulers
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import logger.Logs
import okhttp3.ResponseBody
import org.json.JSONObject
import reporting.ErrorReporter
import retrofit2.HttpException
import retrofit2.Response

class NetworkCallHandler : MethodChannel.MethodCallHandler, ActivityResultListener {

    private var disposables: CompositeDisposable? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "request" -> {
                // A null argument returns without answering result.
                handleRequest(call.arguments<String>() ?: return, result)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    fun handleRequest(requestParam: String, result: MethodChannel.Result) {
        LazyLogger.log { Logs.tag("FLUTTER_BRIDGE_NET").debug("FLUTTER requestParam : $requestParam") }

        try {
            val params = JSONObject(requestParam)
            // A null Observable from FlutterRequests, meaning an unhandled method or content type,
            // is answered with notImplemented.
            FlutterRequests().request(params)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(object : ApiErrorSubscriber<Response<ResponseBody>>() {
                override fun onSubscribe(d: Disposable) {
                    addDisposable(d)
                }

                override fun onNext(response: Response<ResponseBody>) {
                    if (response.isSuccessful) {

                        // The body is read once; the same text is parsed for the status check and
                        // sent back unchanged.
                        val responseBody = response.body()?.string()
                        val resData = Gson().fromJson<ApiResponse<Any>>(responseBody, ApiResponse::class.java)

                        if (resData != null && !resData.isSuccess) {
                            val exp = ApiException.builder(resData)
                            //上报异常，ignoreErrorCodesHandle 为忽略不上报的错误码
                            if (shouldReportError(params, exp.errorCode)) ErrorReporter.report(resData, exp, true)
                        }
                        result.success(responseBody)
                    } else {
                        // A non-2xx status is routed through the subscriber's error path as an
                        // HttpException, the same path a transport failure takes.
                        onError(HttpException(response))
                    }
                }

                override fun onApiError(ex: ApiException) {
                    LazyLogger.log { Logs.tag("FLUTTER_BRIDGE_NET").error("FLUTTER request onError : $ex") }
                    // The Flutter error gets the error code as its code string, errorMsg as its
                    // message and the localized message as its details.
                    result.error(ex.errorCode.toString(), ex.errorMsg, ex.localizedMessage)
                }
            }) ?: result.notImplemented()
        } catch (e: Exception) {
            // Only synchronous failures land here, such as an unparseable requestParam; errors
            // after subscription arrive through onApiError.
            result.error("-1", "requestParam json error ", e.toString())
        }
    }

    /**
     * The composite is created lazily on the first subscription.
     */
    private fun addDisposable(disposable: Disposable) {
        if (disposables == null)
            disposables = CompositeDisposable()
        disposables?.add(disposable)
    }

    /**
     *@param errorCode 错误吗
     *@descption 指定错误码是否需要上传
     *@return true 需要 false 不需要
     */
    private fun shouldReportError(jsonParam: JSONObject, errorCode: Int): Boolean {
        // A missing or non-array ignoreErrorCodesHandle means report; with [401, 403] and
        // errorCode 403 this returns false, and because optInt reads non-numeric entries as 0,
        // such entries match code 0.
        try {
            val ignoreCodes = jsonParam.optJSONArray("ignoreErrorCodesHandle")
                    ?: return true
            val count = ignoreCodes.length()
            for (i in 0 until count)
                if (ignoreCodes.optInt(i) == errorCode) {
                    return false
                }
        } catch (e: Exception) {
            Logs.tag("FLUTTER_BRIDGE_NET").debug("FLUTTER ignoreErrorCodesHandle error: $e")
        }
        return true
    }

    /**
     * A disposed CompositeDisposable stays disposed, so any subscription added later is disposed
     * at once.
     */
    fun dispose() {
        if (disposables == null) return
        disposables!!.dispose()
    }

}
