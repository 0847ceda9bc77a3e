package com.ixlatix.mvp.model.entity.contract

/**
 * 时区条目：
 * - code：时区标识
 * - desc：时区描述
 */
data class FuturesTimeZone(
    val code: Int,
    val desc: String,
)
