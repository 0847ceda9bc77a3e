package com.ixlatix.mvp.model.entity.contract

import com.google.gson.annotations.SerializedName

/**
 * 全局配置
 */
data class GlobalConfigEntity(
    /**
     * 是否启用新的全仓开仓逻辑
     */
    @SerializedName("new_global_opening_by_cross_pnl")
    val globalOpeningByCrossPnl: Boolean = false
)
