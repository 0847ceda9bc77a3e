/*
 * Pairs one page of recurring strategies, never null, with their total count.
 */
package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

@Keep
data class RecurringStrategyListResult(
    val result:List<RecurringStrategyEntity>,
    val total:Int
)
