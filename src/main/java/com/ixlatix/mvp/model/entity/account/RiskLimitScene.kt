/*
 * A closed set of scene names, each an exact lowercase string matched against detail scenes.
 */
package com.ixlatix.mvp.model.entity.account

sealed class RiskLimitScene(val scene: String) {
    object Liveness : RiskLimitScene("liveness")
    object Offboarding : RiskLimitScene("offboarding")
    object PendingMaterial : RiskLimitScene("pending_material")
}
