/*
 * Sums the time the dialog spends resumed. On dismissal, it passes operatorName to the listener
 * only when that name is non-empty.
 */
package com.ixlatix.uicomponents.dialog.base

import android.content.DialogInterface
import android.text.TextUtils
import androidx.fragment.app.DialogFragment

open class LogInfoDialog : DialogFragment() {

    /**
     * 统计可见时长
     */
    private var visibleDuration = 0
    private var resumedAt = 0L

    private var operatorName: String? = null

    /**
     * 结果回调
     */
    interface DismissListener {
        fun onDismissed(operatorName: String?)
    }

    /**
     * Stays set until setListener replaces it, including with null.
     */
    private var listener: DismissListener? = null
    fun setListener(listener: DismissListener?) {
        this.listener = listener
    }

    /** ========= Lifecycle ========= */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!TextUtils.isEmpty(operatorName)) {
            listener?.onDismissed(operatorName)
        }
    }

    override fun onPause() {
        super.onPause()
        // Adds the milliseconds since the last onResume: for example, resumed at 10000 and paused
        // at 13500 adds 3500.
        visibleDuration += (System.currentTimeMillis() - resumedAt).toInt()
    }

    override fun onResume() {
        super.onResume()
        resumedAt = System.currentTimeMillis()
    }
}
