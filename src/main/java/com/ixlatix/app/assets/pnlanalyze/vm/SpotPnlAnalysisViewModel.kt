package com.ixlatix.app.assets.pnlanalyze.vm

import androidx.annotation.Keep

/**
 * @description 现货已实现盈亏分析ViewModel
 */
@Keep
class SpotPnlAnalysisViewModel : AccountPnlAnalysisViewModel()
