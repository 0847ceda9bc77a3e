/*
 * Holds one sector's display name, fractional change rate and category id.
 */
package com.ixlatix.app.home.alrovex

data class BubbleSector(
    val name: String,
    val changeRate: Double,
    val categoryId: String
)
