/*
 * Wraps screen capture and share-poster rendering so that any thrown exception becomes a null
 * result instead. The coordinator awaits captureCurrentScreen inside its coroutine and shows the
 * resulting bitmap.
 */
package com.ixlatix.app.screenshot.share

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.ixlatix.app.screenshot.share.capture.ScreenCaptureCompat
import com.ixlatix.app.utils.BitmapSaver

object ScreenshotImageProcessor {

    suspend fun captureCurrentScreen(activity: Activity, uri: Uri?): Bitmap? {
        return runCatching { ScreenCaptureCompat.getCaptureBitmap(activity, uri) }.getOrNull()
    }

    fun processPreview(context: Context, source: Bitmap): Bitmap? {
        return runCatching {
            BitmapSaver.createSharePoster(context, source, true)
        }.getOrNull()
    }
}
