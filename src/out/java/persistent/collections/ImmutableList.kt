/*
 * Gives every ImmutableList a subList that returns a read-only view over the source list instead
 * of a copy.
 */
package persistent.collections

import app.checks.IndexChecks

interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {

    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> = SubList(this, fromIndex, toIndex)

    private class SubList<out E>(private val source: ImmutableList<E>, private val fromIndex : Int,
        private val toIndex : Int) : AbstractList<E>(), ImmutableList<E> {

        init {
            IndexChecks.checkRange(fromIndex , toIndex , source.size)
        }

        // The size is fixed at construction, so the view assumes the source never changes size.
        override val size: Int = toIndex - fromIndex

        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            IndexChecks.checkRange(fromIndex , toIndex , size)
            // Offsets are relative to this view: subList(1, 3) on a view starting at 4 covers
            // source indices 5 and 6.
            return SubList(source , this.fromIndex + fromIndex , this.fromIndex + toIndex)
        }

        override fun get(index: Int): E {
            IndexChecks.checkElementIndex(index , size)
            // Each index is checked against the view's own size first, then shifted into the
            // source.
            return source[fromIndex + index]
        }
    }
}
