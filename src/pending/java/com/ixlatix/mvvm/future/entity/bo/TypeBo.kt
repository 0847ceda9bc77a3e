package com.ixlatix.mvvm.future.entity.bo

import androidx.annotation.Keep
import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.uicomponents.dialog.formatDisplay

@Keep
class TypeBo(
    val type: String,
    private val displayText: String,
) : DisplayItem {
    /**
     * The dialog shows displayText, while type carries the value.
     */
    override val displayField: String get() = displayText

    override fun getFormatText(): String = formatDisplay(this)
}
