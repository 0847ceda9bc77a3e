/*
 * Tries three screen captures in order and returns the first non-null bitmap: PixelCopy on API 26
 * and up, then drawing the activity's views, then decoding the image at the given Uri.
 */
package com.ixlatix.app.screenshot.share.capture

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build

object ScreenCaptureCompat {
    /**
     * Capture the current screen and return a Bitmap of the screenshot
     */
    suspend fun getCaptureBitmap(
        activity: Activity,
        uri: Uri?,
    ): Bitmap? {
        // Below API 26 the PixelCopy attempt is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val api26BitmapCapture = Api26ScreenCapture(activity).captureBitmap()
            if (api26BitmapCapture != null) {
                return api26BitmapCapture
            }
        }

        val bitmapViewCapture = LegacyViewCapture(activity).capture()
        if (bitmapViewCapture != null) {
            return bitmapViewCapture
        }

        // This is the last resort, and it yields null when uri is null or unreadable, so the whole
        // call can return null.
        return Api25AndBelowScreenCapture(uri, activity).getCaptureBitmap()
    }
}
