/*
 * Declares a suspending check that reports whether an activity passes verification.
 */
package com.ixlatix.app.usercenter.security

import androidx.fragment.app.FragmentActivity

interface ActivityVerifier {
    suspend fun verify(activity: FragmentActivity): Boolean
}
