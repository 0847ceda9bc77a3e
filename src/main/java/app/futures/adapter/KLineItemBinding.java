/*
 * Holds a FuturesKLineAdapter and one FuturesKLineItem in two final public fields, on an object
 * that also has the chart's full-screen listener type.
 */
package app.futures.adapter;

import com.github.jalvitra.klinechart.BaseKLineChartView;
import com.ixlatix.mvp.model.entity.contract.FuturesKLineItem;

public final class KLineItemBinding implements BaseKLineChartView.OnOpenFullScreenListener {

    public final FuturesKLineAdapter holder;
    public final FuturesKLineItem item;

    public KLineItemBinding(FuturesKLineAdapter holder, FuturesKLineItem item) {
        this.holder = holder;
        this.item = item;
    }
}
