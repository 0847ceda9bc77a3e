package com.ixlatix.app.screenshot.share.capture

import android.app.Activity
import android.graphics.Bitmap
import com.ixlatix.app.utils.BitmapSaver
import io.flutter.embedding.android.FlutterActivity

class LegacyViewCapture(private val activity: Activity) {
    suspend fun capture(): Bitmap? {
        return runCatching {
            // Finishing, destroyed and FlutterActivity activities are skipped, and any thrown exception
            // becomes null.
            if (!activity.isFinishing && !activity.isDestroyed && activity !is FlutterActivity)
                BitmapSaver.captureActivityContent(activity, true, false)
            else null
        }.getOrNull()
    }
}
