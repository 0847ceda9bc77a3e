/*
 * Walks one node buffer with a single index, ix. Slots below keyCount are read two at a time as
 * key/value pairs, and slots from keyCount to the end are read one at a time as child nodes.
 * hasNext looks only at the pairs of the current buffer, and callers switch buffers through
 * setBuffer or resetBuffer.
 */
package persistent.map

import fh.Preconditions

/**
 * An iterator that iterates over the data entries and children nodes of a node.
 */
internal abstract class NodeIterator<out K, out V, out T> : Iterator<T> {
    protected var data: Array<Any?> = TrieNode.EMPTY.buffer
        private set
    private var keyCount = 0
    private var ix = 0

    fun currentKeyValue(): K {
        Preconditions.assert(hasBufferedEntry())
        @Suppress("UNCHECKED_CAST")
        return data[ix] as K
    }

    fun currentEntryValue(): TrieNode<out K, out V> {
        Preconditions.assert(hasNextNode())
        @Suppress("UNCHECKED_CAST")
        return data[ix] as TrieNode<out K, out V>
    }

    protected val index: Int get() = ix

    fun hasBufferedEntry(): Boolean = ix < keyCount

    override fun hasNext(): Boolean = hasBufferedEntry()

    fun hasNextNode(): Boolean {
        Preconditions.assert(ix >= keyCount)
        return ix < data.size
    }

    fun skipEntry() {
        Preconditions.assert(hasBufferedEntry())
        ix += 2
    }

    fun skipNode() {
        Preconditions.assert(hasNextNode())
        ++ix
    }

    fun resetBuffer(buffer: Array<Any?>, keyCount: Int) {
        setBuffer(buffer, keyCount, 0)
    }

    /**
     * Passing ix lets iteration resume mid-buffer, while resetBuffer always starts at slot 0.
     */
    fun setBuffer(buffer: Array<Any?>, keyCount: Int, ix: Int) {
        this.data = buffer
        this.keyCount = keyCount
        this.ix = ix
    }

    protected fun setIndex(index: Int) {
        ix = index
    }
}
