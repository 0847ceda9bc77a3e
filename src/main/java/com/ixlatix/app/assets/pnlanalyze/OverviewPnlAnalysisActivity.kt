/*
 * Specialises the account P&L analysis screen for total assets, supplying its title, share title,
 * source tag and whether its guide is shown.
 */
package com.ixlatix.app.assets.pnlanalyze

import com.ixlatix.app.assets.pnlanalyze.vm.OverviewPnlAnalysisViewModel
import com.ixlatix.app.utils.ResourceStrings
import app.util.PreferenceStore

/**
 *  总资产盈亏分析
 */
class OverviewPnlAnalysisActivity : AccountPnlAnalysisBaseActivity<OverviewPnlAnalysisViewModel>() {

    override fun getPageTitle() = ResourceStrings.getString("ob_assets_total_analysis_title")
    override fun shouldShowGuide(): Boolean {
        // The flag defaults to true, so the guide shows until the preference is stored as false.
        return PreferenceStore.getBoolean(context, "sf_overview_pnl_ana_guide_pop_state", true)
    }

    override fun getShareTitle(): String {
        return ResourceStrings.getString("ob_share_pnl_title")
    }

    val analysisType: String
        get() = "SPOT"
    override fun getSourceTag(): String? = "AssetsAnalysisSpot"
}
