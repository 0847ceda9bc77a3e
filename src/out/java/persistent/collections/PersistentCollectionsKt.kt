/*
 * Factory and conversion helpers that return an instance that is already persistent as it is and
 * otherwise build a new one from empty.
 */
package persistent.collections

import app.mapview.TrieMap
import app.mapview.TrieMapBuilder
import app.vector.Vectors

fun <T> emptyPersistentList(): PersistentList<T> = Vectors.empty()

fun <K , V> emptyPersistentMap(): PersistentMap<K , V > = TrieMap.empty()

/**
 * Collections go straight to addAll, while other iterables, which expose no size, go through a
 * builder.
 */
fun <T> PersistentList<T>.addAllTo(elements: Iterable<T>) : PersistentList<T> =
    if (elements is Collection<T>) {
        addAll(elements)
    }else {
        builder().apply {
            addAll(elements)
        }.build()
    }

fun <T> Iterable<T>.toPersistentList() : PersistentList<T> =
    when (this) {
        is PersistentList  -> this
        is PersistentList.Builder -> build()
        else -> emptyPersistentList<T>().addAllTo(this)
    }

/**
 * A builder is finished with build, and any other map is copied into an empty TrieMap.
 */
fun <K , V> Map<K , V>.toPersistentMap() : PersistentMap<K , V> = when (this) {
    is TrieMap -> this
    is TrieMapBuilder -> this.build()
    else -> TrieMap.empty<K , V>().putAll(this)
}
