/*
 * Builds on-balance volume, which adds a bar's volume when its close rises and subtracts it when
 * the close falls. It also returns a trailing mean of that line over period bars.
 */
package app.chart3;

public class ObvCalculator {
    // 计算OBV
    public static double[][] calcObv(double[] closes, double[] volumes, int period) {
        final int length = closes.length;
        double[] obv = new double[length];
        double[] obvMA = new double[length];
        double sumObv = 0;
        for (int i = 1; i < length; i++) {
            if (closes[i] > closes[i - 1]) {
                obv[i] = obv[i - 1] + volumes[i];
            } else if (closes[i] < closes[i - 1]) {
                obv[i] = obv[i - 1] - volumes[i];
            } else { // closes[i] == closes[i-1]
                obv[i] = obv[i - 1];
            }
            sumObv += obv[i];
            // 计算OBV移动平均线
            if (i >= period) {
                // sumObv holds obv[i - period + 1] through obv[i], and the oldest value is dropped
                // after use. obv[0] is never averaged, and mean entries before period stay 0.
                obvMA[i] = sumObv / period;
                sumObv -= obv[i - period + 1];
            }
        }
        return new double[][]{obv, obvMA};
    }
}
