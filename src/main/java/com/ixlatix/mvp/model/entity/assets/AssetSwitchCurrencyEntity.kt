/*
 * Selectable currency entry for a dialog list that exposes currency as its display field and
 * passes itself to DisplayFormatKt.formatDisplay for its formatted text.
 */
package com.ixlatix.mvp.model.entity.assets

import androidx.annotation.Keep

import com.ixlatix.uicomponents.dialog.DisplayItem
import com.ixlatix.uicomponents.dialog.DisplayFormatKt

@Keep
class AssetSwitchCurrencyEntity(
    val currency: String? = null,
    val isCheck: Boolean? = false
) : DisplayItem {

    override fun getDisplayField(): String? = this.currency

    override fun getFormatText(): String? {
        return DisplayFormatKt.formatDisplay(this)
    }
}
