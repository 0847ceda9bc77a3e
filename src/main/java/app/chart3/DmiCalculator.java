/*
 * Computes the directional movement indicators from parallel high, low and close arrays in a
 * single forward pass. From index 1, each bar's true range and plus and minus movement are taken
 * against the previous bar, averaged plainly over the first diPeriod bars, then carried on by
 * smooth to give the DIs. DX from the two DIs is averaged the same way over adxPeriod values for
 * ADX, and ADXR averages two ADX values. Leading entries that are never filled stay 0.
 */
package app.chart3;

public class DmiCalculator {

    /**
     * @param high     high list
     * @param low      low list
     * @param close    close list
     * @param diPeriod DI周期
     * @param adxPeriod ADX周期
     * @return pd，md，adx，adxr列表
     */
    public static DmiResult calcDmi(double[] high, double[] low, double[] close, int diPeriod, int adxPeriod) {
        // For example, diPeriod 14 and adxPeriod 14 give 28 here, 27 for period and 40 for
        // startPeriod.
        int ADXRperiod = diPeriod + adxPeriod; //至少从ADXR_period期开始统计（期数由1起算）
        int period = ADXRperiod - 1; //统计adx时开始期（由1起算）
        final int length = high.length;
        double[] trList = new double[length];
        double[] plusDMList = new double[length];
        double[] minusDMList = new double[length];
        double[] plusDIList = new double[length];
        double[] minusDIList = new double[length];
        double[] dxList = new double[length];
        double[] adxList = new double[length];
        double[] adxrList = new double[length];
        double plusDISum = 0;
        double minusDISum = 0;
        double trSum = 0;
        double adxSum = 0;
        int startPeriod = ADXRperiod + diPeriod - 2;
        for (int i = 1; i < length; i++) {
            // TR
            trList[i] = Math.max(high[i] - low[i], Math.max(Math.abs(high[i] - close[i - 1]), Math.abs(low[i] - close[i - 1])));
            // +DM
            double upMove = high[i] - high[i - 1];
            double downMove = low[i - 1] - low[i];
            // Only the larger of the two moves counts, and only if it is positive; equal moves
            // leave both at 0.
            plusDMList[i] = upMove > downMove && upMove > 0 ? upMove : 0;
            minusDMList[i] = downMove > upMove && downMove > 0 ? downMove : 0;
            // 若平滑計算週期為n，第一個值等於最初n日的平均。
            if (i <= diPeriod) {
                plusDISum += plusDMList[i];
                minusDISum += minusDMList[i];
                trSum += trList[i];
                // At this point the sums hold bars 1 through diPeriod, so dividing turns them into
                // the seed averages that smooth carries forward.
                if (i == diPeriod) {
                    trSum /= diPeriod;
                    plusDISum /= diPeriod;
                    minusDISum /= diPeriod;
                }
            } else {
                // +DM
                plusDISum = smooth(plusDISum, plusDMList[i], diPeriod);
                // -DM
                minusDISum = smooth(minusDISum, minusDMList[i], diPeriod);
                // TR
                trSum = smooth(trSum, trList[i], diPeriod);
            }

            if (i >= diPeriod) {
                // +DI
                plusDIList[i] = 100 * plusDISum / trSum;
                // -DI
                minusDIList[i] = 100 * minusDISum / trSum;

                // DX
                dxList[i] = 100 * (Math.abs((plusDIList[i] - minusDIList[i])) / (plusDIList[i] + minusDIList[i]));

                // ADX
                if (i <= period) {
                    // DX starts at i == diPeriod, so indices diPeriod through period give exactly
                    // adxPeriod values, and the first ADX is their mean at i == period.
                    adxSum += dxList[i];
                    if (i == period) {
                        adxSum /= adxPeriod;
                        adxList[i] = adxSum;
                    }
                } else {
                    adxSum = smooth(adxSum, dxList[i], adxPeriod);
                    adxList[i] = adxSum;
                }

                //ADXR
                if (i >= startPeriod) {
                    // From startPeriod on, i - diPeriod + 1 is at least period, so the earlier ADX
                    // is already set; with 14 and 14, ADXR at 40 averages adx[40] and adx[27].
                    adxrList[i] = (adxList[i] + adxList[i - diPeriod + 1]) / 2.0;
                }
            }
        }
        DmiResult result = new DmiResult();
        result.plusDi = plusDIList;
        result.minusDi = minusDIList;
        result.adx = adxList;
        result.adxr = adxrList;
        return result;
    }

    /**
     * Keeps (period - 1)/period of the running value and adds value/period, e.g. 10 followed by 24
     * with period 14 gives (130 + 24) / 14 = 11.
     */
    private static double smooth(double sum, double value, int period) {
        return (sum * (period - 1) + value) / period;
    }

    /**
     * Filled only by calcDmi; every array is high.length long and indexed like the input bars.
     */
    public static class DmiResult {
        double[] plusDi;
        double[] minusDi;
        double[] adx;
        double[] adxr;

        public double[] getAdx() {
            return adx;
        }

        public double[] getAdxr() {
            return adxr;
        }

        public double[] getMinusDi() {
            return minusDi;
        }

        public double[] getPlusDi() {
            return plusDi;
        }
    }
}
