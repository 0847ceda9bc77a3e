/*
 * Carries a warning dialog's title, content and button texts, plus an optional serializable
 * payload, and flattens them into a Parcel so they can be stored in a fragment's arguments Bundle.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CommonWarningData(val title: String,
                             val content: String,
                             val negativeText: String,
                             val positiveText: String,
                             val data: Serializable?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and createFromParcel reads them back in that same
     * order, so changing the order on one side alone would put values in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(negativeText)
        parcel.writeString(positiveText)
        parcel.writeSerializable(data)
    }

    companion object CREATOR : Parcelable.Creator<CommonWarningData> {
        override fun createFromParcel(parcel: Parcel): CommonWarningData {
            // A null string read back becomes an empty string, so the non-null String properties
            // always hold a value.
            return CommonWarningData(parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readString().orEmpty(),
                    parcel.readSerializable())
        }

        override fun newArray(size: Int): Array<CommonWarningData?> {
            return arrayOfNulls(size)
        }
    }
}
