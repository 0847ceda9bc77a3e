/*
 * Builds an exponential moving average of closing prices in the constructor, one float per input
 * bar; null or empty input leaves the list empty.
 */
package com.ixlatix.mvp.model.entity.transaction;

import java.util.ArrayList;

public class EXPMAEntity {
    private ArrayList<Float> EXPMAs = new ArrayList<>();
    public EXPMAEntity(ArrayList<KLineBean> datas, int day) {

        // Smoothing factor 2/(day+1), computed in float, so a day of 12 gives about 0.154.
        float num = 2.0f / (day + 1);

        if (datas != null && datas.size() > 0) {
            float exponentialMovingAverages = 0;
            for (int i = 0; i < datas.size(); i++) {
                // The first close seeds the average, so the first output equals the first close.
                if (i == 0) {
                    exponentialMovingAverages = datas.get(i).close;
                } else {
                    exponentialMovingAverages = (datas.get(i).close * num) + (1 - num) * exponentialMovingAverages;
                }
                EXPMAs.add(exponentialMovingAverages);
            }
        }
    }

    public ArrayList<Float> getEXPMAs() {
        return EXPMAs;
    }

    public void setEXPMAs(ArrayList<Float> list) {
        this.EXPMAs = list;
    }
}
