package com.ixlatix.mvp.model.entity.contract

import androidx.annotation.Keep

/**
 * * 可平仓仓位时间
 * @property closeDate Long 可平仓时间
 * @property openDate Long 建仓时间
 */
@Keep
data class FuturesTradeDateTimeListEntity (
    val closeDate : Long, //可平仓时间
    val openDate : Long //建仓时间
)
