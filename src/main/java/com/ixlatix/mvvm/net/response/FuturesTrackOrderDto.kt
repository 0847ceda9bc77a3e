package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import java.math.BigDecimal

/**
 * description: 跟踪委托
 */
@Keep
class FuturesTrackOrderDto(
    /**
     * id
     */
    var id: Long? = null,
    /**
     * 交易标的
     */
    var symbol: String? = null,
    /**
     * 杠杆
     */
    var leverage: Int? = null,
    /**
     * 方向
     */
    var side: Int? = null,
    /**
     * 数量
     */
    var vol: BigDecimal? = null,
    /**
     * 开仓类型
     */
    var openType: Int? = null,
    /**
     * 激活趋势
     */
    var trend: Int? = null,
    /**
     * 激活价格
     */
    var activePrice: BigDecimal? = null,
    /**
     * 现价
     */
    var markPrice: BigDecimal? = null,
    /**
     * 回撤类型
     */
    var backType: Int? = null,
    /**
     * 回撤值
     */
    var backValue: BigDecimal? = null,
    /**
     * 触发价格
     */
    var triggerPrice: BigDecimal? = null,
    /**
     * 委托ID
     */
    var orderId: Long? = null,
    /**
     * 错误状态码
     */
    var errorCode: Int? = null,
    /**
     * 状态
     */
    var state: Int? = null,
    /**
     * 创建时间
     */
    var createTime: Long? = null,
    /**
     * 更新时间
     */
    var updateTime: Long? = null,
    /**
     * 持仓类型
     */
    var positionMode: Int? = null,
    /**
     * 关闭仓位
     */
    var reduceOnly: Boolean? = null,
)
