/*
 * Builds the ordered list of share tools. Save always comes first and More always last. X,
 * Instagram and Telegram sit in between, each only when the given predicate reports its package as
 * installed.
 */
package com.ixlatix.app.screenshot.share

import com.ixlatix.client.R

/** 按设备已安装 App 过滤工具列表。 */
internal object ScreenshotShareToolProvider {
    /**
     * The predicate is called once for each of three fixed package names; the caller supplies the
     * check, so this object needs no Context.
     */
    fun getAvailableTools(isPackageInstalled: (String) -> Boolean): List<ScreenshotShareTool> {
        val tools = mutableListOf<ScreenshotShareTool>()
        tools.add(
            ScreenshotShareTool(
                action = ScreenshotShareAction.SAVE,
                iconRes = R.drawable.ic_action_download,
                titleKey = "ob_common_download",
            ),
        )
        // Example: if only Telegram is installed, the result is Save, Telegram, More, so the list
        // holds between two and five entries.
        if (isPackageInstalled("com.twitter.android")) {
            tools.add(
                ScreenshotShareTool(
                    action = ScreenshotShareAction.X,
                    iconRes = R.drawable.ic_share_x,
                    titleKey = "ob_user_twitter",
                    packageName = "com.twitter.android",
                ),
            )
        }
        if (isPackageInstalled("com.instagram.android")) {
            tools.add(
                ScreenshotShareTool(
                    action = ScreenshotShareAction.INSTAGRAM,
                    iconRes = R.drawable.ic_share_instagram,
                    titleKey = "ob_user_instagram",
                    packageName = "com.instagram.android",
                ),
            )
        }
        if (isPackageInstalled("org.telegram.messenger")) {
            tools.add(
                ScreenshotShareTool(
                    action = ScreenshotShareAction.TELEGRAM,
                    iconRes = R.drawable.ic_share_telegram,
                    titleKey = "ob_user_telegram",
                    packageName = "org.telegram.messenger",
                ),
            )
        }
        // More has no package name and is added without any check.
        tools.add(
            ScreenshotShareTool(
                action = ScreenshotShareAction.MORE,
                iconRes = R.drawable.ic_action_more,
                titleKey = "ob_common_more",
            ),
        )
        // Returns a read-only copy, so callers cannot add to the working list.
        return tools.toList()
    }
}
