/*
 * Parcelable login input pairing an account and optional country with a passkey login challenge.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoginWithPasskey(
    val account:String,
    val country:String?,
    @JvmField val loginChallenge:PasskeyLoginChallenge
):Parcelable
