package app.indicator

import app.params.ParamsItem
import com.ixlatix.utilslib.cm

object IndicatorValueParser{
    fun  clampValue(item: ParamsItem,inputValue:String):Int{
        // Empty input returns minPeriod without any comparison.
        if (inputValue.isEmpty())
            return item.minPeriod

        // 如果小于 min，设为 min
         return if (inputValue.cm(item.minPeriod.toString())<0)
            item.minPeriod
        else if (inputValue.cm(item.maxPeriod.toString())>0)
            item.maxPeriod
        else
            try {
                // Input that passes both cm checks but is not an integer falls back to minPeriod.
                inputValue.toInt()
            } catch (e: Exception) {
                item.minPeriod
            }
    }
}
