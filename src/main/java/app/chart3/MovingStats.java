/*
 * Computes sliding-window statistics over a price list. Each public method raises the period to at
 * least 1 and returns an empty list when there are fewer prices than the period. Otherwise it
 * emits one value per full window, so output element k belongs to price index k + period - 1.
 */
package app.chart3;

import java.util.ArrayList;
import java.util.List;

public class MovingStats {

    // 移动平均
    public static List<Double> simpleMovingAverage(List<Double> prices, int period) {
        // Computes the same windows and result as rollingMean.
        period = Math.max(1, period);
        List<Double> result = new ArrayList<>();
        if (prices.size() < period) {
            return result;
        }
        for (int i = period - 1; i < prices.size(); i++) {
            result.add(mean(prices.subList(i - period + 1, i + 1)));
        }
        return result;
    }

    // 移动平均
    public static List<Double> rollingMean(List<Double> prices, int period) {
        // For example, prices [1, 2, 3, 4] with period 2 give [1.5, 2.5, 3.5].
        period = Math.max(1, period);
        List<Double> result = new ArrayList<>();
        if (prices.size() < period) {
            return result;
        }
        for (int i = period - 1; i < prices.size(); i++) {
            result.add(mean(prices.subList(i - period + 1, i + 1)));
        }
        return result;
    }

    // 随机指标
    public static List<Double> stochasticK(List<Double> prices, int period) {
        period = Math.max(1, period);
        List<Double> result = new ArrayList<>();
        if (prices.size() < period) {
            return result;
        }
        for (int i = period - 1; i < prices.size(); i++) {
            // The window is a subList view over prices. It places the window's last price between
            // the window's low and high on a 0 to 100 scale, so [10, 12, 11] gives (11 - 10) / (12
            // - 10) * 100 = 50.
            List<Double> priceRange = prices.subList(i - period + 1, i + 1);
            double lowestPrice = min(priceRange);
            double highestPrice = max(priceRange);

            // A flat window has equal high and low and gives 0, as the KDJ's RSV does.
            double k = highestPrice == lowestPrice ? 0 : ((prices.get(i) - lowestPrice) / (highestPrice - lowestPrice)) * 100.0;
            result.add(k);
        }
        return result;
    }

    private static double mean(List<Double> values) {
        double sum = 0.0;
        for (double value : values) {
            sum += value;
        }
        return sum / values.size();
    }

    private static double max(List<Double> values) {
        // Starts at the most negative finite double, so any finite value in the window replaces
        // it.
        double max = -Double.MAX_VALUE;
        for (double value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }

    private static double min(List<Double> values) {
        double min = Double.MAX_VALUE;
        for (double value : values) {
            if (value < min) {
                min = value;
            }
        }
        return min;
    }
}
