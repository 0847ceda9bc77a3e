package com.ixlatix.app.spot.trade

import com.ixlatix.mvp.model.entity.strategy.RecurringStrategyEntity

/**
 * 列表项包装类：持有 Entity（业务数据）和 Display（展示数据）
 */
data class RecurringStrategyListItem(
    val entity: RecurringStrategyEntity,
    val display: RecurringStrategyItemDisplay

)
