/*
 * Exposes the futures asset list for display, filtered by a shared hide-small-assets flag. The
 * list is recomputed whenever the singleton store's asset snapshot or its flag emits. stateIn
 * starts collecting eagerly in viewModelScope, with an empty list as the first value. The
 * companion reads and writes the flag on that same store, so a change reaches every instance
 * observing it.
 */
package com.ixlatix.mvvm.future

import androidx.lifecycle.viewModelScope
import app.viewmodel.silent.SilentErrorViewModel
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity
import com.ixlatix.utilslib.DecimalUtils
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class FuturesTradeAssetsViewModel : SilentErrorViewModel() {

    private val assetStore = FuturesMultiAssetStore.getInstance()

    /**
     * A null bundle or null asset entity yields an empty list.
     */
    val assetsState: StateFlow<List<FuturesItemEntity>> = combine(
        assetStore.assetSnapshot,
        assetStore.hideSmallAssets
    ) { bundle, hideSmall ->
        val filtered = if (hideSmall) {
            (bundle?.assetEntity?.assets ?: emptyList()).filterNot { item ->
                shouldHideItem(item)
            }
        } else {
            bundle?.assetEntity?.assets ?: emptyList()
        }
        filtered
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    companion object {
        @JvmStatic
        fun isAssetsHidden(): Boolean {
            return FuturesMultiAssetStore.getInstance().hideSmallAssets.value
        }

        @JvmStatic
        fun setAssetsHidden(hide: Boolean) {
            FuturesMultiAssetStore.getInstance().setHideSmallAssets(hide)
        }

        // Small assets: a numeric contributed margin in the range [0, 1)
        private fun shouldHideItem(item: FuturesItemEntity): Boolean {
            val contributeMarginAmount = item.contributeMarginAmount
            // Non-numeric and negative amounts stay visible. For example, "0.5" is hidden, while
            // "-0.2", "1" and "abc" are kept.
            if (!DecimalUtils.isNumeric(contributeMarginAmount)) {
                return false
            }
            if (DecimalUtils.compare(contributeMarginAmount, DecimalUtils.ZERO) < 0) {
                return false
            }
            if (DecimalUtils.compare(contributeMarginAmount, "1") < 0) {
                return true
            }
            return false
        }
    }
}
