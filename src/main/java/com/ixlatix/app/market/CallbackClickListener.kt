/*
 * Adapts an optional Kotlin lambda to ClickDebounceListener; with a null callback, clicks do
 * nothing.
 */
package com.ixlatix.app.market

import android.view.View
import app.callback3.ClickDebounceListener

 class CallbackClickListener(private val callback: (() -> Unit)?) : ClickDebounceListener() {
     override fun onDebouncedClick(view: View) {
         callback?.invoke()
     }
 }
