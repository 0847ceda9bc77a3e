/*
 * Three sentiment labels: bullish, bearish or neutral.
 */
package com.ixlatix.app.futures.tradingdata

enum class LongShortSentiment {
    BULLISH,
    BEARISH,
    NEUTRAL,
}
