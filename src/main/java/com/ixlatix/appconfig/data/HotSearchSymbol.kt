package com.ixlatix.appconfig.data

import androidx.annotation.Keep

@Keep
data class HotSearchSymbol(
    val category: String,               //  类型  spot 现货   futures 永续
    val symbol: String,
    val market: String,
    val hotLevel: Int = 0              //   等级
)
