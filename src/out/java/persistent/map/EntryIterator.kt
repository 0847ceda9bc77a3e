/*
 * Yields each key and value pair of the current buffer as an immutable entry, stepping two slots
 * because keys and values alternate.
 */
package persistent.map

import fh.Preconditions

/**
 * Iterates over the entries of a node.
 */
internal class EntryIterator<out K, out V> : NodeIterator<K, V, Map.Entry<K, V>>() {
    override fun next(): Map.Entry<K, V> {
        Preconditions.assert(hasBufferedEntry())

        setIndex(index + 2)

        @Suppress("UNCHECKED_CAST")
        return ImmutableEntry(data[index - 2] as K, data[index - 1] as V)
    }
}
