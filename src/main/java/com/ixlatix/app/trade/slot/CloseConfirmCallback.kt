/*
 * Single-method callback run once a close of the trading slot is confirmed.
 */
package com.ixlatix.app.trade.slot

/** 关闭按钮确认回调 */
fun interface CloseConfirmCallback {
    fun onConfirmed()
}
