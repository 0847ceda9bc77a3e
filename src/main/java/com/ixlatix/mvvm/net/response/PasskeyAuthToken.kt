package com.ixlatix.mvvm.net.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The token a passkey verification returns. */
@Parcelize
class PasskeyAuthToken(var token: String? = null) : Parcelable
