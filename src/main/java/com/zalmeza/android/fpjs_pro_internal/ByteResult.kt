/*
 * Holds a byte payload along with an optional code, error and ErrorTracker. The values are set
 * only in the constructor and exposed through getters, and the class is open so it can be
 * subclassed.
 */
package com.zalmeza.android.fpjs_pro_internal

internal open class ByteResult(private val data: ByteArray?, private val code: Int? = null, private val error: Throwable? = null, private val extra: ErrorTracker? = null) {
    fun getError() = error
    fun getData() = data
    fun getCode() = code
    fun getExtra() = extra
}
