/*
 * Keeps preview bitmaps under string keys in a concurrent map so that each can be handed over
 * once, since take removes it.
 */
package com.ixlatix.app.screenshot.share

import android.graphics.Bitmap
import java.util.concurrent.ConcurrentHashMap

/** 按 id 暂存预览位图，取出即移除。 */
internal object BitmapCache {
    private val bitmaps = ConcurrentHashMap<String, Bitmap>()

    fun store(key: String, bitmap: Bitmap) {
        bitmaps[key] = bitmap
    }

    fun take(key: String): Bitmap? = bitmaps.remove(key)
}
