/*
 * Computes the Commodity Channel Index from parallel high, low and close arrays. Each bar's
 * typical price is the mean of its three prices, and a trailing window of meanPeriod typical
 * prices gives a moving mean and a mean absolute deviation. The index is the distance from that
 * mean divided by 0.015 times the deviation. Entries before index meanPeriod - 1 stay 0.
 */
package app.chart3;

public class CciCalculator {

    /**
     * 计算Commodity Channel Index (CCI)
     *
     * @param high       最高价数组
     * @param low        最低价数组
     * @param close      收盘价数组
     * @param meanPeriod 计算周期
     * @return CCI值数组
     */
    public static double[] commodityChannelIndex(double[] high, double[] low, double[] close, int meanPeriod) {
        int len = close.length;
        double[] typicalPrice = new double[len];
        double[] meanTypicalPrice = new double[len];
        double[] meanDeviation = new double[len];
        double[] result = new double[len];

        // 计算Typical Price (HLC3)
        for (int i = 0; i < len; i++) {
            typicalPrice[i] = (high[i] + low[i] + close[i]) / 3.0;
        }

        // 计算移动平均的Typical Price (MA)
        for (int i = meanPeriod - 1; i < len; i++) {
            double sum = 0;
            // j starts one below the window and is incremented before each read, so the sum covers
            // indices i - meanPeriod + 1 through i, the same values the deviation loop reads.
            for (int j = i - meanPeriod; j < i;) {
                sum += typicalPrice[++j];
            }
            meanTypicalPrice[i] = sum / meanPeriod;
        }

        // 计算平均偏差 (Mean Deviation)
        for (int i = meanPeriod - 1; i < len; i++) {
            double sumDeviation = 0.0;
            for (int j = i - meanPeriod + 1; j <= i; j++) {
                sumDeviation += Math.abs(typicalPrice[j] - meanTypicalPrice[i]);
            }
            meanDeviation[i] = sumDeviation / meanPeriod;
        }

        // 计算CCI
        for (int i = meanPeriod - 1; i < len; i++) {
            result[i] = (typicalPrice[i] - meanTypicalPrice[i]) / (0.015 * meanDeviation[i]);
        }
        return result;
    }
}
