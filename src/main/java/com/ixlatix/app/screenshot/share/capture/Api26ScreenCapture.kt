/*
 * Turns the callback-based PixelCopyCapture window capture into one suspending call that resumes
 * with the bitmap, or with null on failure.
 */
package com.ixlatix.app.screenshot.share.capture

import android.app.Activity
import android.graphics.Bitmap
import android.os.Build
import androidx.annotation.RequiresApi
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Callers must check SDK_INT >= O before building this, as ScreenCaptureCompat does.
 */
@RequiresApi(Build.VERSION_CODES.O)
class Api26ScreenCapture(private val activity: Activity) {
    suspend fun captureBitmap(): Bitmap? {
        // The coroutine stays suspended until one callback runs, so each capture must report
        // exactly once, because resuming twice throws.
        return suspendCancellableCoroutine { continuation ->
            PixelCopyCapture.captureWindow(activity, object : PixelCopyCapture.CaptureCallback {
                override fun onCaptureSucceeded(bitmap: Bitmap) {
                    continuation.resume(bitmap)
                }

                override fun onCaptureFailed() {
                    // Failure maps to null so the caller can fall back to another capture method.
                    continuation.resume(null)
                }
            })
        }
    }
}
