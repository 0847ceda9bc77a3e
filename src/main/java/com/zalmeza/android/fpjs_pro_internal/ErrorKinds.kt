/*
 * A sealed hierarchy of result statuses, each with an integer code. OkStatus uses zero, and the
 * four ErrorKind failures use negative codes.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed class ErrorKinds(val code: Int) {

    data object OkStatus : ErrorKinds(0) {
        override fun toString(): String = "D8871"
    }

    /**
     * Each failure kind has its own negative code from -1 to -4, so any code below zero marks an
     * error rather than OkStatus.
     */
    internal sealed class ErrorKind(code: Int) : ErrorKinds(code) {
        data object Generic : ErrorKind(-1) {
            override fun toString(): String = "setPivotYN16904"
        }

        data object Network2 : ErrorKind(-2) {
            override fun toString(): String = "vD14832N6715"
        }

        data object ErrorSpecific : ErrorKind(-3) {
            override fun toString(): String = "D8871"
        }

        data object ErrorOther : ErrorKind(-4) {
            override fun toString(): String = "component5"
        }
    }
}
