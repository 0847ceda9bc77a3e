/*
 * Walks the map's trie from its root node and path, and pairs each value with the key taken from
 * currentKey() before next() is called.
 */
package app.mapview

import persistent.map.ImmutableEntry

internal class ReadOnlyEntryIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<Map.Entry<K, V>> {

    private val iterator = TrieIterator(map.rootNode, map.rootPath)

    override fun hasNext() = iterator.hasNext()

    override fun next(): Map.Entry<K, V> {
        val key = iterator.currentKey() as K
        val value = iterator.next().value
        return ImmutableEntry(key, value)
    }
}
