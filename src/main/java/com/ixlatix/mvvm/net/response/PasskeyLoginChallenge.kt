/*
 * Carries the server's passkey login challenge across a Parcel and converts it into a
 * PasskeyValidateChallenge for the validation step.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PasskeyLoginChallenge(
    val isRegisterPasskey: Boolean,
    val challenge: String?,
    // credential Id 列表
    val credentialIdList: List<String>?,
    // Relying Party Id
    val rpId: String?,
    // passkey 登录的唯一标识
    var loginSignToken: String?,
    // 超时时间, 单位秒
    val timeout: Int? = 0
): Parcelable {

    /**
     * Drops isRegisterPasskey and loginSignToken; a null challenge or rpId becomes an empty string
     * and a null timeout becomes 0.
     */
    fun coverToPasskeyValidateChallenge(): PasskeyValidateChallenge {
        return PasskeyValidateChallenge(
            challenge ?: "",
            credentialIdList,
            rpId ?: "",
            timeout ?: 0
        )
    }

    /**
     * Must read in the order writeToParcel writes; any non-zero int reads as true, and timeout is
     * read only after a non-zero flag, so null survives the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isRegisterPasskey) 1 else 0)
        parcel.writeString(challenge)
        parcel.writeStringList(credentialIdList)
        parcel.writeString(rpId)
        parcel.writeString(loginSignToken)
        // 先写入是否存在的标记, 再写入值
        if (timeout == null) {
            parcel.writeInt(0)
        } else {
            // For timeout = 30 the parcel holds 1 then 30; for a null timeout it holds only 0.
            parcel.writeInt(1)
            parcel.writeInt(timeout)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PasskeyLoginChallenge> {
        override fun createFromParcel(parcel: Parcel): PasskeyLoginChallenge {
            return PasskeyLoginChallenge(parcel)
        }

        override fun newArray(size: Int): Array<PasskeyLoginChallenge?> {
            return arrayOfNulls(size)
        }
    }
}
