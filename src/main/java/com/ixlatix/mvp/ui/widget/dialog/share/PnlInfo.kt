/*
 * Pairs a label and drawable resource id with a FuturesPnlShareInfo payload; needShow defaults to
 * true.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class PnlInfo(val label: String, @DrawableRes val iconId: Int, val needShow: Boolean = true, val pnlData: FuturesPnlShareInfo): Parcelable
