/*
 * Holds the text, media, click and countdown fields of one event and carries them between Android
 * components as a Parcelable. Image lookups depend on dark mode, and the chosen media id is turned
 * into a URL through Api. writeToParcel and PopEventCreator must keep the same field order,
 * because reading is purely positional.
 */
package com.ixlatix.app.unifydialog.vo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.ixlatix.app.utils.TextUtil
import com.ixlatix.mvp.model.api.Api

@Keep
data class PopEvent(
    val id: String,
    val strategyId: String,
    val templateId: String,
    val strategyLanguageId: String,
    val type: Int = 1,
    val countdownStartTime: Long? = null,
    val countdownEndTime: Long? = null,
    val mediaType: Int = 1,
    val mediaIdDay: String,
    val mediaUrlDay: String,
    val mediaIdNight: String? = null,
    val mediaUrlNight: String? = null,
    val mediaOnClickedType: String? = PopClickedType.STAY,
    val mediaOnClickUrl: String? = null,
    val titleText: String? = null,
    val contentText: String? = null,
    val buttonText: String? = null,
    val buttonUrl: String? = null,
    val buttonOnClickedType: String? = PopClickedType.FORWARD,
    val videoCover: String?,
    val showTips: Boolean,
    val activityId: String? = null,
) : Parcelable {
    /**
     * Declared in the class body, so these flags are left out of the data class's equals, hashCode
     * and copy. They are also not written to the parcel, so both are false after unparceling.
     */
    var isChecked: Boolean = false
    var isTraced: Boolean = false

    /**
     * Always the day media URL, whatever the dark mode.
     */
    val videoUrl: String
        get() = mediaUrlDay

    fun getImageUrl(isDark: Boolean): String {
        // Dark mode falls back to the day image when no night image is set
        val mediaId = if (isDark) {
            // TextUtil.isEmpty guards the night id, so a null or empty night id yields the day id.
            if (!TextUtil.isEmpty(mediaIdNight)) mediaIdNight else mediaIdDay
        } else mediaIdDay
        return Api.getImageUrlWithIgnore(mediaId)
    }

    /**
     * Unlike getImageUrl, dark mode returns mediaIdNight without falling back, so the result can
     * be null even when a day id exists.
     */
    fun getMediaId(isDark: Boolean): String? {
        return if (!isDark) mediaIdDay else mediaIdNight
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.strategyId)
        dest.writeString(this.templateId)
        dest.writeString(this.strategyLanguageId)
        dest.writeInt(this.type)
        // A nullable Long is written as a 0 flag, or as a 1 flag followed by the value.
        // createFromParcel reads the flag first to know whether a long follows.
        if (this.countdownStartTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.countdownStartTime)
        }

        if (this.countdownEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(this.countdownEndTime)
        }

        dest.writeInt(this.mediaType)
        dest.writeString(this.mediaIdDay)
        dest.writeString(this.mediaUrlDay)
        // writeString accepts null, and the matching readString returns null for these optional
        // fields.
        dest.writeString(this.mediaIdNight)
        dest.writeString(this.mediaUrlNight)
        dest.writeString(this.mediaOnClickedType)
        dest.writeString(this.mediaOnClickUrl)
        dest.writeString(this.titleText)
        dest.writeString(this.contentText)
        dest.writeString(this.buttonText)
        dest.writeString(this.buttonUrl)
        dest.writeString(this.buttonOnClickedType)
        dest.writeString(this.videoCover)
        // The boolean is stored as an int, and reading treats any non-zero value as true.
        dest.writeInt(if (this.showTips) 1 else 0)
        dest.writeString(this.activityId)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopEvent?> = PopEventCreator()
    }

    class PopEventCreator : Parcelable.Creator<PopEvent?> {
        override fun createFromParcel(parcel: Parcel): PopEvent {
            // Arguments are positional and mirror the write order. The !! reads line up with the
            // six non-null String properties.
            return PopEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                (if (parcel.readInt() == 0) null else parcel.readLong()),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()

            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<PopEvent?> {
            return arrayOfNulls(size)
        }
    }
}
