/*
 * Picks at most one risk-control dialog for a RiskCheckLimitDetail and shows it on the given
 * FragmentManager. The checks run in a fixed order, and the first one that matches returns true,
 * so later dialogs never stack on top of it.
 */
package com.ixlatix.app.risklimit

import androidx.fragment.app.FragmentManager
import com.ixlatix.app.utils.UserSession
import com.ixlatix.mvp.model.entity.account.RiskCheckLimitDetail

/**
 * 风控弹窗分发。
 */
object RiskLimitDialogs {

    /**
     * 优先级：退场 > 材料待补 > 活体。
     * @return true 表示已展示任一弹窗
     */
    @JvmStatic
    fun show(fragmentManager: FragmentManager, risk: RiskCheckLimitDetail?): Boolean {
        if (risk == null) return false

        val offboardingCheck = risk.offboardingCheck
        // Only an explicit false counts here; a null normal skips the removal dialog and falls
        // through to the pending-material and liveness checks.
        if (offboardingCheck != null && offboardingCheck.normal == false) {
            UserRemovalDialog.showIfNeeded(fragmentManager, offboardingCheck)
            return true
        }
        if (risk.isPendingMaterial()) {
            PendingMaterialBottomDialog.show(fragmentManager, risk.pendingMaterial)
            return true
        }
        if (risk.isLiveness()) {
            val userInfo = UserSession.getInstance().userInfo
            UserLivenessBottomDialog.show(fragmentManager, userInfo)
            return true
        }
        return false
    }
}
