/*
 * Holds a notice whose constructor fields may all be null, with displayConfig kept as a plain
 * string.
 */
package com.ixlatix.mvvm.letterPush

import androidx.annotation.Keep

@Keep
data class LetterNoticeModel(
    val message: String?,
    val content: String?,
    val linkAddressApp: String?,
    val displayConfig: String?,
    val backstageId: Int?,
    val id: String?,
    val linkedTitleApp: String?,
    val pushCopywriting: String?,
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and it stays null until
     * assigned.
     */
    var appShowPage:List<String>? = null
}
