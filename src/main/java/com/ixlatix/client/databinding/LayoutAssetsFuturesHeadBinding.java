/*
 * Binds the layout_assets_futures_head layout, together with the two margin sections included
 * inside it, each bound by its own binding class. bind resolves fourteen IDs in a fixed order. The
 * two margin lookups return plain views that are passed at once to their own classes' bind, so the
 * head binding holds typed child bindings instead of raw views. The root ConstraintLayout is
 * stored twice, as rootView and as contentLayout. A failed lookup, or the exception
 * LayoutAssetsFuturesMultiAssetMarginBinding.bind throws for a missing inner view, stops
 * construction, so callers never get a partly bound head.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutAssetsFuturesHeadBinding implements ViewBinding {
    /**
     * This is the same instance as contentLayout; getRoot returns this one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarImage;

    /**
     * A Barrier is a layout helper rather than a drawn view, but it still has an ID and is
     * required like the rest.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView firstImage;

    @NonNull
    public final ImageView secondImage;

    /**
     * Not looked up by ID: bind assigns the root itself here, so this field and getRoot refer to
     * one object.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ObButton firstButton;

    @NonNull
    public final ObButton secondButton;

    @NonNull
    public final ObButton thirdButton;

    /**
     * Wraps the included margin section; its views are reached as multiAssetMargin.firstFontText
     * and so on, not as fields of this class.
     */
    @NonNull
    public final LayoutAssetsFuturesMultiAssetMarginBinding multiAssetMargin;

    @NonNull
    public final LayoutAssetsFuturesSingleAssetMarginBinding singleAssetMargin;

    @NonNull
    public final NumericalTextView numericalTextView;

    @NonNull
    public final FontTextView fontTextView;

    @NonNull
    public final BoldNumericalTextView boldNumericalTextView;

    @NonNull
    public final FontTextView captionTextView;

    @NonNull
    public final FontTextView subtitleTextView;

    private LayoutAssetsFuturesHeadBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView avatarImage, @NonNull Barrier barrier,
        @NonNull ImageView firstImage, @NonNull ImageView secondImage,
        @NonNull ConstraintLayout contentLayout, @NonNull ObButton firstButton,
        @NonNull ObButton secondButton, @NonNull ObButton thirdButton,
        @NonNull LayoutAssetsFuturesMultiAssetMarginBinding multiAssetMargin,
        @NonNull LayoutAssetsFuturesSingleAssetMarginBinding singleAssetMargin,
        @NonNull NumericalTextView numericalTextView, @NonNull FontTextView fontTextView,
        @NonNull BoldNumericalTextView boldNumericalTextView, @NonNull FontTextView captionTextView,
        @NonNull FontTextView subtitleTextView) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.barrier = barrier;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.multiAssetMargin = multiAssetMargin;
        this.singleAssetMargin = singleAssetMargin;
        this.numericalTextView = numericalTextView;
        this.fontTextView = fontTextView;
        this.boldNumericalTextView = boldNumericalTextView;
        this.captionTextView = captionTextView;
        this.subtitleTextView = subtitleTextView;
    }

    /**
     * Returns a detached tree whose root has no layout params from a parent.
     */
    public static @NonNull LayoutAssetsFuturesHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. The
     * inflater itself is always told not to attach.
     */
    public static @NonNull LayoutAssetsFuturesHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent here still lets the inflater derive layout params from it, which a null
        // parent would not.
        View root = inflater.inflate(R.layout.layout_assets_futures_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves views in the order written, so when several are missing the exception names the
     * earliest one.
     */
    public static @NonNull LayoutAssetsFuturesHeadBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before every lookup, so it still equals the failing ID when control
        // breaks out to the message code below.
        missingId: {
            id = R.id.avatarImage;
            AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.firstImage;
            ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
            if (firstImage == null) {
                break missingId;
            }

            id = R.id.secondImage;
            ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
            if (secondImage == null) {
                break missingId;
            }

            // The root is taken as contentLayout with no lookup and no null check. A root that is
            // not a ConstraintLayout throws ClassCastException here, before the buttons are
            // searched.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.firstButton;
            ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.secondButton;
            ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.thirdButton;
            ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdButton == null) {
                break missingId;
            }

            id = R.id.multiAssetMargin;
            // Looked up as a plain View because the included layout is bound by its own class on
            // the next line.
            View multiAssetMargin = ViewBindings.findChildViewById(rootView, id);
            if (multiAssetMargin == null) {
                break missingId;
            }
            // LayoutAssetsFuturesMultiAssetMarginBinding.bind checks the included layout's fifteen
            // children and throws its own NullPointerException naming an inner ID, so a failure
            // can name an ID that is not among this class's lookups. It also casts this view to
            // ConstraintLayout, so the include's root must be one.
            LayoutAssetsFuturesMultiAssetMarginBinding binding_multiAssetMargin = LayoutAssetsFuturesMultiAssetMarginBinding.bind(multiAssetMargin);

            id = R.id.singleAssetMargin;
            View singleAssetMargin = ViewBindings.findChildViewById(rootView, id);
            if (singleAssetMargin == null) {
                break missingId;
            }
            // The single-asset section is handed to its own binding class in the same way; at this
            // point only the included root view's presence has been checked.
            LayoutAssetsFuturesSingleAssetMarginBinding binding_singleAssetMargin = LayoutAssetsFuturesSingleAssetMarginBinding.bind(singleAssetMargin);

            id = R.id.numericalTextView;
            NumericalTextView numericalTextView = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextView == null) {
                break missingId;
            }

            id = R.id.fontTextView;
            FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
            if (fontTextView == null) {
                break missingId;
            }

            id = R.id.boldNumericalTextView;
            BoldNumericalTextView boldNumericalTextView = ViewBindings.findChildViewById(rootView, id);
            if (boldNumericalTextView == null) {
                break missingId;
            }

            id = R.id.captionTextView;
            FontTextView captionTextView = ViewBindings.findChildViewById(rootView, id);
            if (captionTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            FontTextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            // The root goes in twice: once as rootView and once, through contentLayout, as the
            // same object.
            return new LayoutAssetsFuturesHeadBinding((ConstraintLayout) rootView, avatarImage,
                barrier, firstImage, secondImage, contentLayout, firstButton, secondButton,
                thirdButton, binding_multiAssetMargin, binding_singleAssetMargin, numericalTextView,
                fontTextView, boldNumericalTextView, captionTextView, subtitleTextView);
        }
        // Example: with avatarImage absent, the first lookup breaks out at once and the message
        // names R.id.avatarImage's resource; no later ID is checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
