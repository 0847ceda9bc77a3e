/*
 * Carries five authorization values read from a Uri's query string and passes them between Android
 * components as a Parcelable. The Uri constructor fills each field, and writeToParcel and CREATOR
 * must handle the fields in the same order.
 */
package com.ixlatix.app.request.authorize

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TgBotAuthParams(
    val telegramUserId: String,
    val telegramUserName: String,
    val uid: String,
    val timestamp: Long,
    val signature: String
) : Parcelable {

    /**
     * Absent query parameters become empty strings or 0L, but a timestamp that is present and not
     * numeric makes toLong throw NumberFormatException. The user name is read from the key
     * telegramUsername.
     */
    constructor(url: Uri) : this(
        url.getQueryParameter("telegramUserId") ?: "",
        url.getQueryParameter("telegramUsername") ?: "",
        url.getQueryParameter("uid") ?: "",
        url.getQueryParameter("timestamp")?.toLong() ?: 0L,
        url.getQueryParameter("signature") ?: ""
    )

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(telegramUserId)
        dest.writeString(telegramUserName)
        dest.writeString(uid)
        dest.writeLong(timestamp)
        dest.writeString(signature)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TgBotAuthParams> {
        override fun createFromParcel(parcel: Parcel): TgBotAuthParams = TgBotAuthParams(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readString()!!
        )
        override fun newArray(size: Int): Array<TgBotAuthParams?> = arrayOfNulls(size)
    }
}
