/*
 * Parcelable pairing of a passkey login with its validation challenge, both exposed to Java as
 * plain fields.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class LoginWithValidateChallenge(
    @JvmField val login: LoginWithPasskey,
    @JvmField val validateChallenge: ValidateChallenge
): Parcelable
