/*
 * Handles image bytes sent from Flutter. It either opens a share preview or saves to the gallery,
 * then answers the Flutter channel with a code/message/data map. Decoding runs on a background
 * scheduler and the result is handled on the main thread. The loading indicator is shown on
 * subscribe and hidden in doFinally through FlutterNavigationHelper, which targets the top
 * activity. Success replies carry code 0 and data 0, and failures carry -1 and -1, both with an
 * empty message. The empty subscribe error handler lets doOnError send the reply without the error
 * going further.
 */
package com.ixlatix.flutter.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ConvertUtils
import com.ixlatix.app.utils.BitmapSaver
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.mvp.ui.widget.dialog.ShareImagePreviewPopup
import com.bravirel.utolibs.utils.ImageSaver
import app.common.util.ContractUiUtils
import io.flutter.plugin.common.BasicMessageChannel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import toast.ToastHelper

/**
 * 图片分享/保存辅助类
 */
object ShareImageHelper {

    /**
     * 分享图片
     *
     * 流程: 解码字节 → 弹出预览 → 预览回调时保存到文件并调用系统分享
     *
     * @param activity 当前 Activity
     * @param imageData 图片字节数据
     * @param reply Flutter 消息通道回调
     */
    fun <T> shareImage(
        activity: Activity,
        imageData: ByteArray?,
        reply: BasicMessageChannel.Reply<T>
    ) {
        // Any exception while decoding or building the poster reaches doOnError, which sends the
        // failure reply.
        Observable.fromCallable {
            BitmapSaver.createSharePoster(activity, ConvertUtils.bytes2Bitmap(imageData), false)
        }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .doOnNext { shareBitmap ->
                showSharePreview(activity, shareBitmap)
                // The reply is sent as soon as the preview is shown, before the user shares. If
                // showSharePreview throws, this line is skipped and doOnError sends -1 instead.
                reply.reply(buildReply(0, data = 0))
            }
            .doOnError { error -> replyShareFailure(reply, error) }
            .subscribe({ }, { })
    }

    /**
     * 保存图片到相册
     *
     * 流程: 解码字节 → 保存到相册
     *
     * @param context 上下文
     * @param imageData 图片字节数据
     * @param reply Flutter 消息通道回调
     */
    fun <T> saveImageToGallery(
        context: Context,
        imageData: ByteArray?,
        reply: BasicMessageChannel.Reply<T>
    ) {
        // Saving runs on the io scheduler. Failures take the doOnError path.
        Observable.fromCallable {
            ImageSaver.saveToGallery(context, ConvertUtils.bytes2Bitmap(imageData))
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .doOnNext {
                ToastHelper.showWarning(ResourceStrings.getString("ob_common_save_succeed"))
                // A toast is shown first, then code 0 is sent back to Flutter.
                reply.reply(buildReply(0, data = 0))
            }
            .doOnError { error -> replySaveFailure(reply, error) }
            .subscribe({ }, { })
    }

    private fun showLoading() {
        FlutterNavigationHelper.showLoading()
    }

    private fun hideLoading() {
        FlutterNavigationHelper.hideLoading()
    }

    /**
     * The error is not passed to Flutter. The reply holds only code -1, data -1 and an empty
     * message.
     */
    private fun <T> replySaveFailure(
        reply: BasicMessageChannel.Reply<T>,
        error: Throwable
    ) {
        reply.reply(buildReply(-1, data = -1))
    }

    private fun <T> replyShareFailure(
        reply: BasicMessageChannel.Reply<T>,
        error: Throwable
    ) {
        reply.reply(buildReply(-1, data = -1))
    }

    /**
     * 构建返回给 Flutter 的结果 Map（code / message / data）
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> buildReply(code: Int, message: String? = "", data: Any?): T {
        // The cast is unchecked. Callers receive a HashMap typed as T whatever T is.
        val map = HashMap<String, Any?>()
        map["code"] = code
        // A null message is sent as "".
        map["message"] = message ?: ""
        map["data"] = data
        return map as T
    }

    private fun showSharePreview(activity: Activity, bitmap: Bitmap) {
        val popup = ShareImagePreviewPopup()
        popup.setBitmap(bitmap)
        popup.setCallback { shareImage ->
            saveAndShare(activity, shareImage)
        }
        // This cast throws for activities that are not FragmentActivity. That exception surfaces
        // in shareImage's doOnError.
        popup.show(
            (activity as FragmentActivity).supportFragmentManager,
            "shareImagePreview"
        )
    }

    /**
     * Write or share failures are only printed, because Flutter has already received its success
     * reply by the time the user confirms.
     */
    private fun saveAndShare(context: Context, shareImage: Bitmap) {
        try {
            val imagePath = BitmapSaver.buildScreenshotPath(context)
            BitmapSaver.saveBitmap(shareImage, imagePath)
            ContractUiUtils.shareImage(context, imagePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
