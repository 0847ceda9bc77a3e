/*
 * Drives the top of the spot trading screen: the spot and futures labels, a restricted-region
 * notice and a scrolling marquee fed by TradeMarqueeManager. Construction runs three setup steps
 * in order, and the marquee step registers marqueeListener against the fragment lifecycle. Marquee
 * visibility combines hasMarqueeData with the manager's closed flag, and release unregisters the
 * listener.
 */
package app.spot

import android.os.Bundle
import app.analytics.AnalyticsFacade
import app.guide.GuideHelper
import app.spot.actionbar.SpotPresenter
import app.theme.ThemeColors
import app.ui.helpers.bindClick
import app.ui.helpers.setTextFromKey
import com.ixlatix.app.MainActivity
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.spot.trade.SpotViewModel
import com.ixlatix.app.utils.AppSession
import com.ixlatix.app.utils.TradeMarqueeManager
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.databinding.FragmentSpotBinding
import com.ixlatix.client.databinding.LayoutTradeMarqueeBinding
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment
import com.ixlatix.uicomponents.marqueeview.MarqueeView
import views.ViewVisibility

class SpotTradePresenter(
    _spotBinding: FragmentSpotBinding?,
    parentFragment: SpotFragment,
    viewModel: SpotViewModel
) : SpotPresenter(parentFragment, viewModel) {

    private var binding: FragmentSpotBinding? = _spotBinding
    private var marqueeBinding: LayoutTradeMarqueeBinding? = _spotBinding?.marqueeBinding
    /**
     * These non-null copies are taken at construction, so a null binding or marquee binding throws
     * a NullPointerException when the presenter is created.
     */
    private val spotBinding: FragmentSpotBinding = binding!!
    private val activeMarqueeBinding: LayoutTradeMarqueeBinding = marqueeBinding!!
    private var hasMarqueeData = false

    /**
     * Declared above the init block so it is already initialized when setupMarquee passes it to
     * TradeMarqueeManager.show; Kotlin runs property initializers and init blocks in source order.
     */
    private val marqueeListener = object : TradeMarqueeManager.MarqueeCallback("spot") {
        override fun onDataChanged(data: List<MarqueeView.MarqueeItem>?) {
            // Set before refreshing so the posted visibility check sees the new value. An empty or
            // null list hides the bar but leaves the previously set items in the view.
            hasMarqueeData = !data.isNullOrEmpty()
            val b = activeMarqueeBinding
            if (fragment.isResumed) refreshMarqueeVisibility()
            if (GuideHelper.getInstance().isGuideNeeded) {
                b.linearLayout.post { showGuide() }
            }
            if (!data.isNullOrEmpty()) {
                b.marqueeView.setMarqueeItems(data)
            }
        }

        private fun showGuide() {
            GuideHelper.getInstance().show()
        }
    }

    init {
        bindEntryButtons()
        updateNotice()
        setupMarquee()
    }

    private fun bindEntryButtons() {
        val b = spotBinding
        b.textSecond.setTextFromKey("ob_spot")
        b.textFirst.setTextFromKey("ob_contract")
        b.textFirst.bindClick { openFuturesTab() }
    }

    private fun openFuturesTab() {
        // Does nothing when the host activity is not MainActivity, and no analytics event is sent
        // in that case.
        val ma = fragment.activity as? MainActivity ?: return
        val params = AnalyticsBusinessEventParams().apply {
            eventName = "\u4ea4\u6613\u9875\u9876\u90e8\u5408\u7ea6 Tab \u70b9\u51fb"
            tabName = "FUTURES"
        }
        AnalyticsFacade.track("App_Trade_SpotFutures_Tab_Click", params)
        ma.switchToFuturesTab(Bundle())
    }
    
    private fun setupMarquee() {
        val b = activeMarqueeBinding
        // When the manager says not to show the marquee, the bar stays hidden and no listener or
        // link callback is registered, so onDataChanged is never triggered from here.
        if (!TradeMarqueeManager.shouldShowMarquee()) {
            ViewVisibility.hide(b.linearLayout)
            return
        }
        
        b.marqueeView.setMarqueeViewCallback(object : MarqueeView.UrlCallback {
            override fun onLinkClick(url: String?) {
                if (!url.isNullOrEmpty()) {
                    WebActivity.start(fragment.requireActivity(), null, url)
                }
            }
        })
        
        TradeMarqueeManager.show(fragment.lifecycle, marqueeListener)
        b.imageView.setOnClickListener { ViewVisibility.hide(b.linearLayout); TradeMarqueeManager.closeMarquee() }
    }
    
    fun bindTabLayout() {
        val tab = spotBinding.tabLayout
        GuideHelper.getInstance().showTabGuide(fragment, tab)
    }
    
    fun hideMarquee() {
        ViewVisibility.hide(activeMarqueeBinding.linearLayout)
    }
    
    fun refreshMarqueeVisibility() {
        // Posted to the view's queue so the check runs after pending view work; the bar shows only
        // when there is data and the manager does not report it closed.
        activeMarqueeBinding.linearLayout.post {
            ViewVisibility.setVisible(activeMarqueeBinding.linearLayout,
                hasMarqueeData && !TradeMarqueeManager.isMarqueeClosed())
        }
    }
    
    fun updateNotice() {
        // Returns early while the fragment is detached. The action link appears only when both a
        // message and a URL are present.
        if (!fragment.isAdded) return
        val notice = spotBinding.noticeMarqueeView
        val msg = AppSession.getLimitCountryFloatingMsg()
        if (msg.isNullOrEmpty()) {
            ViewVisibility.hide(notice)
            return
        }
        ViewVisibility.show(notice)
        notice.setInfo(msg)
        val actionView = notice.actionView
        val url = AppSession.getLimitCountryFloatingUrl()
        if (!url.isNullOrEmpty()) {
            ViewVisibility.show(actionView)
            actionView.setOnClickListener {
                WebActivity.start(notice.context, "", url)
            }
        } else {
            ViewVisibility.hide(actionView)
        }
    }
    
    /**
     * Removing the callback stops the manager from calling back into this presenter after release.
     */
    override fun release() {
        val b = activeMarqueeBinding
        ThemeColors.hide(b.linearLayout)
        TradeMarqueeManager.removeCallback(marqueeListener)
        marqueeBinding = null
        binding = null
    }
}
