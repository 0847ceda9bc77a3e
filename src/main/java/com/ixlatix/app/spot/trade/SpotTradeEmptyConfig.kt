/*
 * Describes what the spot trade empty state offers: an optional subtitle key and an optional
 * shortcut made of an icon and a label key.
 */
package com.ixlatix.app.spot.trade

import androidx.annotation.DrawableRes
import com.ixlatix.client.R

data class SpotTradeEmptyConfig(
    val subtitleKey: String? = null,
    @param:DrawableRes val shortcutIconRes: Int? = null,
    val shortcutLabelKey: String? = null,
) {
    /**
     * The shortcut needs both the icon and the label; if either is null, it counts as unavailable.
     */
    fun isShortcutAvailable(): Boolean = shortcutIconRes != null && shortcutLabelKey != null

    companion object {
        fun forRecurringAvailability(recurringConfigsAvailable: Boolean): SpotTradeEmptyConfig {
            // Without recurring configs every field is null, so there is neither a subtitle nor a
            // shortcut.
            return if (recurringConfigsAvailable) createRedeemAnytimeConfig() else SpotTradeEmptyConfig()
        }

        fun createRedeemAnytimeConfig() = SpotTradeEmptyConfig(
            subtitleKey = "ob_spot_recurring_buy_guide_redeem_anytime_title",
            shortcutIconRes = R.drawable.ui_icon_1above_arrow_14,
            shortcutLabelKey = "ob_spot_recurring_buy"
        )
    }
}
