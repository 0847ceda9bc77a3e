package persistent.map

import fh.Preconditions

/**
 * Iterates over the keys of a map.
 */
internal class KeyIterator<out K, out V> : NodeIterator<K, V, K>() {
    override fun next(): K {
        Preconditions.assert(hasBufferedEntry())

        // The index moves past the key and value, so the key read is at index - 2.
        setIndex(index + 2)

        @Suppress("UNCHECKED_CAST")
        return data[index - 2] as K
    }
}
