/*
 * Parcelable entry pairing a label and drawable resource id with a date range string and
 * PnlAnalysisItemData; needShow has no default, so callers must pass it.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.ixlatix.app.assets.pnlanalyze.entity.PnlAnalysisItemData
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortfolioInfo(val label: String, @DrawableRes val iconId: Int, val needShow: Boolean, val dateRange: String, val portfolioData: PnlAnalysisItemData) : Parcelable
