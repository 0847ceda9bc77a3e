/*
 * Screen contract for displaying maintenance, exposing an optional page filter, container and
 * notice view.
 */
package com.ixlatix.app.maintenance

import android.view.ViewGroup

/**
 * 维护页面
 */
interface MaintenanceView {
    fun showMaintenance(config: MaintenanceDto)
    fun getPageFilter() : MaintenanceFilter?
    fun getContainerView() : ViewGroup?
    fun getNoticeView() : MaintenanceInfo?
}
