/*
 * Shows or removes a maintenance overlay in a host screen's container as the repository's config
 * flow emits. start returns at once when the common config has maintenance disabled. Otherwise one
 * collector passes every config to the MaintenanceView callback. A second collector runs only when
 * a container exists: it maps each config to an announcement plus show flag, skips repeats, and
 * adds, rebinds or removes the single cached AppMaintenanceView. Both collectors run through
 * launchWhenStarted on the given lifecycle owner.
 */
package com.ixlatix.app.maintenance

import android.content.Context
import com.ixlatix.component.base.lifecycle.launchWhenStarted
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.ixlatix.app.utils.AppConfigs
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class MaintenancePageDelegate private constructor(
    private val maintenanceUI: MaintenanceView,
    private val lifecycleOwner: LifecycleOwner,
    private val contextFetcher: () -> Context,
    private val repo: MaintenanceRepo = MaintenanceRepoHolder.getRepo()
) {

    /**
     * Null while no overlay is attached; it is set when the view is added and cleared when it is
     * removed.
     */
    private var maintenanceView: AppMaintenanceView? = null

    /**
     * The activity serves as both the lifecycle owner and the context.
     */
    constructor(activity: FragmentActivity, maintenanceUI: MaintenanceView) : this(maintenanceUI, activity, { activity })

    /**
     * requireContext is deferred until the overlay is first built, so it is not called during
     * construction.
     */
    constructor(fragment: Fragment, maintenanceUI: MaintenanceView) : this(maintenanceUI, fragment, { fragment.requireContext() })

    private fun removeMaintenanceView(containerView: ViewGroup) {
        maintenanceView?.let {
            containerView.removeView(it)
            maintenanceView = null
        }
    }

    private fun shouldShowMaintenance(dto: MaintenanceDto): Boolean {
        // Without a page filter the overlay never shows, whatever the code.
        val pageFilter = maintenanceUI.getPageFilter() ?: return false
        return dto.isMaintenanceCode() && pageFilter.matches(dto)
    }

    private fun updateView(state: MaintenanceUIModel, containerView: ViewGroup) {
        if (state.isShowMaintenanceUI) {
            showMaintenanceView(state, containerView)
        } else {
            removeMaintenanceView(containerView)
        }
    }

    private fun showMaintenanceView(state: MaintenanceUIModel, containerView: ViewGroup) {
        val existing = maintenanceView
        if (existing != null) {
            // 维护页面已存在
            existing.bind(state, maintenanceUI.getNoticeView())
        } else {
            // 维护页面不存在
            val view = AppMaintenanceView(contextFetcher())
            maintenanceView = view
            view.bind(state, maintenanceUI.getNoticeView())
            containerView.addView(view)
        }
    }

    /**
     * @param pageId 目标页面 id
     * @return 是否在维护中
     */
    fun isPageUnderMaintenance(pageId: String): Boolean = repo.isPageUnderMaintenance(pageId)

    fun start() {
        if (!AppConfigs.getCommonConfig().isMaintenanceEnable) {
            return
        }

        val containerView = maintenanceUI.getContainerView()

        lifecycleOwner.launchWhenStarted {
            repo.config.collect { maintenanceUI.showMaintenance(it) }
        }

        if (containerView != null) {
            lifecycleOwner.launchWhenStarted {
                // Equal consecutive models are dropped, so an unchanged config does not rebind or
                // re-add the view.
                repo.config.map {
                    MaintenanceUIModel(it.announcement, shouldShowMaintenance(it))
                }.distinctUntilChanged().collect { updateView(it, containerView) }
            }
        }
    }
}
