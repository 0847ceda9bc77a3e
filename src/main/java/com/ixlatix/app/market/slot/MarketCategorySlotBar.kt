/*
 * Shows a slimmer slot bar for a category tab, with only the slot text. It hides itself when the
 * slot is null, keeps the last slot in currentSlot and forwards taps on the whole bar to one
 * callback.
 */
package com.ixlatix.app.market.slot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.ui.helpers.bindClick

import com.ixlatix.client.databinding.ViewMarketCategorySlotBinding

import views.ViewVisibility

class MarketCategorySlotBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMarketCategorySlotBinding.inflate(LayoutInflater.from(context), this, true)

    var currentSlot: QuotesSlotUi? = null
        private set

    fun setSlot(slot: QuotesSlotUi?) {
        currentSlot = slot
        // Hiding on null leaves the earlier text in the hidden view.
        if (slot == null) {
            ViewVisibility.hide(this)
            return
        }
        ViewVisibility.show(this)
        binding.tvTabName.text = slot.content
    }

    fun setOnOpen(action: () -> Unit) {
        this.bindClick { action() }
    }
}
