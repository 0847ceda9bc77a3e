/*
 * Parcelable data for one guide page: an optional drawable and two text keys.
 */
package com.ixlatix.mvp.ui.fragment.appguide

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class GuideData(@DrawableRes val picResId: Int?, val titleKey: String, val subTitleKey: String): Parcelable
