/*
 * Builds node buffers where key/value pairs sit in alternating slots ahead of child nodes. Each
 * function returns a fresh array sized for its change and leaves the input unmodified.
 * indexSegment extracts the 5 bits of index starting at bit shift.
 */
package persistent.map

internal fun insertEntry(
    array: Array<Any?>,
    keyIndex: Int,
    key: Any?,
    value: Any?): Array<Any?> = copyWithInsertedEntry(array, keyIndex, key, value)

internal fun removeEntry(
    array: Array<Any?>,
    keyIndex: Int): Array<Any?> = copyWithoutEntry(array, keyIndex)

internal fun removeNode(
    array: Array<Any?>,
    nodeIndex: Int): Array<Any?> = copyWithoutNode(array, nodeIndex)

internal fun replaceEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    node: TrieNode<*, *>): Array<Any?> = copyReplacingEntryWithNode(array, keyIndex, nodeIndex, node)

internal fun insertEntryBeforeNodes(
    array: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: Any?,
    value: Any?): Array<Any?> = copyWithInsertedEntryAtNodes(array, nodeIndex, keyIndex, key, value)

/**
 * For example, index 100 with shift 5 gives (100 shr 5) and 31 = 3, and with shift 0 it gives 100
 * and 31 = 4.
 */
internal fun indexSegment(
    index: Int,
    shift: Int): Int = (index shr shift) and 0x1f

/**
 * 复制一个 [array] 并插入键值对在 [keyIndex] 的位置.
 */
private fun <K,V> copyWithInsertedEntry(
    array: Array<Any?>,
    keyIndex: Int,
    key: K,
    value: V): Array<Any?> {
    // For example, [k0, v0, n0] with keyIndex 2 becomes [k0, v0, key, value, n0].
    val result = arrayOfNulls<Any?>(array.size + 2)
    array.copyInto(result, 0, 0, keyIndex)
    array.copyInto(result, keyIndex + 2, keyIndex, array.size)
    result[keyIndex] = key
    result[keyIndex + 1] = value
    return result
}

/**
 * 复制一个数组 [array] 并删除在 [keyIndex] 位置的键值对.
 */
private fun copyWithoutEntry(
    array: Array<Any?>,
    keyIndex: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 2)
    array.copyInto(result, 0, 0, keyIndex)
    array.copyInto(result, keyIndex, keyIndex + 2, array.size)
    return result
}

/**
 * 复制一个数组 [array] 并删除在 [nodeIndex] 位置的树节点.
 */
private fun copyWithoutNode(
    array: Array<Any?>,
    nodeIndex: Int): Array<Any?> {
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, 0, 0, nodeIndex)
    array.copyInto(result, nodeIndex, nodeIndex + 1, array.size)
    return result
}

/**
 * 通过复制一份数组 [array] 用树节点 [node] 替换键值对
 * 在位置 [keyIndex] 和 [nodeIndex].
 */
private fun copyReplacingEntryWithNode(
    array: Array<Any?>,
    keyIndex: Int,
    nodeIndex: Int,
    node: TrieNode<*, *>): Array<Any?> {
    // Dropping the pair frees two slots and the node takes one, so the result is one shorter.
    // Since nodeIndex refers to the input, the node lands at nodeIndex - 2. For example, [k0, v0,
    // k1, v1, n0] with keyIndex 0 and nodeIndex 4 gives [k1, v1, node, n0].
    val result = arrayOfNulls<Any?>(array.size - 1)
    array.copyInto(result, 0, 0, keyIndex)
    array.copyInto(result, keyIndex, keyIndex + 2, nodeIndex)
    result[nodeIndex - 2] = node
    array.copyInto(result, nodeIndex - 1, nodeIndex, array.size)
    return result
}

/**
 * 通过复制一份数组 [array] 删除在 [nodeIndex] 位置的树节点并
 * 且插入一个键值对在 [keyIndex] 位置.
 */
private fun<K, V> copyWithInsertedEntryAtNodes(
    array: Array<Any?>,
    nodeIndex: Int,
    keyIndex: Int,
    key: K,
    value: V): Array<Any?> {
    val result = array.copyOf(array.size + 1)
    // The tail after the dropped node moves first because the next copy can write into its old
    // slot at nodeIndex + 1. For example, [k0, v0, n0, n1] with nodeIndex 2 and keyIndex 0 becomes
    // [key, value, k0, v0, n1].
    result.copyInto(result, nodeIndex + 2, nodeIndex + 1, array.size)
    result.copyInto(result, keyIndex + 2, keyIndex, nodeIndex)
    result[keyIndex] = key
    result[keyIndex + 1] = value
    return result
}
