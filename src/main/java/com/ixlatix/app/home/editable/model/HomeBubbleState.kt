package com.ixlatix.app.home.editable.model

import androidx.annotation.Keep

/**
 * 气泡"一次性状态"集合。
 *
 * - aClosedAt：A 气泡关闭时间，0 表示从未关闭
 * - aReshown：A 气泡是否已重新显示过
 * - aGone：A 气泡是否已永久消失
 * - adjusted：是否已调整过
 * - bGone：B 气泡是否已永久消失
 */
@Keep
data class HomeBubbleState(
    val aClosedAt: Long = 0L,
    val aReshown: Boolean = false,
    val aGone: Boolean = false,
    val adjusted: Boolean = false,
    val bGone: Boolean = false,
)
