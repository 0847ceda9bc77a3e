/*
 * Top-level Kotlin functions and extensions that each forward to exactly one static method of
 * ResourceStrings or TextUtil and add no logic, so null or empty input behaves exactly as in the
 * method called.
 */
package com.ixlatix.app.utils

// Kotlin forms of the text lookups in ResourceStrings and the joins in TextUtil.

fun getString(key: String): String = ResourceStrings.getString(key)

/**
 * The spread operator passes the vararg array on as separate arguments, not as a single array
 * argument.
 */
fun formatString(key: String, vararg args: Any?): String = ResourceStrings.formatString(key, *args)

/**
 * Java callers use StringExtKt.stringOf(key), since the annotation renames the property's getter.
 */
@get:JvmName("stringOf")
val String.string: String
    get() = ResourceStrings.getString(this)

fun String.concat(vararg parts: String?): String = TextUtil.concat(this, *parts)

fun String?.joinWithSpace(other: String?): String = TextUtil.joinWithSpace(this, other)

fun String?.joinWithSlash(other: String?): String = TextUtil.joinWithSlash(this, other)

fun String.wrapRtlIfNeeded(): String = TextUtil.wrapRtlIfNeeded(this)

fun String.ltr(): String = TextUtil.wrapLtr(this)

fun String.shorten(keep: Int): String = TextUtil.ellipsize(this, keep)
