/*
 * Source of notices; subscribe hands it the listener that should receive each one.
 */
package app.letter

fun interface LetterNoticeProducer {
    fun subscribe(listener: LetterNoticeListener)
}
