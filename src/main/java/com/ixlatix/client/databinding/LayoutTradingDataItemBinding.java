/*
 * Wraps a layout whose root is itself a SpotTradingDataChartView, with no child lookups. bind
 * casts the given view and uses it as both rootView and chartView.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.klinechart.SpotTradingDataChartView;

public final class LayoutTradingDataItemBinding implements ViewBinding {
    @NonNull
    private final SpotTradingDataChartView rootView;

    @NonNull
    public final SpotTradingDataChartView chartView;

    private LayoutTradingDataItemBinding(@NonNull SpotTradingDataChartView spotTradingDataChartView,
            @NonNull SpotTradingDataChartView spotTradingDataChartView2) {
        this.rootView = spotTradingDataChartView;
        this.chartView = spotTradingDataChartView2;
    }

    @NonNull
    public static LayoutTradingDataItemBinding bind(@NonNull View view) {
        // This binding has no children to find, so the only check is that a view was given at all.
        if (view != null) {
            SpotTradingDataChartView spotTradingDataChartView = (SpotTradingDataChartView) view;
            // The single object fills both fields, so getRoot() and chartView return the same
            // view.
            return new LayoutTradingDataItemBinding(spotTradingDataChartView, spotTradingDataChartView);
        }
        // A null view ends here with a NullPointerException whose message is "rootView".
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static LayoutTradingDataItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public SpotTradingDataChartView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataItemBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The inflated root must be a SpotTradingDataChartView for the cast in bind to succeed.
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_item, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
