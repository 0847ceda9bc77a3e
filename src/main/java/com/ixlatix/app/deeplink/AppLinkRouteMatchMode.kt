package com.ixlatix.app.deeplink

/**
 * 选择路由匹配模式
 *
 * 路径匹配模式
 */
enum class AppLinkRouteMatchMode {

    /**
     * 精确匹配路由
     */
    EXACT,

    /**
     * 选择路由前缀匹配模式
     *
     * 前缀匹配
     */
    PREFIX
}
