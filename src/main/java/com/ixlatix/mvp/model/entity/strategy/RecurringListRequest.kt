/*
 * Optional paging and currency or status filters for a recurring list query.
 */
package com.ixlatix.mvp.model.entity.strategy

import androidx.annotation.Keep

@Keep
data class RecurringListRequest(
    val page: Int? = null,
    val pageSize: Int? = null,
    val currency: String? = null,
    val status: List<String>? = null,
)
