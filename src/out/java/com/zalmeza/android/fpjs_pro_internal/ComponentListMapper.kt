/*
 * Turns each name/value pair into a two-entry map under the name and value keys, and returns the
 * list as a successful result tagged with the component-list label.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ComponentListMapper {
    private val label = Strings.ComponentListLabel.value

    @JvmStatic
    fun toComponentMaps(pairs: List<NameValuePair>): SignalResult<List<Map<String, Any>>> {
        val tag: String = label
        // One map per pair in input order; an empty input yields Ok with an empty list.
        val mapped: MutableList<Map<String, Any>> = ArrayList(pairs.size)
        val iterator: Iterator<NameValuePair> = pairs.iterator()

        while (iterator.hasNext()) {
            val pair = iterator.next()
            mapped.add(
                mapOf(
                    Strings.NameKey.value to pair.name(),
                    Strings.ValueKey.value to pair.value(),
                )
            )
        }

        return SignalResult.Ok(tag, mapped)
    }
}
