/*
 * Base bottom dialog that sends at most one click event per instance: subclasses report button
 * taps through reportOnce, and a cancel, or a dismiss with code 100 or 101, reports "Outside" only
 * if nothing was reported before.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.content.DialogInterface
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2

/**
 * 功能：
 * 1. 统一 dismiss / cancel / outside 的埋点防重复。
 * 2. 子类只负责实现 buttonName -> track。
 */
abstract class FuturesAnalyticsBottomDialog : BaseBottomDialogV2() {
    private var buttonClicked: Boolean = false

    /**
     * 子类埋点实现。
     *
     * @param buttonName 按钮名称。
     */
    protected abstract fun trackClick(buttonName: String)

    /**
     * 避免重复上报（outside/cancel/dismiss 可能同时触发）。
     *
     * @param buttonName 按钮名称。
     */
    protected fun reportOnce(buttonName: String) {
        if (!buttonClicked) {
            buttonClicked = true
            trackClick(buttonName)
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        reportOnce("Outside")
        super.onCancel(dialog)
    }

    override fun onDismiss(dialog: DialogInterface) {
        val code = getDismissCode()
        // Only dismiss codes 100 and 101 count as outside. Because of the shared flag, a cancel
        // followed by its dismiss still sends a single event.
        if (code == 100 || code == 101) {
            reportOnce("Outside")
        }
        super.onDismiss(dialog)
    }
}
