package com.ixlatix.app.share

/**
 * One chart point; markers is empty for bars without an open or close.
 */
data class ShareCandlePoint(
    /** 距首根 K 线的时间偏移（秒），中间点可不含 markers */
    val timeOffsetSeconds: Float,
    /** 归一化收盘价，0～1 */
    val price: Float,
    val markers: Set<ShareCandleMarker>,
)
