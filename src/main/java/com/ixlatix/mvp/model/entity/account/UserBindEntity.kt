/*
 * Holds a user's bound mobile and email plus the Google Authenticator requirement, and derives a
 * verification bitmask from them. getVerifyType stores that mask in verifyType, which
 * writeToParcel writes out. Field order in writeToParcel and createFromParcel must stay identical.
 */
package com.ixlatix.mvp.model.entity.account

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserBindEntity(
    @SerializedName("needGoogleAuth")
    val isNeedGoogleAuth: Boolean = false,
    val mobile: String? = null,
    val email: String? = null,
    private var verifyType: Int? = null
) : Parcelable {
    /**
     * ORs the flag into verifyType, starting fresh when it is null; repeating a flag leaves the
     * value unchanged.
     */
    private fun addVerifyType(type: Int) {
        verifyType.let {
            if (it == null) {
                verifyType = type
            } else {
                verifyType = verifyType!! or type
            }
        }
    }

    // Bit flags: 1 = email, 16 = SMS, 256 = Google Authenticator
    fun getVerifyType(): Int? {
        val isEmailEmpty = TextUtils.isEmpty(email)
        val isPhoneEmpty = TextUtils.isEmpty(mobile)
        // Example: email and mobile set without Google auth gives 1 or 16 = 17, and a preset
        // verifyType of 4 would give 21.
        if (!isEmailEmpty) {
            addVerifyType(1)
        }
        if (!isPhoneEmpty) {
            addVerifyType(16)
        }
        if (isNeedGoogleAuth) {
            addVerifyType(256)
        }
        // This is null only when nothing is bound and no value was preset.
        return verifyType
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isNeedGoogleAuth) 1 else 0)
        dest.writeString(mobile)
        dest.writeString(email)
        // Presence marker followed by the value when set
        val type = verifyType
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR: Parcelable.Creator<UserBindEntity> {
        override fun createFromParcel(source: Parcel) = UserBindEntity(
            source.readInt() != 0,
            source.readString(),
            source.readString(),
            if (source.readInt() == 0) null else source.readInt()
        )

        override fun newArray(size: Int): Array<UserBindEntity?>  = arrayOfNulls(size)
    }
}
