/*
 * An immutable, serializable pairing of a type string with the text shown for it in a DisplayItem
 * list.
 */
package com.ixlatix.app.assets.bo

import androidx.annotation.Keep
import com.ixlatix.uicomponents.dialog.DisplayItem
import java.io.Serializable

@Keep
data class TypeBo(val type: String, private val displayText: String) : DisplayItem,
    Serializable {
    override fun getDisplayField(): String = displayText

    override fun getFormatText(): String? = null
}
