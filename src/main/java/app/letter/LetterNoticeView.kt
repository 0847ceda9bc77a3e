/*
 * Screen surface for notices; canShow judges whether a given notice, possibly null, may be on
 * screen.
 */
package app.letter

import com.ixlatix.mvvm.letterPush.LetterNoticeModel

interface LetterNoticeView {
    fun show(letterNotice: LetterNoticeModel)
    fun hide()
    fun canShow(current: LetterNoticeModel?) : Boolean
}
