/*
 * Shares text or a saved bitmap through ACTION_SEND intents. With a target package the intent goes
 * straight to that app. Without one, it is wrapped in a system chooser titled by the caller, or
 * "share" if no title is given. shareBitmap first writes the bitmap to a screenshot path, then
 * requests permissions through PermissionRequester. When they are granted, it builds the image
 * intent with createShareIntent; in the chooser case it also attaches a broadcast to
 * ShareResultReceiver carrying the share info.
 */
package com.ixlatix.app.utils

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import app.util.PermissionRequester
import app.util.UiUtils
import com.ixlatix.mvp.ui.widget.dialog.share.ParcelableShareInfo
import com.tbruyelle.rxpermissions2.RxPermissions
import toast.ToastHelper
import java.io.File

/**
 * 分享工具类
 *
 */
object ShareUtils {

    /**
     * 分享 Bitmap 到指定应用
     * @param activity 上下文
     * @param title 分享标题
     * @param bitmap 分享的图片
     * @param targetApp 目标应用包名
     * @param shareInfo 分享结果回调携带的信息
     */
    @JvmStatic
    fun shareBitmap(activity: Activity, title: String? = null, bitmap: Bitmap, targetApp: String? = null, shareInfo: ParcelableShareInfo? = null) {
        // The file is written before the permission request. The same path is later handed to
        // createShareIntent.
        val shareFileName = BitmapSaver.buildScreenshotPath(activity)
        BitmapSaver.saveBitmap(bitmap, shareFileName)
        // activity must be a FragmentActivity, or this cast throws ClassCastException.
        val rxPermissions = RxPermissions(activity as FragmentActivity)
        val schedulerProvider = UiUtils.getAppComponent(activity).rxErrorHandler()
        
        PermissionRequester.request(object : PermissionRequester.PermissionCallback {
            override fun onGranted() {
                var actionIntent: IntentSender? = null
                // A result sender is built only for the chooser path, because createShareIntent
                // ignores it when a package is set.
                if (TextUtils.isEmpty(targetApp)) {
                    val intent = Intent(activity, ShareResultReceiver::class.java)
                    intent.action = "com.ixlatix.app.action.SHARE_RECEIVER"
                    intent.putExtra("arg_data", shareInfo)
                    // FLAG_MUTABLE lets the system fill in the chosen component. With the fixed
                    // request code 0, FLAG_UPDATE_CURRENT replaces the extras of any matching
                    // pending broadcast, so the latest shareInfo wins.
                    actionIntent = PendingIntent.getBroadcast(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                        .intentSender
                }
                val shareIntent = createShareIntent(activity, title, shareFileName, targetApp, actionIntent)
                activity.startActivity(shareIntent)
            }
            
            override fun onDenied() {
                ToastHelper.showError(getString("ob_common_open_phone_read_wrute_permission"))
            }
        }, rxPermissions, schedulerProvider)
    }

    /**
     * 分享文本到指定应用
     * @param activity 上下文
     * @param title 分享标题
     * @param content 分享内容
     * @param targetApp 目标应用包名
     */
    fun shareText(activity: Activity, title: String?, content: String, targetApp: String?) {
        activity.startActivity(buildShareIntent(title, content, targetApp))
    }

    private fun buildShareIntent(title: String?, content: String, targetApp: String?): Intent {
        var introduceIntent = Intent(Intent.ACTION_SEND)
        introduceIntent.putExtra(Intent.EXTRA_TEXT, content)
        introduceIntent.type = "text/plain"
        // setPackage returns the same intent, while createChooser returns a new wrapper around it.
        introduceIntent = if (!TextUtils.isEmpty(targetApp)) {
            introduceIntent.setPackage(targetApp)
        } else {
            Intent.createChooser(introduceIntent, title ?: "share")
        }
        return introduceIntent
    }

    /**
     * 创建分享 Intent
     * @param context 上下文
     * @param title 分享标题
     * @param shareFileName 分享的图片文件路径
     * @param targetApp 目标应用包名
     * @param actionIntent 选择器结果回调
     * @return 分享 Intent
     */
    fun createShareIntent(context: Context, title: String?, shareFileName: String, targetApp: String?, actionIntent: IntentSender? = null): Intent {
        val sendIntent = Intent(Intent.ACTION_SEND)

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(File(shareFileName)))
            sendIntent.type = "image/*"
        } else {
            var imageUri: Uri? = null
            try {
                imageUri = FileProvider.getUriForFile(context, "com.ixlatix.client.fileprovider", File(shareFileName))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            sendIntent.type = "image/*"
        }

        val resultIntent = if (!TextUtils.isEmpty(targetApp)) {
            sendIntent.setPackage(targetApp)
        } else {
            // actionIntent may be null here, in which case the chooser reports no result.
            Intent.createChooser(sendIntent, title ?: "share", actionIntent)
        }
        return resultIntent
    }

}
