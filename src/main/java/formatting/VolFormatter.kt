package formatting

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Formats a depth chart's volume with the symbol's quantity decimals, rounded down.
 */
class VolFormatter {
    private var quantityScale = 0

    fun setQuantityScale(scale: Int) {
        quantityScale = scale
    }

    fun format(value: Float): String =
        BigDecimal(value.toString()).setScale(quantityScale, RoundingMode.DOWN).toPlainString()
}
