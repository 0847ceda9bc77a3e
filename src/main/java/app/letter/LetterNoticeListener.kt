/*
 * A single-method callback that receives each notice model a producer emits.
 */
package app.letter

import com.ixlatix.mvvm.letterPush.LetterNoticeModel

fun interface LetterNoticeListener {
    fun onNotice(model: LetterNoticeModel)
}
