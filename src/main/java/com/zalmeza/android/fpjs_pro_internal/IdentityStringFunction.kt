/*
 * A singleton (String) -> String function that returns its input unchanged; invoke simply
 * delegates to identity.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object IdentityStringFunction : (String) -> String {
    fun identity(value: String): String {
        return value
    }

    override fun invoke(value: String): String {
        return identity(value)
    }
}
