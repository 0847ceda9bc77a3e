/*
 * Carries a country lookup result across Android component boundaries, with the IP, a registration
 * limit and floating and pop-up prompt settings. writeToParcel writes the fields in declaration
 * order, and the private Parcel constructor, reached through CREATOR, reads them back in that same
 * order, so the two must change together.
 */
package com.ixlatix.mvp.model.entity

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
class LocationCountryEntity(
    var countryCode: String? = null,
    var limitReg: String? = null,
    var floatingCode: Int? = null,
    var floatingPrompt: String? = null,
    val floatingUrl: String? = null,
    var popUpCode: Int = 0,
    var popUpText: String? = null,
    var ip: String? = null,
    var needChoosePopUpCode: Int? = null,
    var needChoosePopUpText: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationCountryEntity> =
            object : Parcelable.Creator<LocationCountryEntity> {
                override fun createFromParcel(source: Parcel): LocationCountryEntity {
                    return LocationCountryEntity(source)
                }

                override fun newArray(size: Int): Array<LocationCountryEntity?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Each nullable Int is read as a flag and then a value. For example, floatingCode = 7 arrives
     * as 1, 7, while null arrives as a lone 0, and the next read goes on to floatingPrompt.
     */
    private constructor(source: Parcel) : this(
        countryCode = source.readString(),
        limitReg = source.readString(),
        floatingCode = if (source.readInt() == 0) null else source.readInt(),
        floatingPrompt = source.readString(),
        floatingUrl = source.readString(),
        popUpCode = source.readInt(),
        popUpText = source.readString(),
        ip = source.readString(),
        needChoosePopUpCode = if (source.readInt() == 0) null else source.readInt(),
        needChoosePopUpText = source.readString(),
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,flags: Int) {
        dest.writeString(countryCode)
        dest.writeString(limitReg)
        // Writes 0 for null, or else 1 followed by the value, which matches the two-step read in
        // the constructor.
        floatingCode.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(it)
        } }
        dest.writeString(floatingPrompt)
        dest.writeString(floatingUrl)
        // popUpCode is not nullable, so it is written bare, with no presence flag.
        dest.writeInt(popUpCode)
        dest.writeString(popUpText)
        dest.writeString(ip)
        needChoosePopUpCode.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(it)
        } }
        dest.writeString(needChoosePopUpText)
    }
}
