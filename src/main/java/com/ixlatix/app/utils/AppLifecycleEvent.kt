/*
 * Names the app's foreground and background transitions, each carrying a fixed label string.
 */
package com.ixlatix.app.utils

enum class AppLifecycleEvent(val event: String) {
    FOREGROUND("[system event] app切换到前台"),
    BACKGROUND("[system event] app切换到后台");
}
