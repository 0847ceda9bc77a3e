/*
 * Maps deep-link path segments to a route rule from a fixed table that is built once, when the
 * registry object is first used. The table lists native rules, whose targets are host names,
 * followed by Flutter rules, whose targets are paths with a leading slash. findRoute joins the
 * incoming segments with slashes and scans the table in order. It returns the first rule that
 * matches, ignoring case.
 */
package app.deeplink

import com.ixlatix.app.deeplink.AppLinkRouteMatchMode
import com.ixlatix.app.deeplink.AppLinkRouteType

object AppLinkRouteRegistry {

    /**
     * Builds a NATIVE rule whose target is the given host string; the match mode defaults to
     * EXACT, so only callers that pass PREFIX get prefix behaviour.
     */
    private fun nativeRoute(
        route: String,
        host: String,
        matchMode: AppLinkRouteMatchMode = AppLinkRouteMatchMode.EXACT
    ): AppLinkRouteConfig {
        return AppLinkRouteConfig(route, AppLinkRouteType.NATIVE, host, matchMode)
    }

    /**
     * Builds a FLUTTER rule; it takes no match mode, so every Flutter rule falls back to the
     * config's EXACT default.
     */
    private fun flutterRoute(route: String, path: String): AppLinkRouteConfig {
        return AppLinkRouteConfig(route, AppLinkRouteType.FLUTTER, path)
    }

    private fun buildRoutes(): List<AppLinkRouteConfig> {
        // Several aliases share one target, e.g. contract, constract_authenticate and futures all
        // resolve to host futures; each alias is its own exact entry.
        val nativeRoutes = listOf(
            // 原生登录
            nativeRoute("login", "login"),

            nativeRoute("polka", "polka"),
            nativeRoute("kline", "kline"),
            nativeRoute("margin", "margin_authenticate"),
            nativeRoute("margin_authenticate", "margin_authenticate"),

            // 合约
            nativeRoute("contract", "futures"),
            nativeRoute("constract_authenticate", "futures"),
            nativeRoute("futures", "futures"),
            nativeRoute("futuresOrder", "futuresOrder"),

            // 资产
            nativeRoute("assetspage", "assetspage"),
            nativeRoute("assets", "assetspage"),
            nativeRoute("accountCenter", "accountCenter"),
            nativeRoute("transfer", "transfer"),

            nativeRoute("personal_center", "personal_center"),
            nativeRoute("otc", "otc_authenticate"),
            nativeRoute("otc_authenticate", "otc_authenticate"),
            nativeRoute("safe_setting", "safe_setting"),

            nativeRoute("kyc", "kyc"),
            nativeRoute("recharge", "recharge_authenticate"),
            nativeRoute("recharge_authenticate", "recharge_authenticate"),

            // 客服
            nativeRoute("custom_service", "customer-service"),
            nativeRoute("customer-service", "customer-service"),
            nativeRoute("open_url", "open_url"),
            nativeRoute("openResponsiveURL", "openResponsiveURL"),

            nativeRoute("voucherCenter", "voucherCenter"),
            nativeRoute("reward_center", "reward_center"),
            nativeRoute("jump_page_quotes_tab", "jump_page_quotes_tab"),
            nativeRoute("demoTrading", "demoTrading"),

            nativeRoute("community", "community"),
            nativeRoute("financeMain", "financeMain"),
            nativeRoute("spotRecurringCreate", "spotRecurringCreate"),
            nativeRoute("requestAuthorize", "requestAuthorize"),
            nativeRoute("thirdPartyAccount", "thirdPartyAccount"),
            nativeRoute("dexHome", "dexHome"),
            nativeRoute("dexTrade", "dexTrade"),
            nativeRoute("securityCenter", "accountCenter"),
            nativeRoute("copyTradesSquare", "copyTradesSquare"),
            nativeRoute("webView", "open_url"),

            nativeRoute("gift", "gift"),
            // 唯一前缀规则：activity/gift/<path> 用 PREFIX
            nativeRoute(
                "activity/gift",
                "gift",
                AppLinkRouteMatchMode.PREFIX
            )
        )

        // Targets here carry a leading slash, while the route keys do not, because findRoute
        // builds its lookup string from bare segments.
        val flutterRoutes = listOf(
            flutterRoute("user_center", "/user_center"),
            flutterRoute("settings", "/settings"),
            flutterRoute("securityCenter", "/securityCenter"),
            flutterRoute("profile/helpSupport", "/profile/helpSupport"),
            flutterRoute("profile/aboutUs", "/profile/aboutUs"),
            flutterRoute("transaction", "/transaction"),
            flutterRoute("transaction/spot", "/transaction/spot"),
            flutterRoute("contract/record", "/contract/record"),
            flutterRoute("contract/preferences", "/contract/preferences"),
            flutterRoute("spot/preferences", "/spot/preferences"),
            flutterRoute("contract/coupons/center", "/contract/coupons/center"),
            flutterRoute("spot/recurring/create", "/spot/recurring/create"),

            flutterRoute("finance", "/finance"),
            flutterRoute("finance/assets", "/finance/assets"),
            flutterRoute("notice/list", "/notice/list"),
            flutterRoute("qrCodeAuth", "/qrCodeAuth"),
            flutterRoute("dex/home", "/dex/home"),
            flutterRoute("dex/kline", "/dex/kline"),
            flutterRoute("redPacket/record", "/redPacket/record"),
            // KYC / 认证相关
            flutterRoute("profile/kycInfo", "/profile/kycInfo"),
            flutterRoute("profile/login", "/profile/login"),
            flutterRoute("profile/register", "/profile/register")
        )

        // Native entries come first in the concatenation, so when a route string appears in both
        // lists, findRoute returns the native one.
        return nativeRoutes + flutterRoutes
    }

    /**
     * Evaluated once during object initialisation; lookups then reuse this read-only list without
     * rebuilding it.
     */
    private val routes: List<AppLinkRouteConfig> = buildRoutes()

    /**
     * Performs a linear scan over every rule, so lookup cost grows with the table size; a null
     * result means no rule matched.
     */
    fun findRoute(pathSegments: List<String>): AppLinkRouteConfig? {
        // An empty segment list is rejected up front rather than joined and compared.
        if (pathSegments.isEmpty()) return null
        // Example: segments [activity, gift, spring] become activity/gift/spring.
        val routePathFull = pathSegments.joinToString("/")

        // 按注册顺序返回第一个匹配项；PREFIX 规则要求完全相等或以 "route/" 开头
        return routes.firstOrNull { route ->
            when (route.matchMode) {
                // Compares the whole string ignoring case, so LOGIN or Login both resolve to the
                // login rule.
                AppLinkRouteMatchMode.EXACT ->
                    route.route.equals(routePathFull, ignoreCase = true)
                // The appended slash keeps activity/giftcard from matching activity/gift, while
                // activity/gift/spring matches here and activity/gift itself matches through the
                // equality check.
                AppLinkRouteMatchMode.PREFIX ->
                    routePathFull.equals(route.route, ignoreCase = true) ||
                        routePathFull.startsWith(route.route + "/", ignoreCase = true)
            }
        }
    }
}
