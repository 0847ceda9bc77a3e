package com.ixlatix.flutter.utils

import androidx.annotation.Keep

/**
 * 查询结果
 */
@Keep
data class Result(val spot: Map<String, ResultItem>, val futures: Map<String, ResultItem>)
