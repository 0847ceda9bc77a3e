/*
 * A read-only set view over a PersistentHashMap's entries: size is read live from the map,
 * contains delegates to PersistentMapEntries, and ReadOnlyEntryIterator builds the entries.
 */
package app.mapview

import persistent.collections.ImmutableSet2
import persistent.internal.PersistentMapEntries

internal class MapEntrySet<K, V>(
    private val map: PersistentHashMap<K, V>
) : AbstractSet<Map.Entry<K, V>>(), ImmutableSet2<Map.Entry<K, V>> {

    override val size: Int get() = map.size

    fun containsEntry(element: Map.Entry<K, V>) =
        PersistentMapEntries.containsEntry(map, element)

    override fun contains(element: Map.Entry<K, V>) = containsEntry(element)

    override fun iterator(): Iterator<Map.Entry<K, V>> = ReadOnlyEntryIterator(map)
}
