/*
 * Declares a list whose add and addAll return a PersistentList, with a mutable Builder whose build
 * gives back one.
 */
package persistent.collections

interface PersistentList<out E> : ImmutableList<E> , ImmutableCollection<E>   {

    fun add(element : @UnsafeVariance E) : PersistentList<E>

    fun addAll(elements : Collection<@UnsafeVariance E>) : PersistentList<E>

    fun builder() : Builder<@UnsafeVariance E>

    interface  Builder<E> : MutableList<E> {

        fun build() : PersistentList<E>
    }
}
