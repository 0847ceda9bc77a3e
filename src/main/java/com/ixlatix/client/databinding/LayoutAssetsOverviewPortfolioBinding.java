/*
 * Gives typed access to the portfolio overview layout: an icon image, an inner ConstraintLayout, a
 * LottieAnimationView and two font text views. Both inflate methods end in bind. bind looks up all
 * five children in declaration order and throws a NullPointerException naming the first one that
 * is absent. Unlike the similar item bindings, contentLayout here is a separate child found by id,
 * not the root.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsOverviewPortfolioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * This is looked up as a child of the root, so it is a different object from the one getRoot
     * returns.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * A Lottie view that plays an animation; this binding only holds the reference and starts
     * nothing.
     */
    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final FontTextView primaryText;

    @NonNull
    public final FontTextView secondaryText;

    private LayoutAssetsOverviewPortfolioBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout contentLayout,
            @NonNull LottieAnimationView animationView, @NonNull FontTextView primaryText,
            @NonNull FontTextView secondaryText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.animationView = animationView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAssetsOverviewPortfolioBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAssetsOverviewPortfolioBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it; a true attachToParent then calls addView on parent, which must be
        // non-null.
        View root = inflater.inflate(R.layout.layout_assets_overview_portfolio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAssetsOverviewPortfolioBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Lookups follow declaration order, and each one records its id first so the failure
            // message names the view that was not found.
            id = 2131428566;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131429069;
            // A child under this id that is not a ConstraintLayout fails here with
            // ClassCastException, not with the missing-view exception.
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.lottie_earn;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.portfolio_txt;
            FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.tv_earn_label;
            FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            // The root cast happens only after all five children are found, and requires the root
            // itself to be a ConstraintLayout.
            return new LayoutAssetsOverviewPortfolioBinding((ConstraintLayout) rootView, iconImage,
                    contentLayout, animationView, primaryText, secondaryText);
        }
        // Resolving the name can throw Resources.NotFoundException if the id is unknown to the
        // root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
