package com.zalmeza.android.fpjs_pro_internal

import android.content.Context

/**
 * Components built from this holder all share the one context stored in appContext.
 */
class AppContextHolder(context: Context) {
    // Falls back to the given context when the application context cannot be read
    val appContext: Context = ResultUnwrap.unwrapOr(ResultWrapper.wrap(runCatching { context.applicationContext }), context)
}
