/*
 * Describes one risk limit by code and list of scenes, with optional offboarding and
 * pending-material data attached by RiskCheckLimitResponse.
 */
package com.ixlatix.mvp.model.entity.account

import androidx.annotation.Keep

@Keep
data class RiskCheckLimitDetail(
    val code: String,
    val scenes: List<String>,
    val offboardingCheck: OffboardingCheck? = null,
    val pendingMaterial: PendingMaterial? = null
) {
    /**
     * Scene checks are exact, case-sensitive list matches, and one detail can report several
     * scenes at once.
     */
    fun isLiveness() = scenes.contains(RiskLimitScene.Liveness.scene)

    fun isOffboarding() = scenes.contains(RiskLimitScene.Offboarding.scene)

    fun isPendingMaterial() = scenes.contains(RiskLimitScene.PendingMaterial.scene)
}
