/*
 * Defines the two liveness prompts, each a fixed set of string resource keys, and picks one from
 * the user's senior KYC flag. Parcelize lets a dialog carry the chosen object in its fragment
 * arguments.
 */
package com.ixlatix.app.risklimit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LivenessItem(
    val titleKey: String,
    val tipKey: String,
    val stepTipKey: String,
    val stepKeys: List<String>
) : Parcelable {

    @Parcelize
    data object Normal : LivenessItem(
        titleKey = "ob_user_liveness_title",
        tipKey = "ob_user_liveness_tips",
        stepTipKey = "ob_user_liveness_step_tips",
        stepKeys = listOf("ob_user_liveness_step_1")
    )

    /**
     * Kyc has two step keys, which makes UserLivenessBottomDialog show its second content row,
     * while Normal's single key hides it.
     */
    @Parcelize
    data object Kyc : LivenessItem(
        titleKey = "ob_user_liveness_kyc_title",
        tipKey = "ob_user_liveness_kyc_tip",
        stepTipKey = "ob_user_liveness_step_tips",
        stepKeys = listOf("ob_user_liveness_kyc_step_1", "ob_user_liveness_kyc_step_2")
    )

    companion object {
        /**
         * Returns Normal when senior KYC is verified and Kyc otherwise, so the result is never
         * null despite the nullable return type.
         */
        fun forUserVerification(
            isKycSeniorVerified: Boolean
        ): LivenessItem? {
            return if (isKycSeniorVerified) {
                Normal
            } else {
                Kyc
            }
        }
    }

}
