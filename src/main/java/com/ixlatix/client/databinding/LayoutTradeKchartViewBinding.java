/*
 * Maps a LinearLayout-rooted layout onto typed final fields; it holds a plain view, an image, a
 * KLineChartView, a FontTabLayout and a TextView. inflate builds the tree from
 * R.layout.layout_trade_kchart_view and passes it to bind. bind resolves the five children in a
 * fixed order and stores them through the private constructor. The no-parent inflate overload
 * gives a detached root that the caller must add to a hierarchy itself.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.jalvitra.klinechart.KLineChartView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class LayoutTradeKchartViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View view;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final KLineChartView kLineChartView;

    @NonNull
    public final FontTabLayout tabLayout;

    @NonNull
    public final TextView textView;

    private LayoutTradeKchartViewBinding(@NonNull LinearLayout linearLayout, @NonNull View view,
            @NonNull ImageView imageView, @NonNull KLineChartView kLineChartView,
            @NonNull FontTabLayout fontTabLayout, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.view = view;
        this.imageView = imageView;
        this.kLineChartView = kLineChartView;
        this.tabLayout = fontTabLayout;
        this.textView = textView;
    }

    @NonNull
    public static LayoutTradeKchartViewBinding bind(@NonNull View view) {
        // The lookups form a chain: each one runs only if all earlier ones succeeded. i tracks the
        // current ID, so the first missing child is reported, not a later one.
        int i = 2131428049;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131428049);
        if (viewFindChildViewById != null) {
            i = 2131428761;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428761);
            if (imageView != null) {
                i = 2131429011;
                KLineChartView kLineChartView = (KLineChartView) ViewBindings.findChildViewById(view, 2131429011);
                if (kLineChartView != null) {
                    i = R.id.tab_layout;
                    FontTabLayout fontTabLayout = (FontTabLayout) ViewBindings.findChildViewById(view, R.id.tab_layout);
                    if (fontTabLayout != null) {
                        i = R.id.tv_close;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_close);
                        if (textView != null) {
                            // The chart and tab layout fields hold the very instances in the
                            // inflated tree, so calls made through these fields act on the
                            // displayed views.
                            return new LayoutTradeKchartViewBinding((LinearLayout) view, viewFindChildViewById,
                                    imageView, kLineChartView, fontTabLayout, textView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of that
        // ID; for example, it names the tab layout when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradeKchartViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // A null parent with false means the root gets no parent-derived layout parameters and is
        // not attached.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradeKchartViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_trade_kchart_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
