/*
 * Binds the futures voucher card from item_futures_voucher: a barrier, three buttons, a
 * CouponCardView, an icon, two underlined texts, six plain texts and two split lines. Several
 * fields are filled from ids that do not match their names. A layout change must therefore be kept
 * in step with the ids used in bind, not with the field names. As in the other bindings here,
 * inflate creates the tree, and bind either returns a complete binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CouponCardView;

public final class ItemFuturesVoucherBinding implements ViewBinding {
    /**
     * Despite its name, this field is filled from the child with id couponTopBarrier.
     */
    @NonNull
    public final Barrier assetDividerTopBarrier;
    /**
     * Filled from id couponButtonLeft. buttonRight likewise comes from couponButtonRight, while
     * buttonMiddle uses its own name as its id.
     */
    @NonNull
    public final ObButton buttonLeft;
    @NonNull
    public final ObButton buttonMiddle;
    @NonNull
    public final ObButton buttonRight;
    @NonNull
    public final CouponCardView cardView;
    /**
     * Filled from id couponIconImg.
     */
    @NonNull
    public final AppCompatImageView iconImg;
    @NonNull
    public final UnderlineFontTextView labelText;
    @NonNull
    public final FontTextView logText;
    @NonNull
    public final FontTextView merchantPathText;
    @NonNull
    public final UnderlineFontTextView merchantPathText2;
    /**
     * profitTxt and profitTxt2 come from couponProfitTxt and couponProfitTxt2, whereas profitTxt3
     * and profitTxt4 use ids equal to their names.
     */
    @NonNull
    public final FontTextView profitTxt;
    @NonNull
    public final FontTextView profitTxt2;
    @NonNull
    public final FontTextView profitTxt3;
    @NonNull
    public final FontTextView profitTxt4;
    /**
     * splitLine1 and splitLine2 are typed as plain View, so any view class under these ids
     * satisfies the lookup.
     */
    @NonNull
    public final View splitLine1;
    @NonNull
    public final View splitLine2;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Seventeen arguments, root included, are matched to fields by position only. The two
     * UnderlineFontTextView, six FontTextView and two View parameters can be swapped among
     * themselves without a compile error.
     */
    private ItemFuturesVoucherBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier, @NonNull ObButton obButton, @NonNull ObButton obButton2, @NonNull ObButton obButton3, @NonNull CouponCardView couponCardView, @NonNull AppCompatImageView appCompatImageView, @NonNull UnderlineFontTextView underlineFontTextView, @NonNull FontTextView fontTextView, @NonNull FontTextView fontTextView2, @NonNull UnderlineFontTextView underlineFontTextView2, @NonNull FontTextView fontTextView3, @NonNull FontTextView fontTextView4, @NonNull FontTextView fontTextView5, @NonNull FontTextView fontTextView6, @NonNull View view, @NonNull View view2) {
        rootView = root;

        assetDividerTopBarrier = barrier;

        buttonLeft = obButton;

        buttonMiddle = obButton2;

        buttonRight = obButton3;

        cardView = couponCardView;

        iconImg = appCompatImageView;

        labelText = underlineFontTextView;

        logText = fontTextView;

        merchantPathText = fontTextView2;

        merchantPathText2 = underlineFontTextView2;

        profitTxt = fontTextView3;

        profitTxt2 = fontTextView4;

        profitTxt3 = fontTextView5;

        profitTxt4 = fontTextView6;

        splitLine1 = view;

        splitLine2 = view2;

    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuturesVoucherBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuturesVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachParent) {
        // When given, the parent only shapes layout params during inflation. attachParent true
        // adds the view afterwards and then requires parent to be non-null.
        View view = inflater.inflate(R.layout.item_futures_voucher, parent, false);
        if (attachParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemFuturesVoucherBinding bind(@NonNull View view) {
        int id;
        // Lookups follow field order, not layout order. On a break, id names the first absent
        // child in that sequence; for example, a missing barrier is reported as couponTopBarrier
        // even when later views are missing too.
        missingId: {
            id = R.id.couponTopBarrier;
            Barrier assetDividerTopBarrier = ViewBindings.findChildViewById(view, id);
            if (assetDividerTopBarrier == null) {
                break missingId;
            }
            id = R.id.couponButtonLeft;
            ObButton buttonLeft = ViewBindings.findChildViewById(view, id);
            if (buttonLeft == null) {
                break missingId;
            }
            id = R.id.buttonMiddle;
            ObButton buttonMiddle = ViewBindings.findChildViewById(view, id);
            if (buttonMiddle == null) {
                break missingId;
            }
            id = R.id.couponButtonRight;
            ObButton buttonRight = ViewBindings.findChildViewById(view, id);
            if (buttonRight == null) {
                break missingId;
            }
            id = R.id.cardView;
            // The result must be a CouponCardView; another class under cardView throws
            // ClassCastException at this assignment.
            CouponCardView cardView = ViewBindings.findChildViewById(view, id);
            if (cardView == null) {
                break missingId;
            }
            id = R.id.couponIconImg;
            AppCompatImageView iconImg = ViewBindings.findChildViewById(view, id);
            if (iconImg == null) {
                break missingId;
            }
            id = R.id.labelText;
            UnderlineFontTextView labelText = ViewBindings.findChildViewById(view, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.logText;
            FontTextView logText = ViewBindings.findChildViewById(view, id);
            if (logText == null) {
                break missingId;
            }
            id = R.id.merchantPathText;
            FontTextView merchantPathText = ViewBindings.findChildViewById(view, id);
            if (merchantPathText == null) {
                break missingId;
            }
            id = R.id.merchantPathText2;
            UnderlineFontTextView merchantPathText2 = ViewBindings.findChildViewById(view, id);
            if (merchantPathText2 == null) {
                break missingId;
            }
            id = R.id.couponProfitTxt;
            FontTextView profitTxt = ViewBindings.findChildViewById(view, id);
            if (profitTxt == null) {
                break missingId;
            }
            id = R.id.couponProfitTxt2;
            FontTextView profitTxt2 = ViewBindings.findChildViewById(view, id);
            if (profitTxt2 == null) {
                break missingId;
            }
            id = R.id.profitTxt3;
            FontTextView profitTxt3 = ViewBindings.findChildViewById(view, id);
            if (profitTxt3 == null) {
                break missingId;
            }
            id = R.id.profitTxt4;
            FontTextView profitTxt4 = ViewBindings.findChildViewById(view, id);
            if (profitTxt4 == null) {
                break missingId;
            }
            id = R.id.splitLine1;
            View splitLine1 = ViewBindings.findChildViewById(view, id);
            if (splitLine1 == null) {
                break missingId;
            }
            id = R.id.splitLine2;
            View splitLine2 = ViewBindings.findChildViewById(view, id);
            if (splitLine2 == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so item_futures_voucher must keep one at its
            // top.
            return new ItemFuturesVoucherBinding((ConstraintLayout) view, assetDividerTopBarrier, buttonLeft, buttonMiddle, buttonRight, cardView, iconImg, labelText, logText, merchantPathText, merchantPathText2, profitTxt, profitTxt2, profitTxt3, profitTxt4, splitLine1, splitLine2);
        }
        // Converts the last id tried into its resource name so the exception identifies the
        // failing child.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
