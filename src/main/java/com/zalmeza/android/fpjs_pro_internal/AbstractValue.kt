/*
 * Base for sealed value wrappers; each subclass supplies its value through get2.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class AbstractValue<T> {
    abstract fun get2(): T
}
