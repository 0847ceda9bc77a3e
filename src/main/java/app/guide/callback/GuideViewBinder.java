/*
 * Callback interface that receives a SharePeriod and the View to bind it to.
 */
package app.guide.callback;

import android.view.View;

import chart.data.SharePeriod;

public interface GuideViewBinder {
    void bindView(SharePeriod period, View view);
}
