/*
 * Computes simple moving averages of close prices over a list of KLineBean. The constructor
 * produces one value per bar into MAs, padding the leading bars. The static getLastMA computes
 * only the newest average. Both sum closes through getSum.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.util.ArrayList;

public class KMAEntity {
    private ArrayList<Float> MAs = new ArrayList<>();

    public KMAEntity(ArrayList<KLineBean> datas, int days) {
        this(datas, days, Float.NaN);
    }

    /**
     * days is turned into a zero-based window offset. For days = 5 it becomes 4, bars 0..3 get
     * blankReplaceValue, and bar 4 gets the sum of closes 0..4 divided by 5. Null or empty input
     * leaves MAs empty.
     */
    public KMAEntity(ArrayList<KLineBean> datas, int days, float blankReplaceValue) {
        //最前面的几个值用blankReplaceValue填充
        --days;
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                float sum = i < days ? blankReplaceValue : getSum(i - days, i, datas) / (float) (days + 1);
                MAs.add(sum);
            }
        }
    }

    /**
     * 如果datas不足days天，返回NaN
     */
    public static float getLastMA(ArrayList<KLineBean> datas, int days) {
        // Returns NaN for null or empty input, or when there are fewer bars than days. With 10
        // bars and days = 3 it averages closes 7..9.
        if (datas == null || datas.size() <= 0 || datas.size() < days) return Float.NaN;
        --days;
        int maDate = datas.size() - 1;
        return getSum(maDate - days, maDate, datas) / (float) (++days);
    }

    /**
     * Both start and end are inclusive, so the window holds end - start + 1 closes.
     */
    private static float getSum(Integer start, Integer end, ArrayList<KLineBean> datas) {
        int i;
        float sum = 0.0F;
        for (i = start; i <= end; i++) {
            float closePrice = datas.get(i).close;
            sum += closePrice;
        }
        return sum;
    }

    public ArrayList<Float> getMAs() {
        return this.MAs;
    }
}
