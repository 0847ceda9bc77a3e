/*
 * Scans every home-page function group for an item of the invite-rebate module type and stores
 * whether one exists as a boolean preference; a null group list stores false.
 */
package com.ixlatix.mvvm.repo

import app.context.AppContext
import app.util.PreferenceStore
import com.ixlatix.app.config.AppConfig
import com.ixlatix.mvp.model.entity.HomePageFunctionWithGroupBean

fun checkEnableInviteFor(originData: HomePageFunctionWithGroupBean) {
    // 查找邀请返佣模块
    var hasInviteModule = false
    originData.groups?.forEach { group ->
        val index = group.items.indexOfFirst {
            it.type == AppConfig.HomePageFunctionModuleType.INVITE_REBATE.value
        }
        if (index >= 0) {
            hasInviteModule = true
            // This only ends the current group's lambda, like continue, so later groups are still
            // scanned, but nothing can reset the flag.
            return@forEach
        }
    }
    // 设置邀请返佣开关
    PreferenceStore.putBoolean(
        AppContext.getContext(),
        "INVITE_REBATE_SWITCH",
        hasInviteModule
    )
}
