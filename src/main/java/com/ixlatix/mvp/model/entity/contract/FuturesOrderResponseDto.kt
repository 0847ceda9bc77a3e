package com.ixlatix.mvp.model.entity.contract

/**
 * 合约订单响应数据：orderId 为订单 ID，ts 为时间戳。
 */
data class FuturesOrderResponseDto(
    val orderId: String,
    val ts: Long,
)
