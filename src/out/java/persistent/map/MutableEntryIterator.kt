package persistent.map

import fh.Preconditions

/**
 * Iterates over the entries of a node in a mutable map.
 */
internal class MutableEntryIterator<K, V>(
    private val parentIterator: MapBuilder<K, V>) : NodeIterator<K, V, MutableMap.MutableEntry<K, V>>() {

    override fun next(): MutableMap.MutableEntry<K, V> {
        Preconditions.assert(hasBufferedEntry())

        setIndex(index + 2)

        // Each returned entry is given the builder passed in at construction, along with the key
        // and value read at index - 2 and index - 1.
        @Suppress("UNCHECKED_CAST")
        return MutableEntry(parentIterator, data[index - 2] as K, data[index - 1] as V)
    }
}
