/*
 * Holds the challenge data used to validate a passkey, with challenge and rpId never null, and
 * passes it through a Parcel in a fixed field order.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PasskeyValidateChallenge(
    val challenge: String,
    // credential Id 列表
    val credentialIdList: List<String>?,
    // Relying Party Id
    val rpId: String,
    // 超时时间, 单位秒
    private val timeout: Int = 0
): Parcelable {

    /**
     * Null strings from the parcel come back as empty strings, keeping both non-null fields valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.createStringArrayList(),
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(challenge)
        parcel.writeStringList(credentialIdList)
        parcel.writeString(rpId)
        // Timeout is written in seconds; getTimeout converts it to milliseconds as a Long, so 60
        // becomes 60000.
        parcel.writeInt(timeout)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasskeyValidateChallenge> {
        override fun createFromParcel(parcel: Parcel): PasskeyValidateChallenge {
            return PasskeyValidateChallenge(parcel)
        }

        override fun newArray(size: Int): Array<PasskeyValidateChallenge?> {
            return arrayOfNulls(size)
        }
    }

    // 超时时间, 单位毫秒
    fun getTimeout(): Long = timeout * 1000L

}
