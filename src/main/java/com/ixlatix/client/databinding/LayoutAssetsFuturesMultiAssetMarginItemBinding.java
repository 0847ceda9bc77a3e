/*
 * Gives typed access to the multi-asset margin item layout: one image view, three font text views
 * and one numerical text view. Both inflate methods end in bind, and bind can also wrap a root
 * that was inflated elsewhere. bind looks up each child in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that child's resource. The root
 * must be a ConstraintLayout, and getRoot and contentLayout both return that same root object.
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

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsFuturesMultiAssetMarginItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    @NonNull
    public final FontTextView tertiaryText;

    @NonNull
    public final NumericalTextView numericalText;

    private LayoutAssetsFuturesMultiAssetMarginItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout,
            @NonNull FontTextView primaryText, @NonNull FontTextView secondaryText,
            @NonNull FontTextView tertiaryText, @NonNull NumericalTextView numericalText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.numericalText = numericalText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflating with no parent means the layout params declared on the XML root are dropped until
     * the caller adds the view to a container.
     */
    @NonNull
    public static LayoutAssetsFuturesMultiAssetMarginItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsFuturesMultiAssetMarginItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the root,
        // while the addView below handles attachment; parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_assets_futures_multi_asset_margin_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsFuturesMultiAssetMarginItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the id of the view that
        // was not found.
        int id;
        missingId:
        {
            id = 2131428571;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so it can never be the missing view; the
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.tv_currency;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.tv_currency_full_name;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.tv_equity_value;
            FontTextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryText == null) {
                break missingId;
            }

            id = R.id.tv_fiat_value;
            NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
            if (numericalText == null) {
                break missingId;
            }

            return new LayoutAssetsFuturesMultiAssetMarginItemBinding((ConstraintLayout) rootView, imageView,
                    contentLayout, primaryText, secondaryText, tertiaryText, numericalText);
        }
        // getResourceName turns the failed id into its package:type/entry form for the message,
        // and throws Resources.NotFoundException instead if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
