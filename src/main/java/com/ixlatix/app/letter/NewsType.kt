package com.ixlatix.app.letter

/**
 * Letter types that the letter pages name on their own; the others come from the server's menu.
 * [typeValue] of SYSTEM_CENTER is the first tab.
 */
enum class NewsType(val typeValue: Int) {
    SYSTEM_CENTER(0)
}
