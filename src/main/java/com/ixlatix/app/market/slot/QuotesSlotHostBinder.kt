/*
 * Wires slot bars to QuotesSlotViewModel inside fragments. Each bind method collects slot data on
 * the fragment's view lifecycle owner, pushes it into the bar and reports exposure. It also routes
 * taps to click tracking and deep-link navigation. The bottom bar uses a ViewModel scoped to its
 * own fragment. Category bars use the one owned by the nearest MarketXFragment ancestor, so bars
 * in nested fragments share one slot map. Both methods read viewLifecycleOwner, so they must be
 * called once the fragment's view exists.
 */
package com.ixlatix.app.market.slot

import androidx.fragment.app.Fragment
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider

import app.deeplink.DeepLinkRouter

import com.ixlatix.app.utils.ResourceStrings
import com.ixlatix.app.utils.UrlUtils
import com.ixlatix.mvp.ui.fragment.market.MarketXFragment

import kotlinx.coroutines.flow.collectLatest
import java.util.function.Supplier

object QuotesSlotHostBinder {

    @JvmStatic
    fun bindSlotBar(fragment: Fragment, bar: MarketBottomSlotBar, segment: Supplier<String>) {
        val viewModel = ViewModelProvider(fragment)[QuotesSlotViewModel::class.java]
        fragment.viewLifecycleOwner.launchWhenStarted {
            viewModel.slot.collectLatest { slot ->
                if (!fragment.isAdded || fragment.view == null) return@collectLatest
                bar.setSlot(slot)
                // An emission is tracked only while the fragment is resumed. The resume observer
                // below also tracks on every resume.
                if (fragment.isResumed) {
                    viewModel.trackBottomExpose(segment.get())
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                viewModel.trackBottomExpose(segment.get())
            }
        })
        bar.setOnOpen { onBottomOpen(bar, viewModel, segment, fragment) }
        bar.setOnClose { onBottomClose(viewModel, segment) }
    }

    @JvmStatic
    fun bindCategory(fragment: Fragment, bar: MarketCategorySlotBar, entryKey: String) {
        val viewModel = findViewModel(fragment)
        fragment.viewLifecycleOwner.launchWhenStarted {
            viewModel.slots.collectLatest { slots ->
                if (!fragment.isAdded || fragment.view == null) return@collectLatest
                // slots is keyed by the raw entryKey. A missing key yields null, which hides the
                // bar.
                val slot = slots[entryKey]
                bar.setSlot(slot)
                if (fragment.isResumed) {
                    viewModel.trackCategoryTabExpose(slot, resolveEntryKey(entryKey))
                }
            }
        }
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // Uses the slot last shown on the bar, which is null until the first emission
                // arrives.
                viewModel.trackCategoryTabExpose(bar.currentSlot, resolveEntryKey(entryKey))
            }
        })
        bar.setOnOpen { onCategoryOpen(bar, viewModel, entryKey, fragment) }
    }

    private fun onBottomOpen(
        bar: MarketBottomSlotBar,
        viewModel: QuotesSlotViewModel,
        segment: Supplier<String>,
        fragment: Fragment
    ) {
        // Does nothing when no slot is shown.
        val slot = bar.currentSlot ?: return
        viewModel.trackClick(slot, "bottom", segment.get())
        openUrl(fragment, slot.jumpUrl)
    }

    private fun onBottomClose(viewModel: QuotesSlotViewModel, segment: Supplier<String>) {
        viewModel.trackBottomClose(segment.get())
    }

    private fun onCategoryOpen(
        bar: MarketCategorySlotBar,
        viewModel: QuotesSlotViewModel,
        entryKey: String,
        fragment: Fragment
    ) {
        val slot = bar.currentSlot ?: return
        viewModel.trackClick(slot, "category_tab", resolveEntryKey(entryKey))
        openUrl(fragment, slot.jumpUrl)
    }

    /**
     * Walks from the fragment up through parentFragment. For example, a fragment two levels below
     * MarketXFragment is matched on the third check. If no ancestor matches, error throws
     * IllegalStateException.
     */
    private fun findViewModel(fragment: Fragment): QuotesSlotViewModel {
        var parent: Fragment? = fragment
        while (parent != null) {
            if (parent is MarketXFragment) {
                return ViewModelProvider(parent)[QuotesSlotViewModel::class.java]
            }
            parent = parent.parentFragment
        }
        error("QuotesSlotViewModel host missing")
    }

    private fun openUrl(fragment: Fragment, url: String?) {
        // A null or blank URL, or a fragment no longer attached to a context, ends the call
        // without navigating.
        val safeUrl = url?.trim()?.takeIf { it.isNotBlank() } ?: return
        val context = fragment.context ?: return
        DeepLinkRouter.openUrl(context, UrlUtils.resolveUrl(safeUrl))
    }

    private fun resolveEntryKey(entryKey: String): String {
        // The key is turned into its string only for tracking. The slot lookup keeps the raw key.
        return ResourceStrings.getString(entryKey)
    }
}
