/*
 * Sorts a raw string into Empty when it matches the marker key ignoring case, otherwise into
 * Value; null input becomes Value(null).
 */
package com.zalmeza.android.fpjs_pro_internal

import java.util.Locale

public sealed class ParsedValue {
    public object Empty : ParsedValue()

    public class Value(private val value: String?) : ParsedValue()

    public companion object Parser {
        public fun parse(value: String?): ParsedValue =
            when {
                value?.lowercase(Locale.ROOT) == SingletonRegistry.EmptyMarkerKey.value() -> Empty
                else -> Value(value)
            }
    }
}
