/*
 * Callbacks a gift request uses to drive its UI; onSuccess is optional and does nothing by
 * default.
 */
package app.redpacket

import android.content.Context

interface GiftHost {
    fun showLoading()
    fun cancelRequest()
    fun hideLoading()
    fun showError(code: Int, msg: String)
    val context: Context
    fun onSuccess() {}
}
