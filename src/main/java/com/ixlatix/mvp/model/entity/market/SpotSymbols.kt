package com.ixlatix.mvp.model.entity.market

import androidx.annotation.Keep

/**
 * 现货币种列表数据
 *
 * 包含了按市场分组的币种信息、本地化名称、排序规则等。
 *
 * @property symbols 按市场名称分组的币种列表。可能为 null。
 * @property localizeMap 币种翻译映射表。可能为 null。
 * @property sortMarkets 市场名称的排序列表。
 * @property sortTypes 币种的排序类型列表。
 * @property version 数据版本号。
 */
@Keep
data class SpotSymbols(
    val symbols: Map<String, List<SpotSymbolDto>>?,
    val localizeMap:Map<String, String>?,
    val sortMarkets: List<String>,
    val sortTypes: List<String>,
    val version: Long
)
