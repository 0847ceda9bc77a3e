/*
 * Open parcelable base of share fields with empty-string defaults; pageName is open so subclasses
 * can override it.
 */
package com.ixlatix.mvp.ui.widget.dialog.share

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class ParcelableShareInfo(
    var symbol: String = "",
    var apiType: String = "",
    var profitRate: String = "",
    open var pageName: String? = null
): Parcelable
