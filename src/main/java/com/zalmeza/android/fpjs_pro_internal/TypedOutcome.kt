/*
 * Sealed root of typed outcomes, covariant in both its value and error types.
 */
package com.zalmeza.android.fpjs_pro_internal

sealed class TypedOutcome<out V, out E> {
    companion object
}
