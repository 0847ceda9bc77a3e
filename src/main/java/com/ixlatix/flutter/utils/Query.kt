package com.ixlatix.flutter.utils

import androidx.annotation.Keep

/**
 * 查询参数
 */
@Keep
data class Query(
    val spot: List<String>? = null,
    val futures: List<String>? = null
)
