/*
 * Binds the layout_assets_futures_item layout, whose ConstraintLayout root holds text and icon
 * views. bind resolves sixteen child IDs in a fixed order and takes the root directly as
 * itemLayout, so one object fills both rootView and itemLayout. The constructor is private and
 * called only from bind after every lookup has passed, so each instance has all fields set. The
 * two inflate overloads inflate the layout and then delegate to bind.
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
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutAssetsFuturesItemBinding implements ViewBinding {
    /**
     * Refers to the same ConstraintLayout as itemLayout; the two names give the root one private
     * and one public handle.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The text fields come in three view types, and the ordinal in each name counts within its own
     * type only, so firstNumericalText and firstFontText are separate views under separate IDs.
     */
    @NonNull
    public final UnderlineFontTextView firstUnderlineText;

    @NonNull
    public final UnderlineFontTextView secondUnderlineText;

    @NonNull
    public final NumericalTextView firstNumericalText;

    @NonNull
    public final NumericalTextView secondNumericalText;

    @NonNull
    public final FontTextView firstFontText;

    @NonNull
    public final NumericalTextView thirdNumericalText;

    @NonNull
    public final FontTextView secondFontText;

    /**
     * The field order here mirrors the lookup order in bind, which also decides which missing ID
     * is reported first.
     */
    @NonNull
    public final AppCompatImageView iconImageView;

    /**
     * Set from the root itself, not from an ID lookup, so it is never missing; only its type is
     * checked, by the cast in bind.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final FontTextView thirdFontText;

    @NonNull
    public final NumericalTextView fourthNumericalText;

    @NonNull
    public final FontTextView fourthFontText;

    @NonNull
    public final NumericalTextView fifthNumericalText;

    @NonNull
    public final NumericalTextView sixthNumericalText;

    @NonNull
    public final UnderlineFontTextView thirdUnderlineText;

    @NonNull
    public final FontTextView fifthFontText;

    @NonNull
    public final NumericalTextView seventhNumericalText;

    private LayoutAssetsFuturesItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull UnderlineFontTextView firstUnderlineText,
        @NonNull UnderlineFontTextView secondUnderlineText,
        @NonNull NumericalTextView firstNumericalText, @NonNull NumericalTextView secondNumericalText,
        @NonNull FontTextView firstFontText, @NonNull NumericalTextView thirdNumericalText,
        @NonNull FontTextView secondFontText, @NonNull AppCompatImageView iconImageView,
        @NonNull ConstraintLayout itemLayout, @NonNull FontTextView thirdFontText,
        @NonNull NumericalTextView fourthNumericalText, @NonNull FontTextView fourthFontText,
        @NonNull NumericalTextView fifthNumericalText,
        @NonNull NumericalTextView sixthNumericalText,
        @NonNull UnderlineFontTextView thirdUnderlineText, @NonNull FontTextView fifthFontText,
        @NonNull NumericalTextView seventhNumericalText) {
        this.rootView = rootView;
        this.firstUnderlineText = firstUnderlineText;
        this.secondUnderlineText = secondUnderlineText;
        this.firstNumericalText = firstNumericalText;
        this.secondNumericalText = secondNumericalText;
        this.firstFontText = firstFontText;
        this.thirdNumericalText = thirdNumericalText;
        this.secondFontText = secondFontText;
        this.iconImageView = iconImageView;
        this.itemLayout = itemLayout;
        this.thirdFontText = thirdFontText;
        this.fourthNumericalText = fourthNumericalText;
        this.fourthFontText = fourthFontText;
        this.fifthNumericalText = fifthNumericalText;
        this.sixthNumericalText = sixthNumericalText;
        this.thirdUnderlineText = thirdUnderlineText;
        this.fifthFontText = fifthFontText;
        this.seventhNumericalText = seventhNumericalText;
    }

    /**
     * Inflates without a parent: the returned root is detached and has no layout params derived
     * from a parent.
     */
    public static @NonNull LayoutAssetsFuturesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. Attaching is done with parent.addView only when attachToParent
     * is true, and then parent must be non-null.
     */
    public static @NonNull LayoutAssetsFuturesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // With a non-null parent, the inflater can generate layout params matching that container
        // even though it does not attach.
        View root = inflater.inflate(R.layout.layout_assets_futures_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs the same checks here as it does for a tree the caller inflated itself.
        return bind(root);
    }

    /**
     * Fails with NullPointerException naming the earliest missing ID in the order below, or with
     * ClassCastException when a view exists under an ID but is not of its local variable's type.
     */
    public static @NonNull LayoutAssetsFuturesItemBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the target ID in id before looking it up. Breaking out of this block
        // skips construction and leaves id pointing at the ID that was not found.
        missingId: {
            id = R.id.firstUnderlineText;
            // findChildViewById looks only below rootView, not at rootView itself.
            UnderlineFontTextView firstUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnderlineText == null) {
                break missingId;
            }

            id = R.id.secondUnderlineText;
            UnderlineFontTextView secondUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnderlineText == null) {
                break missingId;
            }

            id = R.id.firstNumericalText;
            NumericalTextView firstNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (firstNumericalText == null) {
                break missingId;
            }

            id = R.id.secondNumericalText;
            NumericalTextView secondNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (secondNumericalText == null) {
                break missingId;
            }

            id = R.id.firstFontText;
            FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
            if (firstFontText == null) {
                break missingId;
            }

            id = R.id.thirdNumericalText;
            NumericalTextView thirdNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (thirdNumericalText == null) {
                break missingId;
            }

            id = R.id.secondFontText;
            FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
            if (secondFontText == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The cast comes after eight lookups. A root of the wrong type is reported only if
            // those eight views exist; otherwise the NullPointerException for a missing one comes
            // first.
            ConstraintLayout itemLayout = (ConstraintLayout) rootView;

            id = R.id.thirdFontText;
            FontTextView thirdFontText = ViewBindings.findChildViewById(rootView, id);
            if (thirdFontText == null) {
                break missingId;
            }

            id = R.id.fourthNumericalText;
            NumericalTextView fourthNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (fourthNumericalText == null) {
                break missingId;
            }

            id = R.id.fourthFontText;
            FontTextView fourthFontText = ViewBindings.findChildViewById(rootView, id);
            if (fourthFontText == null) {
                break missingId;
            }

            id = R.id.fifthNumericalText;
            NumericalTextView fifthNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (fifthNumericalText == null) {
                break missingId;
            }

            id = R.id.sixthNumericalText;
            NumericalTextView sixthNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (sixthNumericalText == null) {
                break missingId;
            }

            id = R.id.thirdUnderlineText;
            UnderlineFontTextView thirdUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (thirdUnderlineText == null) {
                break missingId;
            }

            id = R.id.fifthFontText;
            FontTextView fifthFontText = ViewBindings.findChildViewById(rootView, id);
            if (fifthFontText == null) {
                break missingId;
            }

            id = R.id.seventhNumericalText;
            NumericalTextView seventhNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (seventhNumericalText == null) {
                break missingId;
            }

            // itemLayout appears twice: once as the root passed to rootView and once as the public
            // itemLayout field.
            return new LayoutAssetsFuturesItemBinding(itemLayout, firstUnderlineText,
                secondUnderlineText, firstNumericalText, secondNumericalText, firstFontText,
                thirdNumericalText, secondFontText, iconImageView, itemLayout, thirdFontText,
                fourthNumericalText, fourthFontText, fifthNumericalText, sixthNumericalText,
                thirdUnderlineText, fifthFontText, seventhNumericalText);
        }
        // Example: with thirdFontText missing, the nine steps before it pass and id equals
        // R.id.thirdFontText. The message reads "Missing required view with ID: " followed by that
        // ID's package:id/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the ConstraintLayout that bind was given, the same object as itemLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
