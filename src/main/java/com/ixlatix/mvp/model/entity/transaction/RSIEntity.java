/*
 * Computes a relative-strength series from k-line closes, one value per candle, entirely in the
 * constructor; getRSIs then returns the stored list. For each index, the last n closes are walked
 * to sum rises into A and falls into B. The value is 100·A/(A+B), or 100 when B is zero.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.util.ArrayList;

public class RSIEntity {
    private ArrayList<Float> RSIs = new ArrayList<>();

    public RSIEntity(ArrayList<KLineBean> klines, int n) {
        this(klines, n, 100.0F);
    }

    /**
     * The window start i is clamped to 0, so early windows are shorter. Example: closes 10, 12, 11
     * over indices 0..2 give a = 2 (the rise 10→12) and b = 1 (the fall 12→11).
     */
    private Float[] getAAndB(Integer i, Integer N, ArrayList<KLineBean> klines) {
        if (i < 0) {
            i = 0;
        }
        float a = 0;//上涨收盘价之和
        float b = 0;//下跌收盘价之和
        for (int j = i; j <= N; j++) {
            if (j > i) {
                float subtrahend = klines.get(j).close - klines.get(j - 1).close;//被减数
                if (subtrahend > 0) {
                    a += subtrahend;//上涨收盘价之和
                } else {
                    b -= subtrahend;//下跌收盘价之和
                }
                b = Math.abs(b);
            }
        }
        return new Float[]{a, b};
    }

    public ArrayList<Float> getRSIs() {
        return RSIs;
    }

    public RSIEntity(ArrayList<KLineBean> klines, int n, float defaultDistance) {
        int rsi_rg = n - 1;
        if (klines != null && klines.size() > 0) {
            for (int i = 0; i < klines.size(); i++) {
                float A;//上涨收盘价之和
                float B;//下跌收盘价之和
                float rsi;
                // When n is 0, A and B are both 0, so every value becomes 100. rsi_rg is then -1,
                // so no default is applied.
                if (n == 0) {
                    A = 0;
                    B = 0;
                } else {
                    Float[] rsis = getAAndB(i - n + 1, i, klines);
                    A = rsis[0];
                    B = rsis[1];
                }
                if (B == 0) {
                    rsi = 100;
                } else {
                    // With the closes 10, 12, 11 this gives 100 * 2 / 3 ≈ 66.67.
                    rsi = 100 * (A / (A + B));
                }

                // The first n-1 entries are replaced by defaultDistance (100 from the two-argument
                // constructor). The list always has the same length as klines.
                if (i < rsi_rg) {
                    rsi = defaultDistance;
                }
                RSIs.add(rsi);
            }
        }
    }

}
