/*
 * Shows news titles in a scrolling marquee fed by the activity-scoped KLineNewsViewModel, and
 * reports banner exposure and item clicks. Attaching to a window starts one collection of
 * bannerNewsFlow, which runs only while the lifecycle owner is at least STARTED. Detaching cancels
 * that collection and resets the exposure state. Each emitted list rebuilds the marquee only when
 * its ordered news ids change, and hides the view when the list is empty.
 */
package com.ixlatix.app.kline.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.marquee.MarqueeTextProvider
import com.ixlatix.client.databinding.ViewKlineNewsBannerBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import views.setVisible

/**
 * K线终端滚动 Banner：绑定 [KLineNewsViewModel.getBannerNewsState]。
 */
class KLineNewsBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val binding = ViewKlineNewsBannerBinding.inflate(LayoutInflater.from(context), this, true)

    private var viewModel: KLineNewsViewModel? = null
    /**
     * Non-null and active while collecting, so repeated attaches do not start a second collector.
     */
    private var streamJob: Job? = null
    /**
     * Compared as an ordered list, so [1, 2] followed by [2, 1] rebuilds the marquee, while the
     * same ids in the same order keep the current items.
     */
    private var boundNewsIds: List<Long> = emptyList()
    /**
     * Reset on detach, so re-attaching with a non-empty list reports exposure again.
     */
    private var lastVisibleFingerprint: Boolean = false

    init {
        orientation = HORIZONTAL
        binding.root.setOnClickListener {
            // Passes no item, so resolveNewsDto falls back to looking up the current index in the
            // flow's value.
            trackItemClick(binding.announcements.currentMarqueeIndex, null)
        }

        binding.announcements.setOnItemClickListener { index, item ->
            trackItemClick(index, item)
        }
    }

    private fun showMarquee(list: List<KLineNewsDto>) {
        val items = list.map { BannerMarqueeItem(it) }
        binding.announcements.setMarqueeItems(items)
    }

    private fun bindViewModelIfNeeded() {
        if (streamJob?.isActive == true) return
        // If there is no lifecycle owner or the context is not a FragmentActivity, nothing is
        // bound and clicks are ignored until a later attach succeeds.
        val lifecycleOwner = findViewTreeLifecycleOwner() ?: return
        val fragmentActivity = context as? FragmentActivity ?: return
        val vm = ViewModelProvider(fragmentActivity)[KLineNewsViewModel::class.java]
        viewModel = vm
        streamJob = lifecycleOwner.lifecycleScope.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest cancels an unfinished block when a newer list arrives.
                    vm.bannerNewsFlow.collectLatest { list ->
                        val ids = list.map { it.newsId }
                        if (ids != boundNewsIds) {
                            showMarquee(list)
                            boundNewsIds = ids
                        }
                        val visible = list.isNotEmpty()
                        setVisible(this@KLineNewsBannerView, visible)
                        // 仅「无条 → 有条」时上报曝光，避免重复计数
                        if (visible && !lastVisibleFingerprint) {
                            vm.reportExposure()
                        }
                        lastVisibleFingerprint = visible
                    }
                }
            }
        }
    }

    private fun trackItemClick(index: Int, item: MarqueeTextProvider?) {
        val vm = viewModel ?: return
        val dto = resolveNewsDto(index, item) ?: return
        val pair = vm.pairName
        // Analytics needs a pair name, but the refresh below runs either way.
        if (pair.isNotEmpty()) {
            KLineNewsAnalytics.trackCarouselClick(pair, vm.marketKey, dto.newsId)
        }
        vm.requestRefresh()
    }

    private fun resolveNewsDto(index: Int, item: MarqueeTextProvider?): KLineNewsDto? {
        return when (item) {
            is BannerMarqueeItem -> item.data
            else -> viewModel?.bannerNewsFlow?.value?.getOrNull(index)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        bindViewModelIfNeeded()
    }

    override fun onDetachedFromWindow() {
        streamJob?.cancel()
        streamJob = null
        lastVisibleFingerprint = false
        super.onDetachedFromWindow()
    }

    private data class BannerMarqueeItem(val data: KLineNewsDto) : MarqueeTextProvider {
        /**
         * A null title shows as empty text.
         */
        override fun getMarqueeDisplayText(): String = data.title.orEmpty()
    }
}
