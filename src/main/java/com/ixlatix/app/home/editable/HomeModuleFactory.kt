/*
 * Maps each home module model to the fragment that renders it and to the padding around its grid
 * cell, keyed on the module's string id and its card size. createFragment and getModuleInsets
 * switch on the same set of ids, and both throw IllegalArgumentException for any other id. A new
 * module id therefore has to be added to both, or the item decoration throws when it lays that
 * cell out. Large cards get the default full-width insets, while small FEAR_GREED and HOT_SECTOR
 * cards take column-dependent insets from spanInsets.
 */
package com.ixlatix.app.home.editable

import androidx.fragment.app.Fragment

import com.ixlatix.app.feargreed.FearGreedIndexCardFragment
import com.ixlatix.app.feargreed.FearGreedIndexSmallCardFragment
import com.ixlatix.app.home.announcement.HomeAnnouncementFragment
import com.ixlatix.app.home.assets.HomeAssetsBlockFragment
import com.ixlatix.app.home.banner.HomeBannerFragment
import com.ixlatix.app.home.editable.bubble.HomeModuleTipFragmentA
import com.ixlatix.app.home.editable.bubble.HomeModuleTipFragmentB
import com.ixlatix.app.home.editable.model.CardSize
import com.ixlatix.app.home.editable.model.HomeBubble
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.app.home.alrovex.AlroVexFragment
import com.ixlatix.app.home.markettrands.MarketTrendFragment
import com.ixlatix.app.home.morefucntion.HomeFeaturesFragment
import com.ixlatix.app.home.proxyboard.ProxyBoardFragment
import com.ixlatix.app.home.rank.HomeRankFragment
import com.ixlatix.app.home.rank.RankConfig
import com.ixlatix.app.home.rewards.HomeRewardsBlockFragment
import app.home2.ModulePadding
import views.DimenUtils

object HomeModuleFactory {
    /**
     * Shared inset of 16dp on both horizontal sides and 8dp on top and bottom, converted to pixels
     * on each call.
     */
    private fun defaultInsets(): ModulePadding {
        val horizontal = DimenUtils.dpToPx(16)
        val vertical = DimenUtils.dpToPx(8)
        return ModulePadding(horizontal, horizontal, vertical, vertical)
    }

    // Half-width cards: the outer edge gets the wide inset, the inner edge the narrow one
    private fun spanInsets(spanIndex: Int): ModulePadding {
        // Example: spanIndex 0 passes 16dp first and 8dp second, and any nonzero index swaps them.
        // Two small cards in one row therefore mirror each other, and top and bottom stay fixed at
        // 8dp.
        val outer = DimenUtils.dpToPx(16)
        val gap = DimenUtils.dpToPx(8)
        return if (spanIndex == 0) {
            ModulePadding(outer, gap, gap, gap)
        } else {
            ModulePadding(gap, outer, gap, gap)
        }
    }

    /**
     * Builds a new fragment for the module on every call. Location is passed only to the small
     * fear-greed card and to the hot sector fragment.
     */
    fun createFragment(model: HomeModule, location: HomeModuleLocation): Fragment {
        // Any size other than LARGE is treated as small here.
        val isLarge = model.size == CardSize.LARGE
        return when (model.id) {
            "HOME_REWARDS" -> HomeRewardsBlockFragment.create()
            "ANNOUNCEMENT" -> HomeAnnouncementFragment()
            "FEAR_GREED" -> {
                if (isLarge) {
                    FearGreedIndexCardFragment.newInstance()
                } else {
                    FearGreedIndexSmallCardFragment.newInstance(location)
                }
            }
            "HOT_SECTOR" -> AlroVexFragment.create(isLarge, location)
            "ADD_TILE" -> HomeAddWidgetItemFragment.newInstance()
            "HOME_ASSETS" -> HomeAssetsBlockFragment.newInstance()
            "HOME_BANNER" -> HomeBannerFragment()
            "HOME_TIP" -> if (model.tipVariant == HomeBubble.B) {
                HomeModuleTipFragmentB.newInstance()
            } else {
                HomeModuleTipFragmentA.newInstance()
            }
            "MARKET_TRENDS" -> MarketTrendFragment()
            "HOME_FEATURES" -> HomeFeaturesFragment.newInstance(
                page = "home_page",
                spacialSpanEanble = true
            )
            "PROXY_BOARD" -> ProxyBoardFragment.newInstance()
            "RANKING" -> HomeRankFragment.newInstance(
                if (isLarge) {
                    RankConfig.Large
                } else {
                    RankConfig.Small
                }
            )
            else -> throw IllegalArgumentException("Unknown module id: ${model.id}")
        }
    }

    /**
     * spanIndex only matters for small FEAR_GREED and HOT_SECTOR cards, and every other id ignores
     * it.
     */
    fun getModuleInsets(model: HomeModule, spanIndex: Int): ModulePadding {
        val isLarge = model.size == CardSize.LARGE
        return when (model.id) {
            "HOME_REWARDS" -> {
                // Rewards block: 16dp on both sides, 12dp on top and 8dp on the bottom.
                ModulePadding(
                    paddingStart = DimenUtils.dpToPx(16),
                    paddingEnd = DimenUtils.dpToPx(16),
                    paddingTop = DimenUtils.dpToPx(12),
                    paddingBottom = DimenUtils.dpToPx(8)
                )
            }
            "ANNOUNCEMENT" -> defaultInsets()
            "FEAR_GREED" -> if (isLarge) {
                defaultInsets()
            } else {
                spanInsets(spanIndex)
            }
            "HOT_SECTOR" -> if (isLarge) {
                defaultInsets()
            } else {
                spanInsets(spanIndex)
            }
            "ADD_TILE" -> defaultInsets()
            "HOME_ASSETS" -> ModulePadding(0, 0, 0, 0)
            "HOME_BANNER" -> ModulePadding(
                paddingStart = DimenUtils.dpToPx(0),
                paddingEnd = DimenUtils.dpToPx(0),
                paddingTop = DimenUtils.dpToPx(0),
                paddingBottom = DimenUtils.dpToPx(0)
            )
            "HOME_TIP" -> ModulePadding(
                paddingStart = DimenUtils.dpToPx(0),
                paddingEnd = DimenUtils.dpToPx(0),
                paddingTop = DimenUtils.dpToPx(8),
                paddingBottom = DimenUtils.dpToPx(0)
            )
            "MARKET_TRENDS" -> defaultInsets()
            "HOME_FEATURES" -> defaultInsets()
            "PROXY_BOARD" -> defaultInsets()
            "RANKING" -> defaultInsets()
            else -> throw IllegalArgumentException("Unknown module id: ${model.id}")
        }
    }
}
