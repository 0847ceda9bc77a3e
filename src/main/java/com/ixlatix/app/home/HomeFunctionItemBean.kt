/*
 * Holds the serializable configuration of one home function entry. It adds helpers that classify
 * its url as either a complete target or a path to append, and that pick a light or dark icon.
 * ConfigItemBean is nested in an otherwise empty outer class.
 */
package com.ixlatix.app.home

import android.content.Context
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.ixlatix.app.utils.AppConfigs
import com.ixlatix.app.utils.TextUtil
import com.ixlatix.appconfig.data.UrlEnableConfig
import com.bravirel.utolibs.utils.UrlUtils
import app.context.AppContext
import app.theme.ThemeManager
import java.io.Serializable

class HomeFunctionItemBean {

    /**
     * Only id and highPriorityEnabled have explicit JSON names; Gson maps the other properties by
     * their own names.
     */
    class ConfigItemBean(@SerializedName("id") var id: Int = ID_EMPTY,
                         @SerializedName("highPriorityEnabled") val isHighPriorityEnabled: Boolean = false,
                         var type: Int = 0,
                         var t: String? = null,
                         var url: String? = null,
                         var url2: String? = null,
                         var iconL: String? = null,
                         var iconD: String? = null,
                         var isLogin: Boolean = false,
                         var name: String = "",
                         var count: Int = 0,
                         var functionType: Int = 0,
                         var iconResId: Int = 0,
                         var isShowCount : Boolean =false) : Serializable {

        companion object {

            @JvmField
            var ID_EMPTY = -2
        }

        /**
         * A url counts as complete if UrlUtils says it is a full URL, if its scheme is
         * "obappscheme", or if it contains a "{domain}" placeholder.
         */
        private fun isFullUrlOrScheme(url: String?): Boolean = UrlUtils.isFullUrl(url) || (url != null && "obappscheme" == Uri.parse(url).scheme) || (url?.contains("{domain}") == true)

        /**
         * Together with getAppendUrl, one method returns the url and the other "". For example,
         * "/invite" gives "" here and "/invite" there.
         */
        fun getCompleteUrl(): String? = if (isFullUrlOrScheme(url)) url else ""

        fun getAppendUrl(): String? = if (isFullUrlOrScheme(url)) "" else url

        fun isInvitedRebate(): Boolean {
            val invitationRebate: UrlEnableConfig? = AppConfigs.getCommonConfig().invitationRebate
            // Because && binds tighter than ||, "/invite" matches even when no invitationRebate
            // config exists.
            return invitationRebate != null && url == invitationRebate.url || "/invite" == url
        }

        fun getIconUrl(isDark: Boolean): String? = if (isDark) iconD else iconL

        /**
         * Unlike getIconUrl, this falls back to iconL when iconD is blank. A null context is
         * replaced by AppContext.getContext().
         */
        fun getFunctionItemIcon(context: Context?): String? = if (ThemeManager.isContextDarkMode(context ?: AppContext.getContext()) && !TextUtil.isBlankOrNull(iconD)) iconD else iconL
    }
}
