/*
 * Maps an interval selector layout, a ConstraintLayout holding an AppCompatImageView and a
 * FontTextView, onto typed fields. The root is exposed twice, as rootView and as intervalLayout.
 * inflate builds the tree from R.layout.layout_trading_data_interval, and bind checks the image
 * and then the text view.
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

public final class LayoutTradingDataIntervalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout intervalLayout;

    @NonNull
    public final FontTextView textView;

    private LayoutTradingDataIntervalBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatImageView appCompatImageView, @NonNull ConstraintLayout constraintLayout2,
            @NonNull FontTextView fontTextView) {
        this.rootView = constraintLayout;
        this.imageView = appCompatImageView;
        this.intervalLayout = constraintLayout2;
        this.textView = fontTextView;
    }

    @NonNull
    public static LayoutTradingDataIntervalBinding bind(@NonNull View view) {
        // i starts at the image's ID, which is the one reported if the image lookup returns null.
        int i = 2131428841;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, 2131428841);
        if (appCompatImageView != null) {
            // The root is cast as soon as the image is found, so a wrong root type fails here
            // before the text view is checked.
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, 2131431078);
            if (fontTextView != null) {
                // The same ConstraintLayout is passed for both rootView and intervalLayout, so
                // getRoot() and intervalLayout are one object.
                return new LayoutTradingDataIntervalBinding(constraintLayout, appCompatImageView, constraintLayout,
                        fontTextView);
            }
            // Runs only when the text view was missing, just before falling through to the throw,
            // so the message names the text view's ID. If the image was missing this line is
            // skipped and i keeps the image's ID.
            i = 2131431078;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradingDataIntervalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradingDataIntervalBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        View viewInflate = layoutInflater.inflate(R.layout.layout_trading_data_interval, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
