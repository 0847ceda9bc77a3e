/*
 * Holds direct references to the five child views of one inflated currency-choice row, so callers
 * need no repeated lookups. Both inflate methods end in bind, or a caller can pass an already
 * inflated view straight to bind. bind resolves every child by id and the private constructor
 * stores them in final fields, so the set stays fixed for the binding's life.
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
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

public final class ItemFuturesRepayCurrencyBinding implements ViewBinding {
    @NonNull
    public final View currencyCheckSpaceView;
    @NonNull
    public final RadioButtonView currencyItemCheckBox;
    @NonNull
    public final AppCompatImageView currencyIconImage;
    @NonNull
    public final FontTextView currencyNameText;
    @NonNull
    public final FontTextView currencyNetworkText;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Parameters follow bind's lookup order (space view, icon, radio button, two texts), not field
     * order. Matching is by position only, so the two FontTextView arguments can be swapped
     * without a compile error.
     */
    private ItemFuturesRepayCurrencyBinding(@NonNull ConstraintLayout root, @NonNull View view, @NonNull AppCompatImageView appCompatImageView, @NonNull RadioButtonView radioButtonView, @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2) {
        rootView = root;

        // Filled from the child whose id is dividerView, not from an id matching this field's
        // name, so renaming that view in the layout affects this lookup.
        currencyCheckSpaceView = view;

        currencyItemCheckBox = radioButtonView;

        currencyIconImage = appCompatImageView;

        currencyNameText = fontTextView;

        currencyNetworkText = fontTextView2;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesRepayCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesRepayCurrencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. Attaching is done by hand next, so attachParent true
        // needs a non-null parent or addView fails.
        View view = inflater.inflate(R.layout.item_futures_repay_currency, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesRepayCurrencyBinding bind(@NonNull View view) {
        int id;
        // Each lookup first writes its id into id, so a break out of this block leaves the first
        // missing view's id there for the message below.
        missingId: {
            id = R.id.dividerView;
            View currencyCheckSpaceView = ViewBindings.findChildViewById(view, id);
            if (currencyCheckSpaceView == null) {
                break missingId;
            }
            id = R.id.currencyIconImage;
            AppCompatImageView currencyIconImage = ViewBindings.findChildViewById(view, id);
            if (currencyIconImage == null) {
                break missingId;
            }
            id = R.id.currencyItemCheckBox;
            RadioButtonView currencyItemCheckBox = ViewBindings.findChildViewById(view, id);
            if (currencyItemCheckBox == null) {
                break missingId;
            }
            id = R.id.currencyNameText;
            FontTextView currencyNameText = ViewBindings.findChildViewById(view, id);
            if (currencyNameText == null) {
                break missingId;
            }
            id = R.id.currencyNetworkText;
            FontTextView currencyNetworkText = ViewBindings.findChildViewById(view, id);
            if (currencyNetworkText == null) {
                break missingId;
            }
            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // throws ClassCastException here.
            return new ItemFuturesRepayCurrencyBinding((ConstraintLayout) view, currencyCheckSpaceView, currencyIconImage, currencyItemCheckBox, currencyNameText, currencyNetworkText);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
