/*
 * Turns an http or https app-host URL into a DeepLinkRoute by matching its non-empty path segments
 * against AppLinkRouteRegistry. Any failed check returns null.
 */
package app.deeplink

import android.net.Uri
import app.redpacket.GiftLinkParser
import com.ixlatix.app.deeplink.AppLinkRouteType
import com.ixlatix.app.utils.UrlDomainUtils

/**
 * 深度链接解析器
 *
 * 负责从 URL 中提取结构化数据，转换为 [DeepLinkRoute]。
 */
object DeepLinkParser {

    /**
     * 解析深度链接 URL
     *
     * @param url 深度链接 URL
     * @return 路由结果，无效链接返回 null
     */
    @JvmStatic
    fun parse(url: String?): DeepLinkRoute? {
        // Null or empty input yields null rather than an error.
        if (url.isNullOrEmpty()) return null

        val uri = Uri.parse(url)

        // 1. 仅处理 http/https
        if (uri.scheme.isNullOrEmpty() || !UrlDomainUtils.isHttpScheme(uri.scheme!!)) return null

        // 2. host 白名单校验
        if (!HostValidator.isAppHost(uri.host)) return null

        // 3. 提取 path 段落 (去掉空字符串)
        val segments = uri.path
            ?.split('/')
            ?.filter { it.isNotEmpty() }
            ?: emptyList()

        // A root-only path such as "/" has no segments and returns null.
        if (segments.isEmpty()) return null

        // 4. 查找路由规则
        val matched = AppLinkRouteRegistry.findRoute(segments) ?: return null

        // 5. 收集查询参数
        val arguments = uri.queryParameterNames.associateWith { key ->
            uri.getQueryParameter(key) ?: ""
        }.filterValues { it.isNotEmpty() }

        // 6. 根据路由类型产出不同结果
        return when (matched.type) {
            AppLinkRouteType.NATIVE -> {
                // 拼接原生页面 scheme URL: obappscheme://{target}?key=val
                val builder = Uri.Builder()
                    .scheme("obappscheme")
                    .authority(matched.target)

                // 注入查询参数 — gift 链接缺少 id 时从 URL 中解析补充
                val effectiveArgs = arguments.toMutableMap()
                // For example, a gift route without an id query gets the id from GiftLinkParser,
                // while an existing id is kept by putIfAbsent.
                if (matched.target == "gift") {
                    val giftId = GiftLinkParser.parseGiftId(url)
                    if (giftId != null) {
                        effectiveArgs.putIfAbsent("id", giftId)
                    }
                }
                effectiveArgs.forEach { (key, value) ->
                    builder.appendQueryParameter(key, value)
                }

                DeepLinkRoute.NativeRoute(url = builder.build().toString())
            }
            // The Flutter route gets the filtered arguments without the gift id fallback.
            AppLinkRouteType.FLUTTER -> {
                DeepLinkRoute.FlutterRoute(
                    path = matched.target,
                    arguments = arguments
                )
            }
        }
    }
}
