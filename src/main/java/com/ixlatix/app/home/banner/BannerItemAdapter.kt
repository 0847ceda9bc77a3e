/*
 * Feeds the auto-play banner controller and handles its callbacks. Binding loads each banner's
 * theme-dependent image with Glide. A click opens the banner link in WebActivity and then reports
 * a click, and a selection reports a show at most once per unique key. Context and dark mode are
 * read through providers at every callback, so callbacks do nothing once the provider returns
 * null. The set of reported keys is passed in and belongs to the owner, which decides how long
 * duplicates stay suppressed.
 */
package com.ixlatix.app.home.banner

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixlatix.app.webview.WebActivity
import com.ixlatix.client.R
import com.ixlatix.client.databinding.LayoutBigBannerViewBinding
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerController
import com.bravirel.utolibs.utils.AccountLimitConfig
import com.bumptech.glide.Glide

/**
 * Banner 内部适配器和点击交互处理，负责点曝光上报、点击打开网络链接
 */
class BannerItemAdapter(
    private val contextProvider: () -> Context?,
    private val isDarkProvider: () -> Boolean,
    private val uploadedKeys: MutableSet<String>
) : AutoPlayBannerController.AbstractBannerCallback<LayoutBigBannerViewBinding, CustomAdViewsInfo>() {

    override fun createItemBinding(parent: ViewGroup): LayoutBigBannerViewBinding {
        return LayoutBigBannerViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun bindItem(vb: LayoutBigBannerViewBinding, bean: CustomAdViewsInfo) {
        val context = contextProvider() ?: return
        try {
            // The image URL is chosen with the dark-mode flag current at bind time.
            val imageUrl = bean.getImageUrl(isDarkProvider())
            // An empty URL skips loading, so Glide is only given real addresses.
            if (!TextUtils.isEmpty(imageUrl)) {
                Glide.with(context).load(imageUrl).dontAnimate()
                    .placeholder(R.drawable.theme_home_gradient_slider_default)
                    .into(vb.bannerImage)
            }
        } catch (e: Exception) {
            // Failures are printed and swallowed so one bad item does not stop the carousel from
            // binding.
            e.printStackTrace()
        }
    }

    override fun onItemClick(position: Int, bean: CustomAdViewsInfo) {
        val context = contextProvider() ?: return
        // A banner with no URL still reports a click, because openLink returns silently for it.
        openLink(context, bean)
        BannerAnalytics.reportClick(context, bean)
    }

    override fun onItemSelected(
        position: Int,
        bean: CustomAdViewsInfo,
        realDataList: List<CustomAdViewsInfo>
    ) {
        val context = contextProvider() ?: return
        if (realDataList.isEmpty()) return
        // Guards the lookup below. For example, position 3 with three items returns instead of
        // throwing.
        if (position < 0 || position >= realDataList.size) return

        // The reported item is taken from realDataList by position, not from the bean argument.
        val realContent = realDataList[position]
        // The key is computed with the current dark-mode flag.
        val key = realContent.getUniqueKey(isDarkProvider())
        
        // 去重，防止在来回滑动时重复上报展示埋点
        if (!uploadedKeys.add(key)) return
        
        BannerAnalytics.reportShow(context, realContent)
    }

    /**
     * 点击 Banner 项，在 WebActivity 中打开其链接
     */
    fun openLink(context: Context, bannerData: CustomAdViewsInfo) {
        if (TextUtils.isEmpty(bannerData.url)) return

        val url = bannerData.url
        val isMobileAction = AccountLimitConfig.isExcludedUrl(url) || "obappscheme" == Uri.parse(url).scheme
        val isEnabled = !isMobileAction

        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("extra_title", bannerData.title)
        intent.putExtra("extra_url", url)
        intent.putExtra("extra_platform", isEnabled)
        intent.putExtra("extra_token", isEnabled)
        intent.putExtra("extra_theme", isEnabled)
        intent.putExtra("extra_lang", isEnabled)
        context.startActivity(intent)
    }
}
