/*
 * Hosts the home banner carousel. On view creation it attaches one AutoPlayBannerController to the
 * banner view, renders each banner list from the view model, follows the activity's module id to
 * switch auto-play, then asks for a refresh. Pausing stops auto-play. Resuming restores it from
 * the last module id seen, which is true before any id arrives. The controller is dropped with the
 * view, while reported show keys live on the fragment and survive view recreation.
 */
package com.ixlatix.app.home.banner

import android.content.Context
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.ixlatix.app.home.HomeViewModel
import com.ixlatix.base.fragment.BaseBindingFragment
import com.ixlatix.client.databinding.FragmentHomeBigBannerBinding
import com.ixlatix.client.databinding.LayoutBigBannerViewBinding
import com.ixlatix.mvp.model.entity.CustomAdViewsInfo
import com.ixlatix.uicomponents.widget.autoplaybanner.AutoPlayBannerController
import kotlinx.coroutines.flow.collectLatest
import app.theme.ThemeManager
import views.ViewVisibility

/**
 * 首页 Banner Fragment。
 */
class HomeBannerFragment : BaseBindingFragment<HomeBannerViewModel, FragmentHomeBigBannerBinding>() {
    /**
     * Activity-scoped, so it is the same instance the activity and its other fragments get.
     */
    private val homeViewModel: HomeViewModel by activityViewModels()

    /**
     * Null while no view exists; every use goes through ?., so calls are no-ops then.
     */
    private var bannerView: AutoPlayBannerController<LayoutBigBannerViewBinding, CustomAdViewsInfo>? = null
    private val uploadedKeys = mutableSetOf<String>()

    /** Latest module id seen by the module collector is the CEX module; CEX until one arrives. */
    private var isCexModule = true

    private fun initBannerView() {
        // Attaches once per view; later calls for the same view keep the existing controller.
        if (bannerView != null) return
        // The providers read the fragment's context on each call, so they yield null after detach.
        bannerView = AutoPlayBannerController<LayoutBigBannerViewBinding, CustomAdViewsInfo>().bind(viewBinding.banner, null, emptyList(), BannerItemAdapter({ context }, { isDarkMode(context) }, uploadedKeys))
    }

    private fun isDarkMode(context: Context?): Boolean {
        // A missing context is treated as light mode.
        return context?.let { ThemeManager.isContextDarkMode(it) } ?: false
    }

    private fun renderBigBanner(banners: List<CustomAdViewsInfo>) = with(viewBinding) {
        // An empty list hides both views and clears the controller's data.
        if (banners.isEmpty()) {
            ViewVisibility.hide(image)
            ViewVisibility.hide(container)
            bannerView?.setData(emptyList())
            return@with
        }
        ViewVisibility.hide(image)
        // When banners exist, image stays hidden and fully transparent while container is shown.
        image.alpha = 0f
        ViewVisibility.show(container)
        bannerView?.setData(banners)
    }

    private fun setAutoPlay(enable: Boolean) {
        bannerView?.setAutoPlay(enable)
    }

    override fun onPause() {
        super.onPause()
        setAutoPlay(false)
    }

    override fun onResume() {
        super.onResume()
        // Resumes with the module-derived state rather than unconditionally enabling auto-play.
        setAutoPlay(isCexModule)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing it lets initBannerView build a new controller for the next view.
        bannerView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBannerView()

        launchWhenStarted {
            viewModel.banners.collectLatest {
                renderBigBanner(it)
            }
        }

        // 仅在 CEX 模块下自动轮播
        launchWhenStarted {
            homeViewModel.getModuleIdFlow().collectLatest {
                // Only the exact id "app_module_type_cex" enables auto-play. Any other id disables
                // it and stores false for onResume.
                isCexModule = it == "app_module_type_cex"
                setAutoPlay(isCexModule)
            }
        }

        // Runs after both collectors are launched; results arrive through viewModel.banners.
        viewModel.refreshBanners()
    }
}
