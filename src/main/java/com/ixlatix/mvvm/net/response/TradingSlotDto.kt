package com.ixlatix.mvvm.net.response

/** A promotion slot shown on the trade screens. */
data class TradingSlotDto(
    val activityId: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val buttonText: String? = null,
    val linkUrl: String? = null,
    val dayImageUrl: String? = null,
    val nightImageUrl: String? = null,
    val countDownEnabled: Boolean? = null,
    val countDownStartTime: Long? = null,
    val countDownEndTime: Long? = null,
)
