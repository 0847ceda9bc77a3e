/*
 * Computes each indicator series for a list of candles ordered oldest first and writes the results
 * into the candles themselves. Moving-average, Bollinger and SAR lines go into each candle's map
 * of main lines, WR, OBV and DMI into per-candle lists, and MACD and KDJ into plain fields.
 * calculate copies prices and volumes into arrays once, empties the per-candle result lists, then
 * runs each indicator over those arrays in turn. Periods and styles are read from the indicator
 * configs at call time, so calling calculate again after a config change rebuilds every series
 * from scratch.
 */
package com.github.jalvitra.klinechart;

import com.github.jalvitra.klinechart.entity.BOLLIndicator;
import com.github.jalvitra.klinechart.entity.DMIIndicator;
import com.github.jalvitra.klinechart.entity.IndicatorLineStyle;
import com.github.jalvitra.klinechart.entity.KDJIndicator;
import com.github.jalvitra.klinechart.entity.MACDIndicator;
import com.github.jalvitra.klinechart.entity.MAIndicator;
import com.github.jalvitra.klinechart.entity.OBVIndicator;
import com.github.jalvitra.klinechart.entity.SARIndicator;

import java.util.ArrayList;
import java.util.List;

import app.chart3.DmiCalculator;
import app.chart3.IndicatorConfigHelper;
import app.chart3.IndicatorUtils;
import app.chart3.ObvCalculator;
import app.chart3.SarCalculator;

/**
 * Computes every indicator the chart can show for a list of candles, oldest first, with the
 * periods and styles of the current indicator config, and stores the results in the candles.
 */
public final class IndicatorCalculator {

    private IndicatorCalculator() {
    }

    public static void calculate(List<KLineEntity> list) {
        int n = list.size();
        double[] high = new double[n];
        double[] low = new double[n];
        double[] close = new double[n];
        double[] volume = new double[n];
        // Emptying each candle's result lists here keeps a second calculate over the same candles
        // from appending a second copy of every line; the MACD and KDJ fields need no clearing
        // because they are overwritten.
        for (int i = 0; i < n; i++) {
            KLineEntity e = list.get(i);
            high[i] = e.getHighPriceD();
            low[i] = e.getLowPriceD();
            close[i] = e.getClosePriceD();
            volume[i] = e.getVolumeD();
            e.mainLines.clear();
            e.obv.clear();
            e.dmi.clear();
            e.wr.clear();
        }
        // With no candles, the seeds taken from close[0] further down would be out of range, so
        // nothing is computed.
        if (n == 0) {
            return;
        }
        movingAverages(list, "MA", close, false);
        movingAverages(list, "EMA", close, true);
        boll(list, close);
        sar(list, high, low);
        macd(list, close);
        kdj(list, high, low, close);
        wr(list, high, low, close);
        obv(list, close, volume);
        dmi(list, high, low, close);
    }

    /**
     * Builds a separate line object for one candle, carrying the style's enable flag, value, width
     * and colour, with the group as its name and the computed number as its result.
     */
    private static MAIndicator result(MAIndicator style, String group, double value) {
        MAIndicator copy = new MAIndicator(style.isEnable(), style.getValue(), style.getWidth(), style.getColor());
        copy.setName(group);
        copy.setCalcResult(value);
        return copy;
    }

    /**
     * Same as the other overload, for a line style whose name fills the place the period value
     * takes there.
     */
    private static MAIndicator result(IndicatorLineStyle style, String group, double value) {
        MAIndicator copy = new MAIndicator(style.isEnable(), style.getName(), style.getWidth(), style.getColor());
        copy.setName(group);
        copy.setCalcResult(value);
        return copy;
    }

    /**
     * Returns the candle's list for that indicator name, creating and storing an empty one on
     * first use, which is needed because calculate empties the whole map on each run.
     */
    private static List<MAIndicator> lines(KLineEntity e, String name) {
        List<MAIndicator> lines = e.mainLines.get(name);
        if (lines == null) {
            lines = new ArrayList<>();
            e.mainLines.put(name, lines);
        }
        return lines;
    }

