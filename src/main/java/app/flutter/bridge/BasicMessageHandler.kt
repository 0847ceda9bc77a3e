/*
 * Receives map-shaped messages from Flutter, picks an action from the "method" key and answers
 * through the reply with a map of code (0 on success, -1 on failure), message and data.
 * Number-format requests are answered at once through FlutterNumberFormat. QR images are built off
 * the main thread and answered on it. Snapshot saving waits on a permission request handled by
 * SnapshotPermissionCallback, while sharing goes straight to ShareImageHelper. Exceptions thrown
 * while dispatching become a -1 reply carrying the exception message.
 */
package app.flutter.bridge

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import io.reactivex.schedulers.Schedulers
import app.schedulers.AndroidSchedulers
import app.util.PermissionRequester
import com.google.gson.Gson
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.ixlatix.app.utils.QrCodeUtils
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.flutter.model.SymbolDataConvertData
import com.ixlatix.flutter.utils.FlutterNumberFormat
import com.ixlatix.flutter.utils.ShareImageHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import io.flutter.plugin.common.BasicMessageChannel
import io.reactivex.Observable
import toast.ToastHelper

/**
 * Flutter 消息处理器（BasicMessageChannel 版，基于消息内容路由）
 */
class BasicMessageHandler<T> : BasicMessageChannel.MessageHandler<T> {

    override fun onMessage(message: T?, reply: BasicMessageChannel.Reply<T>) {
        run {
            // Because run is inline, this return leaves onMessage itself, so a null message gets
            // no reply at all.
            if (message == null) return
            try {
                // Any payload that is not a map throws ClassCastException here, which the catch
                // below answers with -1.
                val msg = message as Map<*,*>
                val type = msg["method"]
                //处理几种类型的消息
                when (type) {
                    "symbolDataConversion" -> {
                        // Here data is a JSON string; the converted result is serialized back to
                        // JSON, so Flutter also receives a string.
                        val messageData = msg["data"] as String
                        val gson = Gson()
                        val data = gson.fromJson(messageData, SymbolDataConvertData::class.java)
                        val output = gson.toJson(FlutterNumberFormat.convertSymbolData(data))
                        reply.reply(buildResponse(0, data = output))//通知 message 成功
                    }

                    "getDecimalSeparator" -> {
                        reply.reply(buildResponse(0, data = FlutterNumberFormat.getDecimalSeparator()))
                    }

                    "getLanguageDecimalConfig" -> {
                        reply.reply(buildResponse(0, data = FlutterNumberFormat.getDecimalConfigJson())) //通知 message 成功
                    }

                    "getInputNumberFormat" -> {
                        // Unlike getInputNumberRawValue, data here is a map holding inputValue; a
                        // missing or non-string inputValue throws and is answered with -1.
                        val messageData = msg["data"] as Map<*, *>
                        val inputValue = messageData["inputValue"] as String
                        reply.reply(buildResponse(0, data = FlutterNumberFormat.formatDecimal(inputValue))) //通知 message 成功
                    }

                    "getInputNumberRawValue" -> {
                        reply.reply(buildResponse(0, data = FlutterNumberFormat.formatWithConfig((msg["data"] as String?).orEmpty())))
                    }

                    "getDepositQRCodeImage" -> {
                        val params = msg["data"] as Map<*, *>
                        // The safe cast turns a missing or non-string text into null, which is
                        // passed on as the QR content, with margin 1.
                        val content = params["text"] as? String
                        // The bitmap is built and compressed to PNG at quality 100 on the io
                        // scheduler, and the bytes are replied on the main thread. Failures reply
                        // -1 with the throwable message, and the empty error consumer in subscribe
                        // keeps the error from reaching RxJava's global handler.
                        Observable.just(true)
                            .map {
                                com.blankj.utilcode.util.ConvertUtils.bitmap2Bytes(
                                    QrCodeUtils.createQrBitmapWithMargin(content, 1),
                                    Bitmap.CompressFormat.PNG,
                                    100
                                )
                            }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext { reply.reply(buildResponse(0, data = it)) }
                            .doOnError { reply.reply(buildResponse(-1, data = it.message ?: "")) }
                            .subscribe({}, {})

                    }

                    "saveSnapshotImage" -> {
                        // With no top container activity, the let block is skipped and the message
                        // is never answered.
                        val activity = FlutterContainerManager.instance().getTopActivityContainer()?.getContextActivity()
                        // A null payload is passed on as null. A casting failure here, or a top
                        // activity that is not a FragmentActivity, throws and is answered with -1
                        // by the catch.
                        val bytes = msg["data"] as ByteArray?
                        activity?.let {
                            // ShareImageHelper sends the reply only after permission is granted.
                            // If permission is denied, a toast is shown and code -1 is replied.
                            PermissionRequester.request(
                                SnapshotPermissionCallback(it, bytes, reply),
                                RxPermissions(it as FragmentActivity),
                                null
                            )
                        }
                    }

                    "shareDepositImage" -> {
                        val activity = FlutterContainerManager.instance().getTopActivityContainer()?.getContextActivity()
                        val bytes = msg["data"] as ByteArray?
                        activity?.let {
                            // ShareImageHelper receives the reply and answers the message itself.
                            ShareImageHelper.shareImage(it, bytes, reply)
                        }
                    }

                    else -> {
                        // An unknown or missing method name replies -1 with a message naming it;
                        // for a missing key this reads "null not implement！".
                        reply.reply(buildResponse(-1, "$type not implement！", ""))
                    }
                }
            } catch (e: Exception) {
                // A null exception message becomes the text "null" through toString.
                reply.reply(buildResponse(-1, e.message.toString(), ""))
            }
        }
    }

    /**
     * The method's own T is inferred from reply.reply's parameter, and the cast is unchecked. A
     * null message is stored as an empty string, so every reply carries all three keys.
     */
    private fun <T> buildResponse(code: Int,  message: String? = "", data: Any?): T {
        return hashMapOf(
            "code" to code,
            "message" to (message ?: ""),
            "data" to data
        ) as T
    }

    /**
     * 快照权限回调：授权后统一调 ShareImageHelper.saveImageToGallery，与分享共用 ShareImageHelper
     */
    private class SnapshotPermissionCallback<T>(
        private val activity: Activity,
        private val bytes: ByteArray?,
        private val reply: BasicMessageChannel.Reply<T>
    ) : PermissionRequester.PermissionCallback {
        override fun onGranted() {
            // Saving and answering the message are both left to ShareImageHelper.
            ShareImageHelper.saveImageToGallery(activity, bytes, reply)
        }

        override fun onDenied() {
            ToastHelper.showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"))
            // Builds by hand the same map that buildResponse(-1, "", "") would produce, since the
            // nested class cannot call the outer private method.
            @Suppress("UNCHECKED_CAST")
            reply.reply(hashMapOf("code" to -1, "message" to "", "data" to "") as T)
        }
    }

    companion object {
    }

}
