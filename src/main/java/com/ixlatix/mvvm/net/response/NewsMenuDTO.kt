package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A letter type and the sub-types shown as tabs under it. */
data class NewsMenuDTO(
    val type: Menu,
    val secondTypes: ArrayList<Menu>? = null,
)

/** One letter type: its id, the text key of its name, and the name shown. */
@Parcelize
data class Menu(
    val typeValue: Int = 0,
    val typeKey: String = "",
    val typeKeyDefault: String = "",
    val showName: String? = null,
) : Parcelable
