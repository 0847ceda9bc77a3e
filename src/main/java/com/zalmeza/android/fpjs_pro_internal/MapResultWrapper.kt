package com.zalmeza.android.fpjs_pro_internal

internal object MapResultWrapper {
    private val label = Strings.LongMapLabel.value

    @JvmStatic
    fun toLongMapResult(values: Map<String, Long>): Result2<Map<String, Long>> {
        // The map is returned unchanged under the long-map label.
        return Result2.Ok(label, values)
    }
}
