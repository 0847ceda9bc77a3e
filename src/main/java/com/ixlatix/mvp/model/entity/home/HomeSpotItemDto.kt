/*
 * Describes one spot-market item as Gson reads it from JSON. Each field takes its JSON key's name,
 * except displayAlias, which comes from "vna". getDisplayAlias builds the shown name from
 * displayAlias, vn and vnd.
 */
package com.ixlatix.mvp.model.entity.home

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Keep stops code shrinking from renaming these fields, because Gson matches JSON keys against the
 * field names.
 */
@Keep
data class HomeSpotItemDto(
    val symbol: String?,
    val priceScale: Int,
    val quantityScale: Int,
    val r: BigDecimal?,
    val c: BigDecimal?,
    val o: BigDecimal?,
    val q: BigDecimal?,
    val a: BigDecimal?,
    val etf: Int,
    val vn: String?,
    val vnd: String?,
    @SerializedName("vna")
    private var displayAlias: String?,
    val slf: Int,
    val fot: Long?,
    val firstIssue: String?,
    val icon: String?

) {
    // Uses the "vna" alias, else vn when vnd is present, else an empty string.
    fun getDisplayAlias(): String =
        displayAlias ?: (if (vnd != null) vn else null) ?: ""
}
