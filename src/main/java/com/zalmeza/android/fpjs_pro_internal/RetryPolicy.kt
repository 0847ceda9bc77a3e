package com.zalmeza.android.fpjs_pro_internal

/**
 * Data class representing a key-value pair.
 *
 * @property key The key of the pair.
 * @property value The value associated with the key.
 */
internal data class RetryPolicy(val key: String, val value: String) {
    /**
     * toString always yields an empty string, so logs show neither key nor value.
     */
    override fun toString(): String = ""
}
