/*
 * Computes the relative strength index from closing prices. Differences between neighbouring
 * prices seed an average gain and an average loss over the first period changes. Each later change
 * then updates both averages with (period - 1)/period weighting. Output element k belongs to price
 * index period + k.
 */
package app.chart3;

import java.util.ArrayList;
import java.util.List;

public class RsiCalculator {

    // 计算前n周期的平均涨幅
    private static double averageGain(List<Double> priceChanges, int period) {
        // Reads only the first period changes; a loss counts as zero here, just as a gain counts
        // as zero in averageLoss.
        double sum = 0.0;
        for (int i = 0; i < period; i++) {
            sum += priceChanges.get(i) > 0 ? priceChanges.get(i) : 0;
        }
        return sum / period;
    }

    private static double averageLoss(List<Double> priceChanges, int period) {
        double sum = 0.0;
        for (int i = 0; i < period; i++) {
            sum += priceChanges.get(i) < 0 ? Math.abs(priceChanges.get(i)) : 0;
        }
        return sum / period;
    }

    // 计算价格变化
    private static List<Double> priceChanges(List<Double> closingPrices) {
        List<Double> changes = new ArrayList<>();
        for (int i = 1; i < closingPrices.size(); i++) {
            double change = closingPrices.get(i) - closingPrices.get(i - 1);
            changes.add(change);
        }
        return changes;
    }

    // 计算RSI
    public static List<Double> calcRsi(List<Double> prices, final int period1) {
        int period = Math.max(1, period1);
        List<Double> rsiList = new ArrayList<>();
        // period changes need at least period + 1 prices; with fewer, the result is empty.
        if (prices.size() <= period) {
            return rsiList;
        }
        // 计算n周期的涨跌幅
        List<Double> changes = priceChanges(prices);
        // 计算n周期的平均涨幅
        double prevAverageGain = averageGain(changes, period);
        // 计算n周期的平均跌幅
        double prevAverageLoss = averageLoss(changes, period);
        // 计算n周期的RSI
        double rs = prevAverageGain / prevAverageLoss;
        // With a zero average loss rs is infinite and 100 / (1 + Infinity) is 0, so RSI is 100.
        // Zero gain with zero loss gives NaN.
        double rsi = 100 - (100 / (1 + rs));
        rsiList.add(rsi);
        // 计算从第n+1个周期开始的每一天的RSI
        for (int i = period; i < changes.size(); i++) {
            double currentGain = changes.get(i) > 0 ? changes.get(i) : 0;
            double currentLoss = changes.get(i) < 0 ? Math.abs(changes.get(i)) : 0;
            // For example, period 14, a previous average gain of 1.0 and a current gain of 2.4
            // give (1.0 * 13 + 2.4) / 14 = 1.1.
            double avgGain = (prevAverageGain * (period - 1) + currentGain) / period;
            double avgLoss = (prevAverageLoss * (period - 1) + currentLoss) / period;
            rs = avgGain / avgLoss;
            rsi = 100 - (100 / (1 + rs));
            rsiList.add(rsi);
            // 更新n周期的平均涨幅和平均跌幅
            prevAverageGain = avgGain;
            prevAverageLoss = avgLoss;
        }
        return rsiList;
    }
}
