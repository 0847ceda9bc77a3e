package com.zalmeza.android.fpjs_pro_internal

/**
 * A value that is worked out when asked for.
 */
abstract class ValueProvider<T> {
    abstract fun get(): T
}
