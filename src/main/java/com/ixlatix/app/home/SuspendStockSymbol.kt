package com.ixlatix.app.home

/**
 * Label state for a suspended stock: a suspended flag, tint and text color resource ids, and the
 * label text.
 */
data class SuspendStockSymbol(val isSuspended: Boolean,val backgroundTintResId:Int, val textColorResId:Int,val text:String)
