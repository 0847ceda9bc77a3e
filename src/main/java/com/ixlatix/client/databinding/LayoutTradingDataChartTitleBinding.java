/*
 * Maps a chart title layout, a ConstraintLayout with an AppCompatImageView and a FontTextView,
 * onto typed fields. inflate builds it from R.layout.layout_trading_data_chart_title, and bind
 * resolves the image, then tv_title.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutTradingDataChartTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final FontTextView textView;

    private LayoutTradingDataChartTitleBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView, @NonNull FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.textView = fontTextView;
    }

    @NonNull
    public static LayoutTradingDataChartTitleBinding bind(@NonNull View view) {
        // The image is looked up first. If it is missing, the title text view is never searched
        // and the message names the image's ID.
        int i = 2131428930;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428930);
        if (appCompatImageView != null) {
            i = R.id.tv_title;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, R.id.tv_title);
            if (fontTextView != null) {
                // Both children are cast to their concrete types. A view with the right ID but a
                // different class therefore fails with ClassCastException rather than the
                // NullPointerException below.
                return new LayoutTradingDataChartTitleBinding((ConstraintLayout) view, appCompatImageView, fontTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradingDataChartTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataChartTitleBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The inflater does not attach the view itself. When z is true the view is added to
        // viewGroup before bind runs, so it is already in the parent if bind then throws.
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_chart_title, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
