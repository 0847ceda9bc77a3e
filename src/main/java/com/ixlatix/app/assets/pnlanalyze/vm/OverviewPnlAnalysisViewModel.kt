package com.ixlatix.app.assets.pnlanalyze.vm

import androidx.annotation.Keep
import com.ixlatix.app.assets.pnlanalyze.repo.AssetPnlAccountType

/**
 * @description 总资产已实现盈亏分析ViewModel
 */
@Keep
class OverviewPnlAnalysisViewModel : AccountPnlAnalysisViewModel(AssetPnlAccountType.TOTAL)
