package com.zalmeza.android.fpjs_pro_internal

/**
 * A named value attached to a diagnostic message. When a message runs too long, entries of the
 * lowest priority below 9 are dropped first.
 */
internal data class Attribute(val name: String, val value: String, val priority: Int = 0)
