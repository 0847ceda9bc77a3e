/*
 * Declares the two hooks that BasePasskeyActivity calls with a verification result.
 */
package com.ixlatix.base.activity

import android.os.Parcelable

interface ResultCallback {
    fun startPasskeyAuth(validateData: Parcelable, type: String?, item: Parcelable?)
    fun startVerifyIntent(type: String?, item: Parcelable?)
}
