/*
 * Gives typed access to the account overview item layout: a constraint barrier, two image views,
 * two numerical value texts and two font label texts, with the root also exposed as contentLayout.
 * Both inflate methods end in bind, which fills every field or throws. bind checks the barrier,
 * then the icons, then the value texts and finally the label texts. At the first absent child it
 * throws a NullPointerException that names the id it was looking for.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsItemAccountOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier draws nothing itself; it positions other views in the ConstraintLayout from the
     * edges of the views it references.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    /**
     * This is the same object as rootView, so getRoot and this field can be used interchangeably.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final NumericalTextView primaryValueText;

    @NonNull
    public final NumericalTextView secondaryValueText;

    @NonNull
    public final FontTextView primaryLabelText;

    @NonNull
    public final FontTextView secondaryLabelText;

    private LayoutAssetsItemAccountOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon,
            @NonNull ConstraintLayout contentLayout, @NonNull NumericalTextView primaryValueText,
            @NonNull NumericalTextView secondaryValueText, @NonNull FontTextView primaryLabelText,
            @NonNull FontTextView secondaryLabelText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.contentLayout = contentLayout;
        this.primaryValueText = primaryValueText;
        this.secondaryValueText = secondaryValueText;
        this.primaryLabelText = primaryLabelText;
        this.secondaryLabelText = secondaryLabelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsItemAccountOverviewBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent without attaching applies the parent's layout params. The explicit
     * addView then attaches the view only when asked, and that path requires a non-null parent.
     */
    @NonNull
    public static LayoutAssetsItemAccountOverviewBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_assets_item_account_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsItemAccountOverviewBinding bind(@NonNull View rootView) {
        // id always holds the id of the current lookup, so the message after a break names exactly
        // the view that failed.
        int id;
        missingId:
        {
            // The barrier is checked first, so a layout that lacks it fails before any icon or
            // text is searched for.
            id = 2131427532;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131428732;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131428828;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            // Assigned from the root between the icon and text lookups; it needs no lookup, but
            // the cast requires a ConstraintLayout root.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = 2131431093;
            NumericalTextView primaryValueText = ViewBindings.findChildViewById(rootView, id);
            if (primaryValueText == null) {
                break missingId;
            }

            id = 2131431094;
            NumericalTextView secondaryValueText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryValueText == null) {
                break missingId;
            }

            id = 2131431096;
            FontTextView primaryLabelText = ViewBindings.findChildViewById(rootView, id);
            if (primaryLabelText == null) {
                break missingId;
            }

            id = 2131431099;
            FontTextView secondaryLabelText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryLabelText == null) {
                break missingId;
            }

            // All seven looked-up children are non-null at this point, which is what makes the
            // @NonNull field annotations hold.
            return new LayoutAssetsItemAccountOverviewBinding((ConstraintLayout) rootView, barrier,
                    leftIcon, rightIcon, contentLayout, primaryValueText, secondaryValueText, primaryLabelText, secondaryLabelText);
        }
        // getResourceName throws Resources.NotFoundException if the id is not known to the root's
        // resources, in which case that exception replaces the NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
