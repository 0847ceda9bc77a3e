package persistent.internal

/**
 * Entry lookups of the persistent maps, answered by the map itself instead of by iterating.
 */
object PersistentMapEntries {
    /** True when the map holds the entry's key with an equal value (a null value needs the key present). */
    @JvmStatic
    fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean =
        map[element.key]?.let { it == element.value }
            ?: (element.value == null && map.containsKey(element.key))
}
