/*
 * Plain enum of five constants, with no fields or behavior of its own.
 */
package com.ixlatix.app.screenshot.share

/**
 * 截图分享的动作项。
 */
enum class ScreenshotShareAction {
    SAVE,
    X,
    INSTAGRAM,
    TELEGRAM,
    MORE
}
