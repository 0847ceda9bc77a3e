/*
 * Gives typed access to a dialog layout made of a confirm button, a check box, two images, a page
 * indicator and a ViewPager2. inflate builds the tree from
 * R.layout.fragment_pop_event_container_dialog and passes the root to bind. bind searches for the
 * six views in a fixed order and stops at the first missing one with a NullPointerException that
 * names its resource. Otherwise it stores all six in final public fields.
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
import androidx.viewpager2.widget.ViewPager2;

import com.appsflyer.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.zhpan.indicator.IndicatorView;

public final class FragmentPopEventContainerDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ObButton confirmButton;

    @NonNull
    public final CheckBoxView checkBox;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final IndicatorView indicator;

    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The parameters put both images before the indicator, while the fields declare the indicator
     * between them. bind's call must keep this parameter order, because firstImage and secondImage
     * share a type and could be swapped unnoticed.
     */
    private FragmentPopEventContainerDialogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ObButton confirmButton, @NonNull CheckBoxView checkBox,
            @NonNull ImageView firstImage, @NonNull ImageView secondImage,
            @NonNull IndicatorView indicator, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.checkBox = checkBox;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPopEventContainerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopEventContainerDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent without attaching, so the root gets suitable layout params.
        // attachToParent true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_pop_event_container_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopEventContainerDialogBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // The lookups run in this order: confirm button, check box, first image, second image,
        // indicator, pager. For example, if the check box is found but the first image is not, id
        // holds the first image's id when break runs, and the last three views are never searched.
        missingId: {
            id = 2131427700;
            ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.checkbox;
            CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131428761;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = 2131428764;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The indicator comes from R.id.page_indicator and the pager from R.id.view_pager2.
            // Both ids must exist in the layout, or bind throws.
            id = R.id.page_indicator;
            IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.view_pager2;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast after all six views are found, so a root of another type fails with
            // ClassCastException at this point.
            return new FragmentPopEventContainerDialogBinding((ConstraintLayout) rootView,
                    confirmButton, checkBox, firstImage, secondImage, indicator, viewPager);
        }
        // getResourceName gives the package:type/entry form of the failing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
