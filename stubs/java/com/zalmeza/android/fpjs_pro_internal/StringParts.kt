/*
 * Stand-in for the fingerprint SDK's encoded parts of the content query that ResolverQuery joins,
 * which are outside vendor code that can't be had: each text stays hidden, so asking for it
 * throws, as Strings.value does.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object StringParts {
    object BasePart {
        fun value(): String = throw UnsupportedOperationException("encoded name")
    }

    object ExtendedPart {
        fun value(): String = throw UnsupportedOperationException("encoded name")
    }

    object TailPart {
        fun value(): String = throw UnsupportedOperationException("encoded name")
    }
}
