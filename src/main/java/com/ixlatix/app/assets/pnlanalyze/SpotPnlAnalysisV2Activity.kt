package com.ixlatix.app.assets.pnlanalyze

import com.ixlatix.app.assets.pnlanalyze.vm.SpotPnlAnalysisViewModel
import com.ixlatix.app.utils.ResourceStrings
import app.util.PreferenceStore

/**
 *  现货账户盈亏分析
 */
class SpotPnlAnalysisV2Activity : AccountPnlAnalysisBaseActivity<SpotPnlAnalysisViewModel>() {

    override fun getPageTitle() = ResourceStrings.getString("ob_spot_analysis_pnl")

    override fun shouldShowGuide(): Boolean {
        // The guide is shown until this preference is saved as false. It defaults to shown.
        return PreferenceStore.getBoolean(context, "sf_spot_pnl_ana_guide_pop_state", true)
    }

    val analysisType: String
        get() = "SPOT"
    override fun getSourceTag(): String? = "AssetsAnalysisSpot"
}
