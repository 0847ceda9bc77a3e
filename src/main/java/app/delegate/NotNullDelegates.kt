/*
 * Creates NotNullVar delegates, which throw if read before being set.
 */
package app.delegate

object NotNullDelegates {
    fun <T> notNull(): ReadWriteProperty<Any?, T> = NotNullVar()
}
