/*
 * Picks the renderer from indicatorStyle: 2 gives RectIndicator, 4 ScaleIndicator, any other value
 * WormIndicator.
 */
package app.indicator.render

import app.indicator.options.IndicatorOptions

object IndicatorFactory {
     fun createIndicator(indicatorOptions: IndicatorOptions): Indicator{
        return when(indicatorOptions.indicatorStyle){
            2 -> RectIndicator(indicatorOptions)
            4 -> ScaleIndicator(indicatorOptions)
            else -> WormIndicator(indicatorOptions)
        }
    }
}
