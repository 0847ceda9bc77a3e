/*
 * Stores a set in one of three layouts chosen by size: the bare element when it holds one, an
 * array for two to four, and a LinkedHashSet from five up. The size field decides how the untyped
 * elements field is cast in contains, add and iterator, so size and layout must change together.
 * Elements are only ever added. The single and array iterators throw on remove, and clear resets
 * the set to empty.
 */
package app.lanvoro

import java.util.Collections
import kotlin.collections.AbstractMutableSet

/**
 * Set that keeps a single element as is, up to four elements in an array
 * and more than four in a LinkedHashSet.
 */
class SmallSet<T> private constructor() : AbstractMutableSet<T>() {
  /**
   * Holds null, the lone element, an Array or a MutableSet, and is only meaningful when read
   * together with size.
   */
  private var elements: Any? = null
  override var size = 0

  override fun contains(element: T): Boolean =
    when {
      size == 0 -> false
      // A single stored element is compared with ==, so equality uses equals.
      size == 1 -> elements == element
      size < 5 -> (elements as Array<T>).contains(element)
      else -> (elements as Set<T>).contains(element)
    }

  override fun add(element: T): Boolean {
    when {
      size == 0 -> {
        elements = element
      }

      size == 1 -> {
        elements = when {
          elements == element -> return false
          else -> arrayOf(elements, element)
        }
      }

      size < 5 -> {
        // A duplicate returns before size changes. Otherwise the array grows by one copy: at size
        // 2, copyOf(3) leaves index 2 free for the new element.
        elements = when {
          (elements as Array<T>).contains(element) -> return false
          // Adding a fifth distinct element copies the four array entries into a LinkedHashSet,
          // which keeps insertion order.
          size == 4 -> linkedSetOf(*(elements as Array<T>)).apply { add(element) }
          else -> (elements as Array<T>).copyOf(size + 1).also { it[it.size - 1] = element }
        }
      }

      else -> {
        elements = when {
          // MutableSet.add reports duplicates, so a false result returns before the count is
          // bumped.
          !(elements as MutableSet<T>).add(element) -> return false
          else -> elements
        }
      }
    }

    ++size
    return true
  }

  override fun clear() {
    elements = null
    size = 0
  }

  override fun iterator(): MutableIterator<T> = when {
    size == 0 -> Collections.emptySet<T>().iterator()
    size == 1 -> SingleIterator(elements as T)
    size < 5 -> ArrayIterator(elements as Array<T>)
    else -> (elements as MutableSet<T>).iterator()
  }

  companion object {
    /**
     * Creates an empty instance.
     */
    @JvmStatic
    fun <T> empty(): SmallSet<T> = SmallSet()

    /**
     * Creates an SmallSet instance containing elements from [collection].
     */
    fun <T> fromCollection(collection: Collection<T>): SmallSet<T> {
      val set = SmallSet<T>()
      // addAll drops duplicates, so the resulting size can be smaller than the collection's size.
      set.addAll(collection)
      return set
    }
  }

  private class ArrayIterator<T>(os: Array<T>) : MutableIterator<T> {
    private val delegate = os.iterator()
    fun unsupported(): Nothing = throw UnsupportedOperationException()
    override fun hasNext() = delegate.hasNext()
    override fun next() = delegate.next()
    override fun remove() = unsupported()
  }

  private class SingleIterator<T>(private val value: T) : MutableIterator<T> {
    private var pending = true
    fun unsupported(): Nothing = throw UnsupportedOperationException()
    override fun hasNext() = pending
    override fun next(): T = when {
      pending -> {
        pending = false
        value
      }
      else -> throw NoSuchElementException()
    }

    override fun remove() = unsupported()
  }
}
