/*
 * Keeps the pending notice in the app key-value cache under one fixed key, so each save replaces
 * the previous notice and clear removes it.
 */
package app.letter

import com.ixlatix.app.utils.CacheManager
import com.ixlatix.mvvm.letterPush.LetterNoticeModel

class SharedPrefsLetterNoticeStore : LetterNoticeStore {

    companion object {
        private const val KEY_LETTER_NOTICE = "LETTER_NOTICE"
    }

    override fun save(letterNotice: LetterNoticeModel) {
        CacheManager.getKeyValueCache().putObject(KEY_LETTER_NOTICE, letterNotice)
    }

    override fun clear() {
        CacheManager.getKeyValueCache().remove(KEY_LETTER_NOTICE)
    }

    override fun get(): LetterNoticeModel? {
        // Any exception from the read is logged and reported as no notice.
        try {
            return CacheManager.getKeyValueCache().getObject(KEY_LETTER_NOTICE, LetterNoticeModel::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

}
