/*
 * Returns keys from a trie walk: it reads the current key, then calls next() and discards the
 * entry it returns.
 */
package app.mapview

internal class ReadOnlyKeyIterator<K, V>(map: PersistentHashMap<K, V>) : Iterator<K> {

    private val iterator = TrieIterator(map.rootNode, map.rootPath)

    override fun hasNext() = iterator.hasNext()

    override fun next(): K {
        val key = iterator.currentKey()
        iterator.next()
        return key as K
    }
}
