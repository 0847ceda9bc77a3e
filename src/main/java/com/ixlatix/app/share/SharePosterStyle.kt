/*
 * Lists the two poster styles a share can use: DEFAULT and CANDLE.
 */
package com.ixlatix.app.share

enum class SharePosterStyle {
    DEFAULT,
    CANDLE,
}
