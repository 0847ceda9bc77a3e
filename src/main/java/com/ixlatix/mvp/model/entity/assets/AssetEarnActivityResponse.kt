/*
 * Carries an earn-activity response, with two optional activity lists and an icon, and writes it
 * to and reads it from a Parcel by hand. writeToParcel and createFromParcel must handle the fields
 * in the same order: fixed list, flexible list, then icon.
 */
package com.ixlatix.mvp.model.entity.assets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AssetEarnActivityResponse(
    val fixedLockPosList: List<AssetFixActivity>?,
    val defiPosList: List<AssetFlexibleActivity>?,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Each present list writes the flag 1, its size, then its elements. A two-item list
            // writes 1, 2, item, item, and an empty list writes 1, 0.
            fixedLockPosList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { activity ->
                    activity.writeToParcel(this, flags)
                }
            } ?: run {
                // A null list writes only the flag 0 with no size, so the reader must skip the
                // count read after a 0.
                writeInt(0)
            }

            defiPosList?.let {
                writeInt(1)
                writeInt(it.size)
                it.forEach { activity ->
                    activity.writeToParcel(this, flags)
                }
            } ?: run {
                writeInt(0)
            }

            writeString(icon)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AssetEarnActivityResponse> {
            override fun createFromParcel(parcel: Parcel): AssetEarnActivityResponse {
                // The arguments are evaluated in constructor order, which matches the write order,
                // and a count is read only after a non-zero flag.
                return AssetEarnActivityResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<AssetFixActivity>(count).apply {
                            repeat(count) {
                                add(AssetFixActivity.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt().let { count ->
                        ArrayList<AssetFlexibleActivity>(count).apply {
                            repeat(count) {
                                add(parcelableCreator<AssetFlexibleActivity>().createFromParcel(parcel))
                            }
                        }
                    },
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AssetEarnActivityResponse?> = arrayOfNulls(size)
        }
    }
}
