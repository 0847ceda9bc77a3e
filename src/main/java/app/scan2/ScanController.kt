/*
 * Lifecycle hooks plus live and single-image QR scanning entry points.
 */
package app.scan2

import android.content.Context
import android.net.Uri

interface ScanController {
    fun scanImage(context: Context, imageUri: Uri, errorMsg: String)
    fun onDestroy()
    fun onPause()
    fun onResume()
    fun startScanning()
}
