/*
 * Yields a MutablePersistentMap's values by unwrapping entries from MutableEntryIterator; remove
 * is forwarded to that delegate.
 */
package app.mapview

internal class MutableMapValueIterator<K, V>(map: MutablePersistentMap<K, V>) : MutableIterator<V> {

    private val delegate = MutableEntryIterator(map.node, map)

    override fun hasNext() = delegate.hasNext()

    override fun next() = delegate.next().value

    override fun remove() = delegate.remove()
}
