/*
 * Maps a small card layout, a ConstraintLayout with two FontTextViews, onto typed fields. inflate
 * creates it from R.layout.layout_trading_data_change_card, and bind resolves both text views
 * before building the object.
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

public final class LayoutTradingDataChangeCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FontTextView firstTextView;

    @NonNull
    public final FontTextView secondTextView;

    private LayoutTradingDataChangeCardBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2) {
        this.rootView = constraintLayout;
        this.firstTextView = fontTextView;
        this.secondTextView = fontTextView2;
    }

    @NonNull
    public static LayoutTradingDataChangeCardBinding bind(@NonNull View view) {
        // The first text view is looked up before tv_value. If both are absent the error names the
        // first one, because the chain stops at the first null.
        int i = 2131431102;
        FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, 2131431102);
        if (fontTextView != null) {
            i = R.id.tv_value;
            FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.tv_value);
            if (fontTextView2 != null) {
                // The root is cast to ConstraintLayout only after both children are found, so a
                // missing child is reported before a wrong root type would be.
                return new LayoutTradingDataChangeCardBinding((ConstraintLayout) view, fontTextView, fontTextView2);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradingDataChangeCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Suited to callers that add the card to a parent themselves.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataChangeCardBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // With z true the card is appended as the last child of viewGroup, which must then be
        // non-null.
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_change_card, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
