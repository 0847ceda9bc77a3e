/*
 * Computes the parabolic stop and reverse from parallel high and low arrays. The first bar opens
 * an uptrend with SAR at its low and the extreme at its high. Each later bar either moves SAR
 * toward the running extreme by the acceleration factor or flips the trend when price reaches SAR.
 * Only the SAR array is returned; trend and extreme just carry state from bar to bar.
 */
package app.chart3;

public class SarCalculator {

    public static double[] calcSar(double[] high, double[] low, double afStart, double afMax) {
        // 初始化参数
        int n = high.length;
        double[] sar = new double[n];
        double[] trend = new double[n];
        double[] extreme = new double[n];

        // 设置初始值
        double af = afStart;
        // af carries across bars: it resets to afStart on each reversal and grows by afStart with
        // each new extreme, up to afMax.
        double sar_ = 0;
        double trend_ = 0;

        // 计算SAR值
        for (int i = 0; i < n; i++) {
            if (i == 0) {
                trend[i] = 1; // 上涨趋势
                sar[i] = low[i]; // 初始SAR值取首个最低价
                extreme[i] = high[i]; // 初始最高价
            } else {
                trend_ = trend[i - 1];
                sar_ = sar[i - 1];

                if (trend_ == 1) { // 上涨趋势
                    // On a reversal, SAR jumps to the previous trend's extreme and the new extreme
                    // starts from this bar.
                    if (low[i] <= sar_) { // SAR上破
                        trend[i] = -1; // 下跌趋势
                        sar[i] = extreme[i - 1]; // 取前一个最高价
                        extreme[i] = low[i]; // 当前最低价
                        af = afStart;
                    } else { // 移动SAR
                        trend[i] = 1; // 上涨趋势
                        sar[i] = sar_ + af * (extreme[i - 1] - sar_); // 计算新的SAR值
                        // In an uptrend SAR may not rise above the previous bar's low. The
                        // downtrend branch likewise keeps it no lower than the previous bar's
                        // high.
                        if (sar[i] > low[i - 1]) { // SAR在价格上方
                            sar[i] = low[i - 1]; // 取前一个最低价
                        }
                        // af grows after this bar's SAR is already set, so the larger step first
                        // applies on the next bar.
                        if (extreme[i - 1] < high[i]) { // 更新极点
                            extreme[i] = high[i];
                            af += afStart;
                            if (af > afMax) {
                                af = afMax;
                            }
                        } else {
                            extreme[i] = extreme[i - 1];
                        }
                    }
                } else { // 下跌趋势
                    if (high[i] >= sar_) { // SAR下破
                        trend[i] = 1; // 上涨趋势
                        sar[i] = extreme[i - 1]; // 取前一个最低价
                        extreme[i] = high[i]; // 当前最高价
                        af = afStart;
                    } else { // 移动SAR
                        trend[i] = -1; // 下跌趋势
                        sar[i] = sar_ + af * (extreme[i - 1] - sar_); // 计算新的SAR值
                        if (sar[i] < high[i - 1]) { // SAR在价格下方
                            sar[i] = high[i - 1]; // 取前一个最高价
                        }
                        if (extreme[i - 1] > low[i]) { // 更新极点
                            extreme[i] = low[i];
                            af += afStart;
                            if (af > afMax) {
                                af = afMax;
                            }
                        } else {
                            extreme[i] = extreme[i - 1];
                        }
                    }
                }
            }
        }
        return sar;
    }
}
