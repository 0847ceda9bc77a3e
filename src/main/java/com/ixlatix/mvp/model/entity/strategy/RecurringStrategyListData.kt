package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

/**
 * 定投策略分页数据，集合字段名为 {@code result}。
 */
@Keep
data class RecurringStrategyListData(
    val result: List<RecurringStrategyEntity>? = null,
    val total: Int? = null,
    val page: Int? = null,
    val pageSize: Int? = null,
)
