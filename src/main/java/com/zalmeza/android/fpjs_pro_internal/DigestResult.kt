/*
 * Sealed set of outcomes for the digest lookup: Success carries the non-empty value, and four
 * singleton objects mark the separate ways the lookup can fail.
 */
package com.zalmeza.android.fpjs_pro_internal

internal sealed interface DigestResult {

    data class Success(val digest: String) : DigestResult

    /**
     * Each object fixes its hashCode and toString but keeps identity equality, which is enough
     * because each has a single instance.
     */
    object ResolverMissing : DigestResult {
        override fun hashCode(): Int = -352068251

        override fun toString(): String = "setPivotYN16904"
    }

    object QueryFailure : DigestResult {
        override fun hashCode(): Int = -788392899

        override fun toString(): String = "component5"
    }

    object EmptyCursor : DigestResult {
        override fun hashCode(): Int = -925779640

        override fun toString(): String = "component9"
    }

    object UnknownResult : DigestResult {
        override fun hashCode(): Int = -549627617

        override fun toString(): String = "D8871"
    }
}
