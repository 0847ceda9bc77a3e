/*
 * A read-only set view of a PersistentHashMap's keys; size and contains delegate to the map, and
 * ReadOnlyKeyIterator handles iteration.
 */
package app.mapview

import persistent.collections.ImmutableSet2

internal class MapKeySet<K, V>(private val map: PersistentHashMap<K, V>) : AbstractSet<K>(), ImmutableSet2<K> {

    override val size: Int get() = map.size

    override fun contains(element: K) = map.containsKey(element)

    override fun iterator(): Iterator<K> = ReadOnlyKeyIterator(map)
}
