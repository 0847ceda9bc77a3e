/*
 * Receives activity results; the default body does nothing, so implementers override it only when
 * needed.
 */
package app.plugin

import android.content.Intent

/**
 * Activity 结果监听接口
 */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
