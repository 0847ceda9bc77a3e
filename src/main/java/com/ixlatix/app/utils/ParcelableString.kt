package com.ixlatix.app.utils

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A string that travels as the Parcelable data of a list item through a result Bundle. */
@Parcelize
data class ParcelableString(val string: String?) : Parcelable
