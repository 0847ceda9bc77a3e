/*
 * Gates home feature entries on login, then hands opening to AppJumpUtils. Click recording is a
 * suspend call into HomeRepository, with the id passed as a string.
 */
package com.ixlatix.app.utils

import android.content.Context
import app.callback.DefaultCallbackAdapter
import com.ixlatix.app.home.HomeFunctionItemBean
import com.ixlatix.mvvm.repo.HomeRepository
import com.jess.arms.mvp.IView

/** Opens a home feature entry by its config, and records each click for the feature ranking. */
object FeatureNavigator {

    interface OnFeatureOpenListener {
        fun onNeedLogin()
    }

    @JvmStatic
    fun openFeature(context: Context, view: IView?, item: HomeFunctionItemBean.ConfigItemBean, listener: OnFeatureOpenListener?) {
        // Only items flagged isLogin need a token; with a null listener, the tap does nothing.
        if (item.isLogin && !AppSession.hasUserToken()) {
            listener?.onNeedLogin()
            return
        }
        // The empty adapter means the jump's callbacks are ignored.
        AppJumpUtils.openHomeFunction(context, view, item, object : DefaultCallbackAdapter() {})
    }

    @JvmStatic
    fun openInvitePage(context: Context, view: IView?) = AppJumpUtils.openInviteRebateFlow(context, view)

    suspend fun recordFeatureClick(id: Int, name: String) = HomeRepository.getInstance().saveMaskCount(id.toString(), name)
}
