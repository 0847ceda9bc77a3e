/* Stand-in for MPAndroidChart (com.github.mikephil.charting, refused by the registry): only the members the app calls. */
package com.github.mikephil.charting.data;

import java.util.List;

/** Bars, one per entry; a stacked entry's parts take the colours in order. */
public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected void calcMinMax(BarEntry e) {
        super.calcMinMax(e);
        if (e.isStacked()) {
            float negative = 0f;
            float positive = 0f;
            for (float v : e.getYVals()) {
                if (v < 0f) {
                    negative += v;
                } else {
                    positive += v;
                }
            }
            calcMinMaxY(negative, positive);
        }
    }
}
