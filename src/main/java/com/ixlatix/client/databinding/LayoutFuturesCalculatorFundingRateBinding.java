/*
 * Binds the views of the funding-rate calculator layout to typed public fields, so callers reach
 * each input, text and selector without repeated lookups. inflate places the layout's children
 * directly into a supplied parent and then hands that parent to bind. bind looks up twelve child
 * views by id in a fixed order. The first lookup that returns null stops binding and raises a
 * NullPointerException naming that resource, so a binding object exists only with every field
 * filled. The fields are final and set once in the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SelectorView;

public final class LayoutFuturesCalculatorFundingRateBinding implements ViewBinding {
    /**
     * Holds the view given to bind; when the binding comes from inflate, this is the caller's
     * parent, not a newly inflated view.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final NumberInputView amountInput;
    @NonNull
    public final NumberInputView priceInput;
    @NonNull
    public final NumberInputView rateInput;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final FontTextView titleText;
    @NonNull
    public final FontTextView valueText;
    @NonNull
    public final FontTextView labelText;
    @NonNull
    public final FontTextView subtitleText;
    @NonNull
    public final SelectorView selectorView;
    @NonNull
    public final FontTextView hintText;

    /**
     * Private so instances come only from bind, which has already null-checked every argument. The
     * parameter order differs from the field order, so callers must match arguments by position
     * exactly as bind does.
     */
    private LayoutFuturesCalculatorFundingRateBinding(@NonNull View rootView, @NonNull NumberInputView amountInput,
                                                      @NonNull NumberInputView priceInput, @NonNull NumberInputView rateInput,
                                                      @NonNull AppCompatImageView iconView, @NonNull FontTextView titleText,
                                                      @NonNull FontTextView valueText, @NonNull FontTextView labelText,
                                                      @NonNull FontTextView subtitleText, @NonNull FontTextView hintText,
                                                      @NonNull TextView captionText, @NonNull TextView noteText,
                                                      @NonNull SelectorView selectorView) {
        this.rootView = rootView;
        this.amountInput = amountInput;
        this.priceInput = priceInput;
        this.rateInput = rateInput;
        this.captionText = captionText;
        this.iconView = iconView;
        this.noteText = noteText;
        this.titleText = titleText;
        this.valueText = valueText;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.selectorView = selectorView;
        this.hintText = hintText;
    }

    /**
     * Returns the view bind was given, which for inflate is the parent passed in.
     */
    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFuturesCalculatorFundingRateBinding inflate(@NonNull LayoutInflater inflater, @NonNull android.view.ViewGroup parent) {
        // A null parent is rejected here because the layout is inflated straight into it and that
        // parent becomes the binding's root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root and no attach flag, the inflater adds the inflated views to parent.
        // Its return value is ignored because bind searches under parent itself.
        inflater.inflate(R.layout.layout_futures_calculator_funding_rate, parent);
        return bind(parent);
    }

    @NonNull
    public static LayoutFuturesCalculatorFundingRateBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the exception message reports.
        int id;
        missingId: {
            // Each id is assigned before its lookup. Moving an assignment after its lookup would
            // make a failure report the previous view's id.
            id = 2131428605;
            NumberInputView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = 2131428608;
            NumberInputView priceInput = ViewBindings.findChildViewById(rootView, id);
            if (priceInput == null) {
                break missingId;
            }

            id = 2131428612;
            NumberInputView rateInput = ViewBindings.findChildViewById(rootView, id);
            if (rateInput == null) {
                break missingId;
            }

            id = 2131428822;
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // titleText is read from R.id.tv_calculator_result and valueText from
            // R.id.tv_calculator_result_tips. The field names and resource ids do not line up, so
            // go by the id when changing which view a field holds.
            id = R.id.tv_calculator_result;
            FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_calculator_result_tips;
            FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.tv_funding_fees;
            FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            id = R.id.tv_funding_fees_result;
            FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.tv_funding_rate;
            FontTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131431358;
            TextView captionText = ViewBindings.findChildViewById(rootView, id);
            if (captionText == null) {
                break missingId;
            }

            id = 2131431359;
            TextView noteText = ViewBindings.findChildViewById(rootView, id);
            if (noteText == null) {
                break missingId;
            }

            id = 2131431442;
            SelectorView selectorView = ViewBindings.findChildViewById(rootView, id);
            if (selectorView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null views.
            return new LayoutFuturesCalculatorFundingRateBinding(rootView, amountInput, priceInput,
                    rateInput, iconView, titleText, valueText, labelText, subtitleText,
                    hintText, captionText, noteText, selectorView);
        }
        // Only reached through a break. getResourceName turns the numeric id left in id into its
        // resource name; for example, a missing priceInput leaves 2131428608 in id, and the
        // message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

}
