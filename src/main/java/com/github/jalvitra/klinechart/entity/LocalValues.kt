package com.github.jalvitra.klinechart.entity

/** The selector's labels in the app's language. */
data class LocalValues(
    val time: String,
    val open: String,
    val high: String,
    val low: String,
    val close: String,
    val change: String,
    val changeRate: String,
    val volume: String,
    val amount: String,
    val range: String,
    val orders: String
)
