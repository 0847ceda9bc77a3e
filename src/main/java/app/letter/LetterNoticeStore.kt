/*
 * Persistence for the notice waiting to be shown: save it, read it back or discard it.
 */
package app.letter

import com.ixlatix.mvvm.letterPush.LetterNoticeModel

interface LetterNoticeStore {
    fun save(letterNotice: LetterNoticeModel)
    fun clear()
    fun get(): LetterNoticeModel?
}
