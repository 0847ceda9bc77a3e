/*
 * Binds the centred layout for adjusting a contract deposit. It holds eight required children
 * under a ConstraintLayout root: a separator, an amount input, a slider, segmented tabs, two
 * labels and two values. inflate creates the tree and bind resolves each child in turn. The
 * constructor runs only after all eight are found, so each public field is non-null on any
 * returned binding. Inflation fails with an exception that names the first child it could not
 * find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

public final class LayoutCenterAdjustContractDepositBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NumberInputView amountInput;

    @NonNull
    public final SliderBar slider;

    @NonNull
    public final TradeSegmented segmentedTabs;

    /**
     * Bound to R.id.tv_adjust_limit.
     */
    @NonNull
    public final TextView leftLabel;

    /**
     * Bound to R.id.tv_adjust_limit_title.
     */
    @NonNull
    public final TextView rightLabel;

    /**
     * Bound to R.id.tv_force_close_price.
     */
    @NonNull
    public final FontTextView primaryValue;

    /**
     * Bound to R.id.tv_force_close_price_title.
     */
    @NonNull
    public final FontTextView secondaryValue;

    @NonNull
    public final View separatorView;

    /**
     * The parameters follow lookup order, not field declaration order. Callers must pass arguments
     * by this position. Several neighbours share a type (two TextViews, two FontTextViews), so a
     * swap still compiles but stores the wrong view.
     */
    private LayoutCenterAdjustContractDepositBinding(@NonNull ConstraintLayout rootView,
                                                     @NonNull View separatorView,
                                                     @NonNull NumberInputView amountInput, @NonNull SliderBar slider,
                                                     @NonNull TradeSegmented segmentedTabs, @NonNull TextView leftLabel, @NonNull TextView rightLabel,
                                                     @NonNull FontTextView primaryValue, @NonNull FontTextView secondaryValue) {
        this.rootView = rootView;
        this.separatorView = separatorView;
        this.amountInput = amountInput;
        this.slider = slider;
        this.segmentedTabs = segmentedTabs;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCenterAdjustContractDepositBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCenterAdjustContractDepositBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws on addView.
        View root = inflater.inflate(R.layout.layout_center_adjust_contract_deposit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCenterAdjustContractDepositBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Lookups go in the order separator, input, slider, tabs, labels, values, and stop at the
        // first miss. For example, if both the slider and tv_force_close_price are absent, id
        // holds R.id.percent_seek_bar when the block is left, so the slider is the one reported.
        missingId: {
            // This id and the next one are numeric literals rather than named R.id constants.
            id = 2131428049;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131428597;
            NumberInputView amountInput = ViewBindings.findChildViewById(rootView, id);
            if (amountInput == null) {
                break missingId;
            }

            id = R.id.percent_seek_bar;
            SliderBar slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.trade_segmented;
            TradeSegmented segmentedTabs = ViewBindings.findChildViewById(rootView, id);
            if (segmentedTabs == null) {
                break missingId;
            }

            id = R.id.tv_adjust_limit;
            TextView leftLabel = ViewBindings.findChildViewById(rootView, id);
            if (leftLabel == null) {
                break missingId;
            }

            id = R.id.tv_adjust_limit_title;
            TextView rightLabel = ViewBindings.findChildViewById(rootView, id);
            if (rightLabel == null) {
                break missingId;
            }

            id = R.id.tv_force_close_price;
            FontTextView primaryValue = ViewBindings.findChildViewById(rootView, id);
            if (primaryValue == null) {
                break missingId;
            }

            id = R.id.tv_force_close_price_title;
            FontTextView secondaryValue = ViewBindings.findChildViewById(rootView, id);
            if (secondaryValue == null) {
                break missingId;
            }

            // The argument order here must match the constructor's parameter list exactly. The
            // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
            return new LayoutCenterAdjustContractDepositBinding((ConstraintLayout) rootView, separatorView,
                    amountInput, slider, segmentedTabs, leftLabel, rightLabel, primaryValue, secondaryValue);
        }
        // getResourceName gives the package-qualified name of whichever lookup failed last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
