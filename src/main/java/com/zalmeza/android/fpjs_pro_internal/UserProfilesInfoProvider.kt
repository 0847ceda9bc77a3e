package com.zalmeza.android.fpjs_pro_internal

/**
 * Source of the user-profile signal.
 */
internal interface UserProfilesInfoProvider {
    fun getUserProfilesInfo(): UserProfilesInfo
}
