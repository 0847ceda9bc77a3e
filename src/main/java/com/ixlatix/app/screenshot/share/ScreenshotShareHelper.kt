/*
 * Turns a screenshot preview into a processed image, then either saves it to the gallery or shares
 * it, optionally to one app package. shareTo picks the route. Both routes first suspend on a
 * storage permission request. They then process the image on the IO dispatcher and switch to Main
 * for toasts and startActivity. The processed bitmap is recycled once it has been written out.
 */
package com.ixlatix.app.screenshot.share

import android.app.Activity
import android.graphics.Bitmap
import androidx.fragment.app.FragmentActivity
import app.util.PermissionRequester
import app.context.HasAppComponent
import com.ixlatix.app.utils.BitmapSaver
import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.ShareUtils
import com.bravirel.utolibs.utils.ImageSaver
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import toast.ToastHelper
import util.ext.recycleBitmap

object ScreenshotShareHelper {

    /**
     * Turns the callback-based permission request into a suspended result: onGranted resumes the
     * caller with true and onDenied with false.
     */
    private class PermissionResultCallback(
        private val cont: CancellableContinuation<Boolean>
    ) : PermissionRequester.PermissionCallback {

        override fun onGranted() {
            // The onCancellation lambda runs only if the coroutine was already cancelled when the
            // result arrives; it just prints the cause.
            cont.resume(true, onCancellation = { cause -> cause.printStackTrace() })
        }

        override fun onDenied() {
            cont.resume(
                false,
                onCancellation = { cause -> cause.printStackTrace() }
            )
        }
    }

    /**
     * The activity must be a FragmentActivity and its application must implement HasAppComponent,
     * or these casts throw before any request is made.
     */
    private suspend fun requestStoragePermission(activity: Activity): Boolean =
        suspendCancellableCoroutine { cont ->
            PermissionRequester.request(
                PermissionResultCallback(cont),
                RxPermissions(activity as FragmentActivity),
                (activity.application as HasAppComponent).appComponent.rxErrorHandler()
            )
        }

    private suspend fun saveWatermarkedBitmap(activity: Activity, preview: Bitmap) {
        val granted = requestStoragePermission(activity)
        if (!granted) {
            showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"))
            return
        }
        // Processing and the gallery write run off the main thread; showError and showNormal
        // switch back to Main for their toasts.
        withContext(Dispatchers.IO) {
            val processed = ScreenshotImageProcessor.processPreview(activity, preview)
            // A null result means processing failed, so the save is skipped and only a failure
            // toast is shown.
            if (processed == null) {
                showError(ResourceStrings.getString("ob_common_fail"))
                return@withContext
            }
            val success = ImageSaver.saveToGallery(activity, processed)
            // The bitmap is recycled after saving; the save result is already held in success,
            // which picks the toast.
            processed.recycleBitmap()
            if (success) {
                showNormal(ResourceStrings.getString("ob_common_save_succeed"))
            } else {
                showError(ResourceStrings.getString("ob_common_fail"))
            }
        }
    }

    private suspend fun shareWatermarkedBitmap(
        preview: Bitmap,
        targetPackageName: String?,
        activity: Activity
    ) {
        val granted = requestStoragePermission(activity)
        if (!granted) {
            showError(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"))
            return
        }
        withContext(Dispatchers.IO) {
            val processed = ScreenshotImageProcessor.processPreview(activity, preview)
            if (processed == null) {
                showError(ResourceStrings.getString("ob_common_fail"))
                return@withContext
            }
            val path = BitmapSaver.buildScreenshotPath(activity)
            BitmapSaver.saveBitmap(processed, path)
            // The bitmap can be recycled here because the share intent points at the file written
            // to path, not at the bitmap.
            processed.recycleBitmap()
            // Starting the share activity needs the main thread, so the intent is built and
            // launched inside a Main context.
            withContext(Dispatchers.Main) {
                val intent = ShareUtils.createShareIntent(
                    activity,
                    null,
                    path,
                    targetPackageName
                )
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Called from inside IO contexts, so it switches to Main before showing the toast.
     */
    private suspend fun showError(msg: String) {
        withContext(Dispatchers.Main) {
            ToastHelper.showError(msg)
        }
    }

    private suspend fun showNormal(msg: String) {
        withContext(Dispatchers.Main) {
            ToastHelper.showInfo(msg)
        }
    }

    suspend fun shareTo(
        action: ScreenshotShareAction,
        preview: Bitmap,
        activity: Activity,
    ) {
        // Each share action passes a fixed package name as the share target, for example X passes
        // "com.twitter.android"; MORE passes null, so no target package is given and the share is
        // not aimed at one app.
        when(action){
            ScreenshotShareAction.SAVE -> {
                saveWatermarkedBitmap(activity, preview)
            }
            ScreenshotShareAction.X -> {
                "com.twitter.android".let { shareWatermarkedBitmap(preview, it, activity) }
            }
            ScreenshotShareAction.INSTAGRAM -> {
                "com.instagram.android".let { shareWatermarkedBitmap(preview, it, activity) }
            }
            ScreenshotShareAction.TELEGRAM -> {
                "org.telegram.messenger".let{shareWatermarkedBitmap(preview, it,activity)}
            }
            ScreenshotShareAction.MORE -> {
                shareWatermarkedBitmap(preview,null,activity)
            }
        }
    }
}
