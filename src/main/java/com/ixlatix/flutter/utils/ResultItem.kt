package com.ixlatix.flutter.utils

import androidx.annotation.Keep

/**
 * 通用的查询结果子项
 * @param currency 币种/交易对
 * @param priceFormat 格式化后的价格
 * @param rateFormat 格式化后的涨跌幅率
 * @param volFormat 格式化后的成交量
 * @param price 原始价格
 * @param rate 原始涨跌幅率
 * @param vol 原始成交量
 * @param currencyName 币种名称
 * @param icon 币种图标
 */
@Keep
data class ResultItem(
    val currency: String,
    val priceFormat: String,
    val rateFormat: String,
    val volFormat: String,
    val price: String,
    val rate: String,
    val vol: String,
    val currencyName: String,
    val icon: String = "",
)
