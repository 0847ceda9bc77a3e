/*
 * Marks a chart point as a buy (open) or sell (close) event.
 */
package com.ixlatix.app.share

enum class ShareCandleMarker { BUY, SELL }
