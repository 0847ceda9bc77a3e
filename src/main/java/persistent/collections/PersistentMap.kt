/*
 * Declares a read-only map whose put returns a PersistentMap, with a Builder that build turns back
 * into one.
 */
package persistent.collections

interface PersistentMap<K , out V> : Map<K ,V> {

    interface Builder<K , V> : MutableMap<K , V> {
        fun build() : PersistentMap<K ,V>
    }

    fun put(key : K ,  value : @UnsafeVariance V) : PersistentMap<K , V>

    fun builder() : Builder<K , @UnsafeVariance V>
}
