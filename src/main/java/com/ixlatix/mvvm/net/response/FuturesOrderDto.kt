package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import com.ixlatix.utilslib.DecimalUtils
import java.math.BigDecimal

/**
 * 合约-订单
 */
@Keep
data class FuturesOrderDto(
    // 委托ID
    var orderId: Long? = null,
    // 合约名称
    var symbol: String? = null,
    // 仓位ID
    var positionId: Long? = null,
    // 委托价格
    var price: BigDecimal? = null,
    // 委托数量
    var vol: BigDecimal? = null,
    // 杠杆倍数
    var leverage: Int? = null,
    // 委托方向
    var side: Int = 0,
    // 委托类型
    var category: Int = 0,
    // 触发委托类型
    var orderType: Int = 0,
    // 平均成交价格
    var dealAvgPrice: BigDecimal? = null,
    // 成交数量
    var dealVol: BigDecimal? = null,
    // 委托保证金
    var orderMargin: BigDecimal? = null,
    // Taker资产余额减少
    var takerFee: BigDecimal? = null,
    // Maker资产余额减少
    var makerFee: BigDecimal? = null,
    // 委托盈亏
    var profit: BigDecimal? = null,
    // 实际用于结算的币种
    var feeCurrency: String? = null,
    // 仓位类型
    var openType: Int? = null,
    // 订单状态
    var state: Int? = null,
    // 外部订单号
    var externalOid: String? = null,
    // 错误码
    var errorCode: Int = 0,
    // 占用保证金
    var usedMargin: BigDecimal? = null,
    // 创建时间
    var createTime: Long? = null,
    // 更新时间
    var updateTime: Long? = null,
    // 止损类型
    var lossTrend: Int? = null,
    // 止盈类型
    var profitTrend: Int? = null,
    // 止损价格
    var stopLossPrice: BigDecimal? = null,
    // 止盈价格
    var takeProfitPrice: BigDecimal? = null,
    // 是否开启市价委托滑点保护
    var priceProtect: Int? = null,
    // 仓位模式
    var positionMode: Int = 0,
    // 是否只减仓
    var reduceOnly: Boolean? = null,
    /**
     * 版本号
     */
    var version: Long? = null,

    /**
     * 是否显示 取消原因
     */
    var showCancelReason: Int = 0,

    /**
     * 是否显示 分享
     */
    var showProfitRateShare: Int = 0,
    /**
     * 盈亏率
     */
    var pnlRate: BigDecimal? = null,
    /**
     * 开仓均价
     */
    var openAvgPrice: BigDecimal? = null,
    /**
     * 手续费使用了红包
     */
    var voucher: Boolean? = null,
    /**
     * 手续费通过合约手续费补贴计划抵扣金额
     */
    var savedByBonus: String = DecimalUtils.zeroValue,
    /**
     * 当前手续费抵扣上一笔手续费剩余的金额
     */
    var savedByLastBonus: String = DecimalUtils.zeroValue,
    /**
     * 手续费补贴比例
     */
    var savedByFeeRate: String = DecimalUtils.zeroValue,
)
