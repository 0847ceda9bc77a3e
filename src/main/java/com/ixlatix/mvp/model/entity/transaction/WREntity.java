/*
 * Computes a Williams %R style series from k-line highs, lows and closes, one value per candle, in
 * the constructor; getWRs returns it. Each value is (high − close) / (high − low) × 100. High and
 * low come from the last n candles, or from every candle so far when n is 0.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.util.ArrayList;
import java.util.List;

public class WREntity {
    private ArrayList<Float> WRs = new ArrayList<>();

    public WREntity(List<KLineBean> klines, int n) {
        this(klines, n, Float.NaN);
    }

    /**
     * The start is clamped to 0, so early windows are shorter. A tie replaces the running extreme
     * without changing its value.
     */
    private Float[] getHighAndLowByK(Integer a, Integer n, List<KLineBean> klines) {
        if (a < 0) {
            a = 0;
        }
        KLineBean startK = klines.get(a);//起始K线
        float high = startK.high;//max时价排序
        float low = startK.low;//min时价排序

        for (int k = a; k <= n; k++) {
            float h = klines.get(k).high;
            float l = klines.get(k).low;
            if (!(high > h)) {
                high = h;//最高价
            }
            if (!(low < l)) {
                low = l;
            }
        }
        return new Float[]{high, low};//最高价，最低价
    }

    public ArrayList<Float> getWRs() {
        return WRs;
    }

    public WREntity(List<KLineBean> klines, int n, float defaultDistance) {
        ArrayList<Float> pres = new ArrayList<>();//每根K线的WR值
        int wr_rg = n - 1;
        if (klines != null && klines.size() > 0) {
            KLineBean startK = klines.get(0);//起始K线
            float high = startK.high;//最高价
            float low = startK.low;//最低价
            float wr = 0;//收盘价 - max时价排序/ min时价排序 - max时价排序
            for (int i = 0; i < klines.size(); i++) {
                // Index 0 always uses the first candle with its own high and low, whatever n is.
                KLineBean bean = startK;
                if (i > 0) {
                    // With n of 0, high and low are running extremes since the first candle and
                    // never narrow. wr_rg is then -1, so no default is applied.
                    if (n == 0) {
                        bean = klines.get(i);
                        float h = bean.high;
                        float l = bean.low;

                        if (!(high > h)) {
                            high = h;//最高价
                        }
                        if (!(low < l)) {
                            low = l;
                        }
                    } else {
                        bean = klines.get(i);
                        Float[] highs = getHighAndLowByK(i - n + 1, i, klines);
                        high = highs[0];
                        low = highs[1];
                    }
                }

                // Example: a window high of 20, low of 10 and close of 15 gives (20 − 15) / 10 ×
                // 100 = 50. When high equals low, wr keeps its previous value (0 at the start)
                // instead of dividing by zero.
                if (i < wr_rg) {
                    wr = defaultDistance;
                } else {
                    if (high != low) {
                        wr = (high - bean.close) / (high - low) * 100;
                    }
                }
                pres.add(wr);
            }

            // Results are collected in pres first, then appended to WRs in the same order.
            for (int i = 0; i < pres.size(); i++) {
                WRs.add(pres.get(i));
            }
        }
    }

}
