/*
 * One share target: its action, icon, title key and the package it needs, if any.
 */
package com.ixlatix.app.screenshot.share

import androidx.annotation.DrawableRes

internal data class ScreenshotShareTool(
    val action: ScreenshotShareAction,
    @param:DrawableRes val iconRes: Int,
    val titleKey: String,
    val packageName: String? = null,
)
