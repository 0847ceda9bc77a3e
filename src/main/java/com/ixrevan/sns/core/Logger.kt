package com.ixrevan.sns.core

import android.util.Log

/** Log of the verification SDK. */
object Logger {

    fun d(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
