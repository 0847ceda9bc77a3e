/*
 * Wraps the risk limit details together with response-level offboarding and pending-material data.
 * It hands out a single detail with the data for its scene merged in.
 */
package com.ixlatix.mvp.model.entity.account

import androidx.annotation.Keep

@Keep
data class RiskCheckLimitResponse(
    private val hasOffboardingCheck: Boolean,
    private val limitDetails: List<RiskCheckLimitDetail>,
    private val offboardingCheck: OffboardingCheck?,
    private val pendingMaterial: PendingMaterial?
) {
    /**
     * Takes the first detail whose code equals limitType ignoring case, so "LOGIN" finds "login";
     * it returns null if none matches.
     */
    fun getRiskCheckLimitDetail(limitType: String): RiskCheckLimitDetail? {
        var riskCheckLimitDetail =
            limitDetails.firstOrNull { it.code.equals(limitType, ignoreCase = true) } ?: return null
        // Offboarding is checked first, so a detail listing both scenes gets no pending material.
        if (riskCheckLimitDetail.isOffboarding()) {
            riskCheckLimitDetail = riskCheckLimitDetail.copy(
                offboardingCheck = offboardingCheck?.copy(
                    normal = hasOffboardingCheck.not()
                )
            )
        } else if (riskCheckLimitDetail.isPendingMaterial()) {
            riskCheckLimitDetail = riskCheckLimitDetail.copy(
                pendingMaterial = pendingMaterial?.copy()
            )
        }
        return riskCheckLimitDetail
    }
}
