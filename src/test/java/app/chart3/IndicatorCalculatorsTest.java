/*
 * Tests RSI, OBV, ROC with its average, and stochastic K on small hand-made series.
 */
package app.chart3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The K-line chart's sub-pane indicators, computed from candle closes and volumes. */
public class IndicatorCalculatorsTest {

    @Test
    public void rsiStartsFromPlainAveragesThenSmoothsLikeWilder() {
        // changes +1 -1 +1: the first value averages two changes (50), the next smooths in a gain
        List<Double> rsi = RsiCalculator.calcRsi(Arrays.asList(1.0, 2.0, 1.0, 2.0), 2);
        assertEquals(2, rsi.size());
        assertEquals(50.0, rsi.get(0), 1e-9);
        assertEquals(75.0, rsi.get(1), 1e-9);

        // Prices 1, 2, 3 give gains only, so the average loss is 0 and RSI is 100. Two prices give
        // one change, too few for period 2, so the list is empty.
        assertEquals(100.0, RsiCalculator.calcRsi(Arrays.asList(1.0, 2.0, 3.0), 2).get(0), 1e-9);
        assertTrue("too few prices give no value", RsiCalculator.calcRsi(Arrays.asList(1.0, 2.0), 2).isEmpty());
    }

    @Test
    public void obvAddsVolumeOnUpClosesAndAveragesTheLastPeriodValues() {
        double[][] result = ObvCalculator.calcObv(
                new double[]{1, 2, 3, 2, 2}, new double[]{10, 10, 10, 10, 10}, 2);
        // OBV adds volume on an up close, subtracts it on a down close and keeps it on an equal
        // one, giving 0, 10, 20, 10, 10. The second row averages the last 2 values from index 2
        // on, for example (10+20)/2 = 15.
        assertArrayEquals(new double[]{0, 10, 20, 10, 10}, result[0], 1e-9);
        assertArrayEquals(new double[]{0, 0, 15, 15, 10}, result[1], 1e-9);
    }

    @Test
    public void rocmaAveragesTheLastMRates() {
        // n 1 gives rates 100, 50, 100, -50 from index 1; m 2 averages the last two from index 3
        double[][] result = RocCalculator.calcRoc(new double[]{1, 2, 3, 6, 3}, 1, 2);
        assertArrayEquals(new double[]{0, 100, 50, 100, -50}, result[0], 1e-9);
        assertArrayEquals(new double[]{0, 0, 0, 75, 25}, result[1], 1e-9);
    }

    @Test
    public void stochasticKPlacesThePriceInItsWindowsRangeAndAFlatWindowAtZero() {
        // Windows of 3: [1,3,2] gives (2-1)/(3-1) = 50 and [3,2,2] gives 0. The flat [2,2,2] gives
        // 0, and with period 1 every window is flat.
        assertEquals(Arrays.asList(50.0, 0.0, 0.0),
                MovingStats.stochasticK(Arrays.asList(1.0, 3.0, 2.0, 2.0, 2.0), 3));
        assertEquals(Arrays.asList(0.0, 0.0), MovingStats.stochasticK(Arrays.asList(5.0, 6.0), 1));
    }
}
