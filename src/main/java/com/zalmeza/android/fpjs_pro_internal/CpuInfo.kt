/*
 * Holds CPU details as name-value pairs: one list of common entries and one list of entries for
 * each processor.
 */
package com.zalmeza.android.fpjs_pro_internal

import kotlin.Pair
import kotlin.collections.emptyList

data class CpuInfo (
    val commonInfo: List<Pair<String, String>>,
    val perProcessorInfo: List<List<Pair<String, String>>>
) {
    companion object Factory {
        /**
         * Both lists are empty, and this one instance is shared by every caller.
         */
        val emptyInfo = CpuInfo(emptyList(), emptyList())
    }
}
