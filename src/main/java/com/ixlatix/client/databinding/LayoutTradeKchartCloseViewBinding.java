/*
 * Maps a layout rooted in a ConstraintLayout onto typed final fields; the layout holds two plain
 * views, an image and three FontTextViews. Both inflate overloads build the tree from
 * R.layout.layout_trade_kchart_close_view and pass it to bind. bind looks up each child by ID in a
 * fixed order and hands the results to the private constructor. bind can also be called on a tree
 * inflated elsewhere, as long as that tree contains all six children.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutTradeKchartCloseViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View firstView;

    @NonNull
    public final View secondView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final FontTextView firstTextView;

    @NonNull
    public final FontTextView secondTextView;

    @NonNull
    public final FontTextView thirdTextView;

    /**
     * Called only from bind, and only once every lookup has returned non-null, so no field is ever
     * null.
     */
    private LayoutTradeKchartCloseViewBinding(@NonNull ConstraintLayout constraintLayout, @NonNull View view,
            @NonNull View view2, @NonNull ImageView imageView, @NonNull FontTextView fontTextView,
            @NonNull FontTextView fontTextView2, @NonNull FontTextView fontTextView3) {
        this.rootView = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
        this.imageView = imageView;
        this.firstTextView = fontTextView;
        this.secondTextView = fontTextView2;
        this.thirdTextView = fontTextView3;
    }

    @NonNull
    public static LayoutTradeKchartCloseViewBinding bind(@NonNull View view) {
        // i is updated before each lookup so that, when one returns null, the throw below names
        // that view. For example, if both plain views are found but the image lookup returns null,
        // i still holds the image's ID.
        int i = 2131428054;
        View viewFindChildViewById = ViewBindings.findChildViewById(view, 2131428054);
        if (viewFindChildViewById != null) {
            i = 2131428069;
            View viewFindChildViewById2 = ViewBindings.findChildViewById(view, 2131428069);
            if (viewFindChildViewById2 != null) {
                i = 2131428883;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428883);
                if (imageView != null) {
                    i = 2131431247;
                    FontTextView fontTextView = (FontTextView) ViewBindings.findChildViewById(view, 2131431247);
                    if (fontTextView != null) {
                        i = R.id.tv_sub_name;
                        FontTextView fontTextView2 = (FontTextView) ViewBindings.findChildViewById(view, R.id.tv_sub_name);
                        if (fontTextView2 != null) {
                            i = R.id.tv_symbol;
                            FontTextView fontTextView3 = (FontTextView) ViewBindings.findChildViewById(view, R.id.tv_symbol);
                            if (fontTextView3 != null) {
                                // The passed view is cast to ConstraintLayout, so bind throws
                                // ClassCastException if the root is another type.
                                return new LayoutTradeKchartCloseViewBinding((ConstraintLayout) view,
                                        viewFindChildViewById, viewFindChildViewById2, imageView, fontTextView,
                                        fontTextView2, fontTextView3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static LayoutTradeKchartCloseViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTradeKchartCloseViewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // The parent only supplies layout parameters here, since attachToRoot is false. When z is
        // true the view is added below, before bind runs, and a null parent with z true makes
        // addView throw NullPointerException.
        View viewInflate = layoutInflater.inflate(R.layout.layout_trade_kchart_close_view, viewGroup, false);
        if (z) {
            viewGroup.addView(viewInflate);
        }
        return bind(viewInflate);
    }
}