    /**
     * Reads a config entry's period from its trimmed text; text that is not a whole number gives
     * 0, which callers treat as a line to skip.
     */
    private static int period(MAIndicator item) {
        try {
            return Integer.parseInt(item.getValue().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Adds one line per configured period to every candle, keeping a rolling sum for the simple
     * average and a running exponential average side by side in a single pass.
     */
    private static void movingAverages(List<KLineEntity> list, String name, double[] close, boolean exponential) {
        List<MAIndicator> items = AsyncRunner.getIndicators(name).getItems();
        if (items == null) {
            return;
        }
        for (MAIndicator item : items) {
            int p = period(item);
            if (p <= 0) {
                continue;
            }
            double sum = 0;
            double ema = close[0];
            // With period 3 and closes 1, 2, 3, 4 the rolling sum is 6 at index 2 and 9 at index
            // 3, giving averages 2 and 3; the exponential value weights the new close by 2/(p+1),
            // so index 1 gives (2·2 + 1·2)/4 = 1.5.
            for (int i = 0; i < close.length; i++) {
                sum += close[i];
                if (i >= p) {
                    sum -= close[i - p];
                }
                ema = i == 0 ? close[0] : (close[i] * 2 + ema * (p - 1)) / (p + 1);
                // Candles before the first full window get NaN, while the exponential value keeps
                // running from the first close so it is already warmed up when values start.
                double value = i < p - 1 ? Double.NaN : exponential ? ema : sum / p;
                lines(list.get(i), name).add(result(item, name + p, value));
            }
        }
    }

    /**
     * The middle band is the window mean and the band width is the configured multiple of the
     * standard deviation taken over p values; before the window fills, mid and dev stay NaN, so
     * all three bands come out NaN.
     */
    private static void boll(List<KLineEntity> list, double[] close) {
        BOLLIndicator config = IndicatorConfigHelper.getBollIndicator();
        // A length below 1 is raised to 1 so the window start and the division by p stay valid.
        int p = Math.max(1, config.getLength());
        for (int i = 0; i < close.length; i++) {
            double mid = Double.NaN;
            double dev = Double.NaN;
            if (i >= p - 1) {
                double sum = 0;
                for (int j = i - p + 1; j <= i; j++) {
                    sum += close[j];
                }
                mid = sum / p;
                double sq = 0;
                for (int j = i - p + 1; j <= i; j++) {
                    sq += (close[j] - mid) * (close[j] - mid);
                }
                dev = Math.sqrt(sq / p);
            }
            List<MAIndicator> lines = lines(list.get(i), "BOLL");
            lines.add(result(config.getUpper(), "UP", mid + config.getStdDev() * dev));
            lines.add(result(config.getBasis(), "MB", mid));
            lines.add(result(config.getLower(), "DN", mid - config.getStdDev() * dev));
        }
    }

    /**
     * A dot takes the up colour when it sits at or under the candle's low and the down colour
     * otherwise; the first candle's value is stored as NaN.
     */
    private static void sar(List<KLineEntity> list, double[] high, double[] low) {
        SARIndicator config = IndicatorConfigHelper.getSarIndicator();
        double[] factors = IndicatorUtils.sarFactors();
        double[] sar = SarCalculator.calcSar(high, low, factors[0], factors[1]);
        for (int i = 0; i < sar.length; i++) {
            KLineEntity e = list.get(i);
            String color = sar[i] <= e.getLowPriceD() ? config.getUpColor() : config.getDownColor();
            MAIndicator value = new MAIndicator(true, "SAR", "normal", color);
            value.setName("SAR");
            value.setCalcResult(i == 0 ? Double.NaN : sar[i]);
            lines(e, "SAR(APP)").add(value);
        }
    }

    /**
     * Exponential averages are seeded with the first close and use weight 2/(n+1); with fast
     * length 12 each step is (previous·11 + close·2)/13, so the first candle leaves fast and slow
     * at close[0], DIF at 0 and DEA, seeded at 0, at 0. The histogram value stored is twice DIF
     * minus DEA.
     */
    private static void macd(List<KLineEntity> list, double[] close) {
        MACDIndicator config = IndicatorConfigHelper.getMacdIndicator();
        double fast = close[0];
        double slow = close[0];
        double dea = 0;
        for (int i = 0; i < close.length; i++) {
            fast = (fast * (config.getFastLength() - 1) + close[i] * 2) / (config.getFastLength() + 1);
            slow = (slow * (config.getSlowLength() - 1) + close[i] * 2) / (config.getSlowLength() + 1);
            double dif = fast - slow;
            dea = (dea * (config.getSingleLength() - 1) + dif * 2) / (config.getSingleLength() + 1);
            KLineEntity e = list.get(i);
            e.dif = (float) dif;
            e.dea = (float) dea;
            e.macd = (float) ((dif - dea) * 2);
            // The label holds the three configured lengths and is the same text on every candle.
            e.macdText = IndicatorUtils.formatCall("MACD", String.valueOf(config.getFastLength()),
                    String.valueOf(config.getSlowLength()), String.valueOf(config.getSingleLength()));
        }
    }

    /**
     * K and D start at 50, and near the start the look-back window is shortened to the candles
     * that exist, so every candle gets a value rather than NaN.
     */
    private static void kdj(List<KLineEntity> list, double[] high, double[] low, double[] close) {
        KDJIndicator config = IndicatorConfigHelper.getKdjIndicator();
        int p = Math.max(1, config.getCalcPeriod());
        double k = 50;
        double d = 50;
        for (int i = 0; i < close.length; i++) {
            double max = high[i];
            double min = low[i];
            for (int j = Math.max(0, i - p + 1); j <= i; j++) {
                max = Math.max(max, high[j]);
                min = Math.min(min, low[j]);
            }
            // A flat window, where high equals low, gives RSV 0 instead of dividing by zero. With
            // both smoothing periods 3, K 50 and RSV 80 give K = (100 + 80)/3 = 60, then D = (100
            // + 60)/3 ≈ 53.33 and J = 180 − 106.67 ≈ 73.33.
            double rsv = max == min ? 0 : (close[i] - min) / (max - min) * 100;
            k = (k * (config.getPeriod1() - 1) + rsv) / config.getPeriod1();
            d = (d * (config.getPeriod2() - 1) + k) / config.getPeriod2();
            KLineEntity e = list.get(i);
            e.k = (float) k;
            e.d = (float) d;
            e.j = (float) (3 * k - 2 * d);
            e.kdjText = IndicatorUtils.formatCall("KDJ", String.valueOf(p),
                    String.valueOf(config.getPeriod1()), String.valueOf(config.getPeriod2()));
        }
    }

    /**
     * Williams %R for each configured period runs from 0 at the window high down to −100 at its
     * low; high 10, low 0 and close 7 give −30. Candles before the first full window get NaN and a
     * flat window gives 0.
     */
    private static void wr(List<KLineEntity> list, double[] high, double[] low, double[] close) {
        List<MAIndicator> items = AsyncRunner.getIndicators("WR").getItems();
        if (items == null) {
            return;
        }
        for (MAIndicator item : items) {
            int p = period(item);
            if (p <= 0) {
                continue;
            }
            for (int i = 0; i < close.length; i++) {
                double value = Double.NaN;
                if (i >= p - 1) {
                    double max = high[i];
                    double min = low[i];
                    for (int j = i - p + 1; j <= i; j++) {
                        max = Math.max(max, high[j]);
                        min = Math.min(min, low[j]);
                    }
                    value = max == min ? 0 : (max - close[i]) / (max - min) * -100;
                }
                list.get(i).wr.add(result(item, "WR(" + p + ")", value));
            }
        }
    }

    /**
     * ObvCalculator returns two rows, OBV first and its moving average second; the average is NaN
     * until the configured period's worth of candles exists, judged by the period as configured
     * while the calculator receives at least 1.
     */
    private static void obv(List<KLineEntity> list, double[] close, double[] volume) {
        OBVIndicator config = IndicatorConfigHelper.getObvIndicator();
        double[][] obv = ObvCalculator.calcObv(close, volume, Math.max(1, config.getPeriod()));
        for (int i = 0; i < close.length; i++) {
            List<MAIndicator> lines = list.get(i).obv;
            lines.add(result(config.getObv(), "OBV", obv[0][i]));
            lines.add(result(config.getMaObv(), "MAOBV", i < config.getPeriod() - 1 ? Double.NaN : obv[1][i]));
        }
    }

    private static void dmi(List<KLineEntity> list, double[] high, double[] low, double[] close) {
        DMIIndicator config = IndicatorConfigHelper.getDmiIndicator();
        DmiCalculator.DmiResult dmi = DmiCalculator.calcDmi(high, low, close, config.getDiPeriod(), config.getAdxPeriod());
        List<double[]> series = new ArrayList<>();
        series.add(dmi.getPlusDi());
        series.add(dmi.getMinusDi());
        series.add(dmi.getAdx());
        series.add(dmi.getAdxr());
        // The four series and their styles line up by index: +DI, −DI, ADX, ADXR.
        IndicatorLineStyle[] styles = {config.getPdi(), config.getMdi(), config.getAdx(), config.getAdxr()};
        for (int i = 0; i < close.length; i++) {
            for (int s = 0; s < styles.length; s++) {
                double value = series.get(s)[i];
                // A value of exactly 0 from the DMI calculator is stored as NaN, the same marker
                // the other series use for points with no value.
                list.get(i).dmi.add(result(styles[s], styles[s].getName(), value == 0 ? Double.NaN : value));
            }
        }
    }
}
