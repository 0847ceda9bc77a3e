/*
 * Carries registration challenge values with every field required; @Parcelize generates the
 * Parcelable code, so it can travel in a Bundle or Intent.
 */
package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegChallenge(
    val challenge: String,
    val rpId: String,
    val userDisplayName: String,
    val userId: String,
    val userName: String,
    val timeout: Int,
    val passkeyId: String
) : Parcelable
