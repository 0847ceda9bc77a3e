/*
 * Describes one distribution channel of a version: its version string, update flags, download link
 * and country rules. Gson fills the constructor through the SerializedName keys. Creator rebuilds
 * an instance from a Parcel by reading fields in exactly the order writeToParcel writes them, so
 * the two must change together.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class VerChannel(
    var channelName: String? = null,
    @SerializedName("channelVersion") private val channelVersionValue: String? = null,
    @SerializedName("forcedUpdate") var isForcedUpdate: Boolean = false,
    var downloadLink: String? = null,
    var useDownloadLinkCountries: List<String>? = null,
    var needPop: Boolean = false,
    var downloadLinkType: Int = LINK_TYPE_STORE,
    var bannedAllCountries: Boolean = false,
    @JvmField val enableStoreUpgradeDialog: Boolean = false
) : Parcelable {

    companion object {
        /**
         * Values compared against downloadLinkType; a channel defaults to the store type.
         */
        const val LINK_TYPE_URL = 1
        const val LINK_TYPE_STORE = 2

        @JvmField
        val CREATOR: Parcelable.Creator<VerChannel> = Creator()
    }

    /**
     * A null or empty stored version reads as "0", so callers converting it to an integer get 0
     * rather than parsing an empty string.
     */
    fun getChannelVersion(): String {
        return if (TextUtils.isEmpty(channelVersionValue)) "0" else channelVersionValue!!
    }

    class Creator : Parcelable.Creator<VerChannel> {
        override fun createFromParcel(parcel: Parcel): VerChannel {
            // Reads in the same order writeToParcel writes; each boolean arrives as an int where
            // any nonzero value is true.
            return VerChannel(
                channelName = parcel.readString(),
                channelVersionValue = parcel.readString(),
                isForcedUpdate = parcel.readInt() != 0,
                downloadLink = parcel.readString(),
                useDownloadLinkCountries = parcel.createStringArrayList(),
                needPop = parcel.readInt() != 0,
                downloadLinkType = parcel.readInt(),
                bannedAllCountries = parcel.readInt() != 0,
                enableStoreUpgradeDialog = parcel.readInt() != 0
            )
        }


        override fun newArray(size: Int): Array<VerChannel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(channelName)
        dest.writeString(channelVersionValue)
        dest.writeInt(if (isForcedUpdate) 1 else 0)
        dest.writeString(downloadLink)
        // writeStringList records a null list so that createStringArrayList hands back null rather
        // than an empty list.
        dest.writeStringList(useDownloadLinkCountries)
        dest.writeInt(if (needPop) 1 else 0)
        dest.writeInt(downloadLinkType)
        dest.writeInt(if (bannedAllCountries) 1 else 0)
        dest.writeInt(if (enableStoreUpgradeDialog) 1 else 0)

    }
}
