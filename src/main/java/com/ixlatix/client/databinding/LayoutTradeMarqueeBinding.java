/*
 * Maps a layout whose root is a LinearLayout containing an ImageView and a MarqueeView onto typed
 * fields. bind uses the root itself as the linearLayout field and looks up the two children by ID,
 * throwing when either is absent. The inflate overloads create the tree from
 * R.layout.layout_trade_marquee and delegate to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.marqueeview.MarqueeView;

public final class LayoutTradeMarqueeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MarqueeView marqueeView;

    private LayoutTradeMarqueeBinding(@NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView,
            @NonNull MarqueeView marqueeView) {
        this.rootView = linearLayout;
        this.linearLayout = linearLayout2;
        this.imageView = imageView;
        this.marqueeView = marqueeView;
    }

    @NonNull
    public static LayoutTradeMarqueeBinding bind(@NonNull View view) {
        // The cast happens before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException even if both children exist.
        LinearLayout linearLayout = (LinearLayout) view;
        int i = R.id.trade_marquee_close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.trade_marquee_close);
        if (imageView != null) {
            i = R.id.trade_marquee_view;

            MarqueeView marqueeView = (MarqueeView) ViewBindings.findChildViewById(view, R.id.trade_marquee_view);
            if (marqueeView != null) {
                // The root is passed twice, so rootView and linearLayout refer to the same object
                // and getRoot() == linearLayout holds.
                return new LayoutTradeMarqueeBinding(linearLayout, linearLayout, imageView, marqueeView);
            }
        }
        // i holds the close image's ID until that lookup succeeds, then the marquee's ID, so the
        // message names whichever view was missing first.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradeMarqueeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradeMarqueeBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_trade_marquee, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
