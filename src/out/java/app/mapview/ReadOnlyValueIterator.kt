/*
 * Walks the map's trie and returns only the value of each entry.
 */
package app.mapview

class ReadOnlyValueIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<V> {

    private val iterator = TrieIterator(map.rootNode, map.rootPath)

    override fun hasNext() = iterator.hasNext()

    override fun next(): V = iterator.next().value
}
