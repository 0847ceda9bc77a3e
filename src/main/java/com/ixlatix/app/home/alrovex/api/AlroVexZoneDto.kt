package com.ixlatix.app.home.alrovex.api

import androidx.annotation.Keep

@Keep
data class AlroVexZoneDto(
    val categoryId: String = "", 
    val categoryName: String = "",
    val marketCapChange: String = "0",
    val marketCap: String = "0"
) {
    // marketCapChange is a percentage; unparsable values count as 0
    fun changeRate(): Double = (marketCapChange.toDoubleOrNull() ?: 0.0) / 100.0
}
