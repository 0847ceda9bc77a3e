/*
 * Holds per-platform hide flags, with only Apple hidden by default; Java callers may omit trailing
 * arguments.
 */
package com.ixlatix.appconfig.data

data class ThirdPlatformSupportConfig @JvmOverloads constructor(
    var isHiddenApple: Boolean = true,
    var isHiddenGoogle: Boolean = false,
    var isHiddenTelegram: Boolean = false
)
