/*
 * Describes one deep-link rule: the route string to match, route type, target and match mode.
 */
package app.deeplink

import com.ixlatix.app.deeplink.AppLinkRouteMatchMode
import com.ixlatix.app.deeplink.AppLinkRouteType

data class AppLinkRouteConfig(
    val route: String,
    val type: AppLinkRouteType,
    val target: String,
    val matchMode: AppLinkRouteMatchMode = AppLinkRouteMatchMode.EXACT
)
