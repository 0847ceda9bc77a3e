/*
 * Carries one fixed-term activity entry of five nullable strings and makes it Parcelable by hand.
 * writeToParcel and the nested Creator form a matched write and read pair, exposed through
 * CREATOR.
 */
package com.ixlatix.mvp.model.entity.assets

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class AssetFixActivity(val currency: String?, val displayAlias: String?, val icon: String?, val id: String?, val profitRate: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings are written in constructor order because createFromParcel reads them back by
        // position. Reordering either side silently swaps field values.
        dest.writeString(currency)
        dest.writeString(displayAlias)
        dest.writeString(icon)
        dest.writeString(id)
        dest.writeString(profitRate)
    }

    class Creator : Parcelable.Creator<com.ixlatix.mvp.model.entity.assets.AssetFixActivity> {
        override fun createFromParcel(`in`: Parcel): com.ixlatix.mvp.model.entity.assets.AssetFixActivity {
            return com.ixlatix.mvp.model.entity.assets.AssetFixActivity(`in`.readString(), `in`.readString(), `in`.readString(), `in`.readString(), `in`.readString())
        }

        override fun newArray(size: Int): Array<com.ixlatix.mvp.model.entity.assets.AssetFixActivity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<com.ixlatix.mvp.model.entity.assets.AssetFixActivity> = Creator()
    }
}
