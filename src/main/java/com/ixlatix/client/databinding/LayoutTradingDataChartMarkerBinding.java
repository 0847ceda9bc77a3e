/*
 * Maps a chart marker layout onto typed fields; the layout is built from four nested row layouts
 * and a FontTextView. bind finds each row container by ID and immediately wraps it with
 * LayoutTradingDataChartMarkerRowBinding.bind. As a result, firstRow to fourthRow expose each
 * row's own fields rather than raw views. Rows are resolved strictly in order 1 to 4, then the
 * text view, and any missing piece stops the chain with an exception. inflate builds the tree from
 * R.layout.layout_trading_data_chart_marker before binding it.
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

public final class LayoutTradingDataChartMarkerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutTradingDataChartMarkerRowBinding firstRow;

    @NonNull
    public final LayoutTradingDataChartMarkerRowBinding secondRow;

    @NonNull
    public final LayoutTradingDataChartMarkerRowBinding thirdRow;

    @NonNull
    public final LayoutTradingDataChartMarkerRowBinding fourthRow;

    @NonNull
    public final FontTextView textView;

    /**
     * Each of the four row bindings wraps the container found under its own row ID.
     */
    private LayoutTradingDataChartMarkerBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBinding,
            @NonNull LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBinding2,
            @NonNull LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBinding3,
            @NonNull LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBinding4,
            @NonNull FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.firstRow = layoutTradingDataChartMarkerRowBinding;
        this.secondRow = layoutTradingDataChartMarkerRowBinding2;
        this.thirdRow = layoutTradingDataChartMarkerRowBinding3;
        this.fourthRow = layoutTradingDataChartMarkerRowBinding4;
        this.textView = fontTextView;
    }

    @NonNull
    public static LayoutTradingDataChartMarkerBinding bind(@NonNull View view) {
        // i records the row ID being searched for, so a missing row container yields a message
        // naming the matching one of row_marker_1 to row_marker_4.
        int i = R.id.row_marker_1;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, R.id.row_marker_1);
        if (viewFindChildViewById != null) {
            // A row is bound as soon as it is found, before the next row is searched. If that row
            // lacks one of its own children, the nested bind throws first, naming the inner view
            // rather than an outer one, and later rows are never looked up.
            LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBindingBind = LayoutTradingDataChartMarkerRowBinding
                    .bind(viewFindChildViewById);
            i = R.id.row_marker_2;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, R.id.row_marker_2);
            if (viewFindChildViewById2 != null) {
                LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBindingBind2 = LayoutTradingDataChartMarkerRowBinding
                        .bind(viewFindChildViewById2);
                i = R.id.row_marker_3;
                View viewFindChildViewById3 = ViewBindings.findChildViewById(view, R.id.row_marker_3);
                if (viewFindChildViewById3 != null) {
                    LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBindingBind3 = LayoutTradingDataChartMarkerRowBinding
                            .bind(viewFindChildViewById3);
                    i = R.id.row_marker_4;
                    View viewFindChildViewById4 = ViewBindings.findChildViewById(view, R.id.row_marker_4);
                    if (viewFindChildViewById4 != null) {
                        LayoutTradingDataChartMarkerRowBinding layoutTradingDataChartMarkerRowBindingBind4 = LayoutTradingDataChartMarkerRowBinding
                                .bind(viewFindChildViewById4);
                        // The marker's own text view is checked last, so it is reported missing
                        // only when all four rows and their children are present.
                        i = 2131431168;
                        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, 2131431168);
                        if (fontTextView != null) {
                            // The root is cast to ConstraintLayout here; the rows' roots were
                            // already cast by the nested bind calls.
                            return new LayoutTradingDataChartMarkerBinding((ConstraintLayout) view,
                                    layoutTradingDataChartMarkerRowBindingBind, layoutTradingDataChartMarkerRowBindingBind2,
                                    layoutTradingDataChartMarkerRowBindingBind3, layoutTradingDataChartMarkerRowBindingBind4,
                                    fontTextView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradingDataChartMarkerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataChartMarkerBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // Inflating this layout must also create the four row containers, since bind looks them up
        // in this same tree and wraps them.
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_chart_marker, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
