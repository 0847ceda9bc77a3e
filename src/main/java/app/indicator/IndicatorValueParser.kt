package app.indicator

import app.params.ParamsItem
import com.ixlatix.utilslib.compare

object IndicatorValueParser{
    fun  clampValue(item: ParamsItem,inputValue:String):Int{
        // Empty input returns minPeriod without any comparison.
        if (inputValue.isEmpty())
            return item.minPeriod

        // 如果小于 min，设为 min
         return if (inputValue.compare(item.minPeriod.toString())<0)
            item.minPeriod
        else if (inputValue.compare(item.maxPeriod.toString())>0)
            item.maxPeriod
        else
            try {
                // Input that passes both compare checks but is not an integer falls back to minPeriod.
                inputValue.toInt()
            } catch (e: Exception) {
                item.minPeriod
            }
    }
}
