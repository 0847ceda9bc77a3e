/*
 * A read-only view of a PersistentHashMap's values; contains delegates to containsValue, and
 * iteration goes through ReadOnlyValueIterator.
 */
package app.mapview

import persistent.collections.ImmutableCollection

class MapValueCollection<K, V>(private val map: PersistentHashMap<K, V>) : AbstractCollection<V>(), ImmutableCollection<V> {

    override val size: Int get() = map.size

    override fun contains(element: V) = map.containsValue(element)

    override fun iterator(): Iterator<V> = ReadOnlyValueIterator(map)
}
