/*
 * Formats a double as plain text, rounded half-up to scale decimals, and returns "--" for NaN or
 * infinity; scale starts at 0.
 */
package chartformat;

import com.ixlatix.utilslib.NumberFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats the chart's prices with the symbol's price decimals.
 */
public class PriceFormatter {
    private int scale;
    private NumberFormatter numberFormatter;

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getScale() {
        return scale;
    }

    public void setNumberFormatter(NumberFormatter numberFormatter) {
        this.numberFormatter = numberFormatter;
    }

    public String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return "--";
        }
        // BigDecimal.valueOf goes through Double.toString, so 1.005 at scale 2 gives 1.01;
        // toPlainString avoids exponent forms such as 1.2E+3.
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }
}
