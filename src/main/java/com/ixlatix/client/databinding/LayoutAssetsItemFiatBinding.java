/*
 * Gives typed access to the fiat asset item layout: two plain text views, four numerical amount
 * texts, one font text view, a divider view, and the root exposed again as contentLayout. Both
 * inflate methods end in bind. bind looks up the eight children in declaration order and stops at
 * the first one that is missing, throwing a NullPointerException that names its resource.
 * contentLayout is assigned only after all lookups succeed, and it is the root itself.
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

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsItemFiatBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain TextView, so the layout may use TextView or any subclass of it under this id.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final NumericalTextView primaryAmountText;

    @NonNull
    public final NumericalTextView secondaryAmountText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final NumericalTextView tertiaryAmountText;

    @NonNull
    public final NumericalTextView quaternaryAmountText;

    @NonNull
    public final FontTextView iconText;

    /**
     * Typed only as View, so whatever view carries the line id is accepted, and no text or image
     * API is assumed.
     */
    @NonNull
    public final View dividerView;

    /**
     * This is the same object as rootView, not a child.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    private LayoutAssetsItemFiatBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView titleText, @NonNull NumericalTextView primaryAmountText,
            @NonNull NumericalTextView secondaryAmountText, @NonNull TextView subtitleText,
            @NonNull NumericalTextView tertiaryAmountText,
            @NonNull NumericalTextView quaternaryAmountText, @NonNull FontTextView iconText,
            @NonNull View dividerView, @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.primaryAmountText = primaryAmountText;
        this.secondaryAmountText = secondaryAmountText;
        this.subtitleText = subtitleText;
        this.tertiaryAmountText = tertiaryAmountText;
        this.quaternaryAmountText = quaternaryAmountText;
        this.iconText = iconText;
        this.dividerView = dividerView;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static LayoutAssetsItemFiatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsItemFiatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, with attachToRoot false; when
        // attachToParent is true, the addView below attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_assets_item_fiat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsItemFiatBinding bind(@NonNull View rootView) {
        // Each lookup writes its id here first, so if one fails, the catch-all path below reports
        // that id.
        int id;
        missingId:
        {
            id = 2131427486;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131427487;
            // The assignment casts the found view to NumericalTextView, so a view of another type
            // under this id throws ClassCastException rather than the missing-view exception.
            NumericalTextView primaryAmountText = ViewBindings.findChildViewById(rootView, id);
            if (primaryAmountText == null) {
                break missingId;
            }

            id = 2131427500;
            NumericalTextView secondaryAmountText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryAmountText == null) {
                break missingId;
            }

            id = 2131427501;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131427502;
            NumericalTextView tertiaryAmountText = ViewBindings.findChildViewById(rootView, id);
            if (tertiaryAmountText == null) {
                break missingId;
            }

            id = 2131427503;
            NumericalTextView quaternaryAmountText = ViewBindings.findChildViewById(rootView, id);
            if (quaternaryAmountText == null) {
                break missingId;
            }

            id = 2131427974;
            FontTextView iconText = ViewBindings.findChildViewById(rootView, id);
            if (iconText == null) {
                break missingId;
            }

            // This lookup uses an R.id constant while the earlier ones use literal ids; both feed
            // the same id variable and the same error path.
            id = R.id.line;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new LayoutAssetsItemFiatBinding((ConstraintLayout) rootView, titleText,
                    primaryAmountText, secondaryAmountText, subtitleText, tertiaryAmountText, quaternaryAmountText, iconText, dividerView, contentLayout);
        }
        // The message is built with concat on the resolved resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
