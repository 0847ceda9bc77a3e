package com.github.jalvitra.klinechart.entity

/** The lines of one indicator as the chart draws them, and for APP_CONFIG_NEW the new config. */
class Indicators {
    var items: List<MAIndicator>? = null
    var configNew: IndicatorConfigNew? = null
}
