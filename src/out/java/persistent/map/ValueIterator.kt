package persistent.map

import fh.Preconditions

/**
 * Iterates over the values of a map.
 */
internal class ValueIterator<out K, out V> : NodeIterator<K, V, V>() {
    override fun next(): V {
        Preconditions.assert(hasBufferedEntry())

        setIndex(index + 2)

        // The value slot follows its key, so it sits at index - 1 after the move.
        @Suppress("UNCHECKED_CAST")
        return data[index - 1] as V
    }
}
