/*
 * Builds a simple moving average of k-line volume over n candles. The constructor fills one value
 * per candle, while getLastMA computes only the final average without building a list.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.util.ArrayList;

public class VMAEntity {
    private ArrayList<Float> MAs = new ArrayList<>();

    public VMAEntity(ArrayList<KLineBean> klines, int n) {
        this(klines, n, Float.NaN);
    }

    /**
     * Returns NaN for a null or empty list, or for one shorter than n. Otherwise it averages the
     * volumes at indices size-n through size-1.
     */
    public static float getLastMA(ArrayList<KLineBean> klines, int n) {
        if (klines != null && klines.size() > 0) {
            int N = klines.size() - 1;
            int ma_rg = n - 1;
            if (klines.size() >= n) {
                float sum = getSum(N - ma_rg, N, klines);
                return sum / n;
            }
        }
        return Float.NaN;
    }

    /**
     * Both ends are inclusive. A start past the end gives 0.
     */
    private static float getSum(Integer a, Integer n, ArrayList<KLineBean> klines) {
        float sum = 0;
        for (int i = a; i <= n; i++) {
            sum += klines.get(i).vol;
        }
        return sum;
    }

    public ArrayList<Float> getMAs() {
        return MAs;
    }

    public VMAEntity(ArrayList<KLineBean> klines, int n, float defaultDistance) {
        int ma_rg = n - 1;
        if (klines != null && klines.size() > 0) {
            for (int i = 0; i < klines.size(); i++) {
                // The first n-1 slots hold defaultDistance (NaN from the two-argument
                // constructor). Example: volumes 5, 7, 9 with n = 2 give NaN, 6, 8.
                if (i < ma_rg) {
                    MAs.add(defaultDistance);
                } else {
                    float sum = getSum(i - ma_rg, i, klines);
                    MAs.add(sum / n);
                }
            }
        }
    }

}
