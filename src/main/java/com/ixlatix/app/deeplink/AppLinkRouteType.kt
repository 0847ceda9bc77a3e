package com.ixlatix.app.deeplink

/**
 * 选择算路类型，NATIVE：原生,FLUTTER：跳转Flutter
 */
enum class AppLinkRouteType {

    /**
     * 原生
     */
    NATIVE,

    /**
     * Flutter
     */
    FLUTTER
}
