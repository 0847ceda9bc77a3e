package com.ixlatix.mvvm.kline.entity

import java.math.BigDecimal

/**
 * 合约 K 线数据
 */
data class FuturesKLineDto(
    var time: List<Long>?,         //时间
    var open: List<BigDecimal>?,   //开盘价格集合
    var close: List<BigDecimal>?,  //收盘价格集合
    var high: List<BigDecimal>?,   //最高价格集合
    var low: List<BigDecimal>?,    //最低价格集合
    var vol: List<BigDecimal>?,    //成交量
    var amount: List<BigDecimal>?,
    var realOpen: List<BigDecimal>?,  //真实开盘 价格集合
    var realClose: List<BigDecimal>?, //真实收盘 价格集合
    var realHigh: List<BigDecimal>?,  //真实最高 价格集合
    var realLow: List<BigDecimal>?   //真实最低 价格集合
)
