/*
 * Recycles a bitmap only if it is not already recycled, and yields null when skipped.
 */
package util.ext

import android.graphics.Bitmap

fun Bitmap.recycleBitmap() = takeIf { !it.isRecycled }?.recycle()
