/*
 * Generates evenly spaced axis ticks. The range divided by count is rounded up to a value from
 * STEPS times a power of ten. Ticks start at the smallest multiple of that step not below min and
 * continue until one reaches max.
 */
package app.chart3;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class TickCalculator {

    static BigDecimal[] STEPS = new BigDecimal[]{new BigDecimal("1"), new BigDecimal("1.5"), new BigDecimal("2"),
            new BigDecimal("2.5"), new BigDecimal("3"), new BigDecimal("4"), new BigDecimal("5"), new BigDecimal("6"),
            new BigDecimal("7"), new BigDecimal("8"), new BigDecimal("9"), new BigDecimal("10"),};

    public static List<BigDecimal> generateTicks(@NonNull BigDecimal min, BigDecimal max, int count) {
        List<BigDecimal> ticks = new ArrayList<>();
        if (count <= 0) {
            return ticks;
        }
        // divide with only a rounding mode keeps the range's scale, so 10 over 4 gives 3. For
        // example, 0 to 100 over 4 gives step 25 and ticks 0, 25, 50, 75, and the loop below
        // appends 100.
        BigDecimal temp = max.subtract(min).divide(BigDecimal.valueOf(count), RoundingMode.CEILING);
        BigDecimal increment = niceStep(temp);
        min = min.divide(increment, 0, RoundingMode.CEILING).multiply(increment);
        for (int i = 0; i < count; i++) {
            ticks.add(min.add(increment.multiply(BigDecimal.valueOf(i))));
        }
        if (!ticks.isEmpty()) {
            BigDecimal value = ticks.get(ticks.size() - 1);
            while (value.compareTo(max) < 0) {
                value = min.add(increment.multiply(BigDecimal.valueOf(ticks.size())));
                ticks.add(value);
            }
        }
        return ticks;
    }

    private static BigDecimal niceStep(@NonNull BigDecimal value) {
        int precision = value.precision();
        int scale = value.scale();
        // majorCoff is the power of ten of the leading digit. For 23.4 it is 1, so 2.34 picks 2.5
        // and the step is 25; for 0.034 it is -2, giving 0.04.
        int majorCoff = precision - scale - 1;
        value = value.movePointLeft(majorCoff);

        BigDecimal step = STEPS[0];
        for (BigDecimal item : STEPS) {
            if (value.compareTo(item) <= 0) {
                step = item;
                break;
            }
        }
        return step.movePointRight(majorCoff);
    }
}
