/*
 * Decodes a bitmap from the image behind a Uri, reading it on the IO dispatcher through the app
 * context's content resolver.
 */
package com.ixlatix.app.screenshot.share.capture

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.ixlatix.app.utils.AppSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileNotFoundException

class Api25AndBelowScreenCapture(private val uri: Uri?, private val activity: Activity) {
    suspend fun getCaptureBitmap(): Bitmap? = withContext(Dispatchers.IO) {
        uri?.let {
            try {
                // The use block closes the stream after decoding, and decodeStream can itself
                // return null for data it cannot decode.
                AppSession.getAppContext().contentResolver.openInputStream(it)?.use { inputStream ->
                    return@withContext BitmapFactory.decodeStream(inputStream)
                }
            } catch (e: FileNotFoundException) {
                // A missing file yields null instead of an exception, but other exceptions still
                // propagate.
                return@withContext null
            }
        }
        // Reached when uri is null or openInputStream returned null.
        null
    }
}
