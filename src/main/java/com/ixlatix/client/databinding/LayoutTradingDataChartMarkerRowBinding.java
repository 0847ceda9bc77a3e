/*
 * Maps one marker row, a ConstraintLayout with three FontTextViews and a plain view, onto typed
 * fields. The row can be bound on its own via inflate with
 * R.layout.layout_trading_data_chart_marker_row. It can also be bound on a row container already
 * present in a larger tree, which is how LayoutTradingDataChartMarkerBinding uses it.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutTradingDataChartMarkerRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView firstTextView;

    @NonNull
    public final FontTextView secondTextView;

    @NonNull
    public final FontTextView thirdTextView;

    @NonNull
    public final View view;

    /**
     * Holds the row's children in lookup order, with the plain view last in both the constructor
     * and bind.
     */
    private LayoutTradingDataChartMarkerRowBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2,
            @NonNull FontTextView fontTextView3, @NonNull View view) {
        this.rootView = constraintLayout;
        this.firstTextView = fontTextView;
        this.secondTextView = fontTextView2;
        this.thirdTextView = fontTextView3;
        this.view = view;
    }

    @NonNull
    public static LayoutTradingDataChartMarkerRowBinding bind(@NonNull View view) {
        // The three text views are looked up first, in the order their fields are declared. i
        // advances with each lookup, so the first absent view is the one reported.
        int i = 2131431169;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, 2131431169);
        if (fontTextView != null) {
            i = 2131431170;
            FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, 2131431170);
            if (fontTextView2 != null) {
                i = 2131431171;
                FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, 2131431171);
                if (fontTextView3 != null) {
                    // The plain view is required like the text views, so a row without it fails
                    // bind even when all three text views exist.
                    i = R.id.view_marker_dot;
                    View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.view_marker_dot);
                    if (viewFindChildViewById != null) {
                        // The cast requires the row root to be a ConstraintLayout. A row container
                        // of another type throws ClassCastException here, including when bind is
                        // called from the marker binding.
                        return new LayoutTradingDataChartMarkerRowBinding((ConstraintLayout) view, fontTextView,
                                fontTextView2, fontTextView3, viewFindChildViewById);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradingDataChartMarkerRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataChartMarkerRowBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_chart_marker_row, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
