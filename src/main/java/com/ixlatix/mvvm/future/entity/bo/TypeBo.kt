/*
 * Pairs a type key with its display text for DisplayItem dialogs, and formats the text through
 * DisplayFormatKt.
 */
package com.ixlatix.mvvm.future.entity.bo

import androidx.annotation.Keep
import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.uicomponents.dialog.DisplayFormatKt

@Keep
class TypeBo(
    val type: String,
    private val displayText: String,
) : DisplayItem {
    override fun getDisplayField(): String = displayText

    override fun getFormatText(): String? = DisplayFormatKt.formatDisplay(this)
}
