/*
 * Gson-mapped reading of a fear-and-greed index in which every field is nullable and defaults to
 * null.
 */
package com.ixlatix.mvp.model.entity.home

import com.google.gson.annotations.SerializedName

data class FearGreedIndexItemDto(
    val indexType: String? = null,
    val timestamp: Long? = null,
    val value: Int? = null,
    @SerializedName("value_classification")
    val valueClassification: String? = null
) {

    companion object {
        /**
         * Values that indexType may carry. Each one names which period the reading covers.
         */
        const val INDEX_TYPE_DAILY = "daily"
        const val INDEX_TYPE_LAST_WEEK = "last_week"
        const val INDEX_TYPE_YESTERDAY = "yesterday"
        const val INDEX_TYPE_LAST_MONTH = "last_month"
    }
}
