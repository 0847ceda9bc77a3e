/*
 * Binds the layout_assets_futures_multi_asset_margin layout, which LayoutAssetsFuturesHeadBinding
 * includes and binds through this class's bind. bind resolves fifteen IDs in a fixed order: two
 * barriers, six underlined and six plain text views, and one icon. It keeps them in final public
 * fields beside the private root. The inflate overloads serve use of the layout on its own; when
 * it is included, only bind runs, on the view the head binding found. Any missing ID ends in a
 * NullPointerException that names it.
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
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutAssetsFuturesMultiAssetMarginBinding implements ViewBinding {
    /**
     * This is the root passed to bind, cast to ConstraintLayout; getRoot is its only accessor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barriers position other views rather than draw anything, yet bind still requires both, so
     * removing one from the layout makes binding fail.
     */
    @NonNull
    public final Barrier firstBarrier;

    @NonNull
    public final Barrier secondBarrier;

    /**
     * Underlined and plain text fields alternate in the constructor and in bind, first with first
     * through sixth with sixth. They are paired only by lookup order; the code links no pair.
     */
    @NonNull
    public final UnderlineFontTextView firstUnderlineText;

    @NonNull
    public final FontTextView firstFontText;

    @NonNull
    public final UnderlineFontTextView secondUnderlineText;

    @NonNull
    public final FontTextView secondFontText;

    @NonNull
    public final UnderlineFontTextView thirdUnderlineText;

    @NonNull
    public final FontTextView thirdFontText;

    /**
     * This is the only image in this layout; it is looked up between the third and fourth text
     * pairs.
     */
    @NonNull
    public final AppCompatImageView iconImageView;

    @NonNull
    public final UnderlineFontTextView fourthUnderlineText;

    @NonNull
    public final FontTextView fourthFontText;

    @NonNull
    public final UnderlineFontTextView fifthUnderlineText;

    @NonNull
    public final FontTextView fifthFontText;

    @NonNull
    public final UnderlineFontTextView sixthUnderlineText;

    @NonNull
    public final FontTextView sixthFontText;

    private LayoutAssetsFuturesMultiAssetMarginBinding(@NonNull ConstraintLayout rootView,
        @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier,
        @NonNull UnderlineFontTextView firstUnderlineText, @NonNull FontTextView firstFontText,
        @NonNull UnderlineFontTextView secondUnderlineText, @NonNull FontTextView secondFontText,
        @NonNull UnderlineFontTextView thirdUnderlineText, @NonNull FontTextView thirdFontText,
        @NonNull AppCompatImageView iconImageView,
        @NonNull UnderlineFontTextView fourthUnderlineText, @NonNull FontTextView fourthFontText,
        @NonNull UnderlineFontTextView fifthUnderlineText, @NonNull FontTextView fifthFontText,
        @NonNull UnderlineFontTextView sixthUnderlineText, @NonNull FontTextView sixthFontText) {
        this.rootView = rootView;
        this.firstBarrier = firstBarrier;
        this.secondBarrier = secondBarrier;
        this.firstUnderlineText = firstUnderlineText;
        this.firstFontText = firstFontText;
        this.secondUnderlineText = secondUnderlineText;
        this.secondFontText = secondFontText;
        this.thirdUnderlineText = thirdUnderlineText;
        this.thirdFontText = thirdFontText;
        this.iconImageView = iconImageView;
        this.fourthUnderlineText = fourthUnderlineText;
        this.fourthFontText = fourthFontText;
        this.fifthUnderlineText = fifthUnderlineText;
        this.fifthFontText = fifthFontText;
        this.sixthUnderlineText = sixthUnderlineText;
        this.sixthFontText = sixthFontText;
    }

    /**
     * Detached inflation, for use of this layout outside an include.
     */
    public static @NonNull LayoutAssetsFuturesMultiAssetMarginBinding inflate(
      @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, the caller must pass a non-null parent, because addView is called
     * on it after inflation.
     */
    public static @NonNull LayoutAssetsFuturesMultiAssetMarginBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout params; attaching is left to the branch below, so the
        // returned root is the inflated view itself.
        View root = inflater.inflate(R.layout.layout_assets_futures_multi_asset_margin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Called both after inflate and by LayoutAssetsFuturesHeadBinding.bind on the included root.
     * Either way, the first missing ID in the order below is the one reported.
     */
    public static @NonNull LayoutAssetsFuturesMultiAssetMarginBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup; a break leaves it set to the absent view's ID for the
        // message after the block.
        missingId: {
            id = R.id.firstBarrier;
            // The lookup searches rootView's children and their descendants, not rootView itself.
            // Its generic return type is cast to Barrier at this assignment.
            Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
            if (firstBarrier == null) {
                break missingId;
            }

            id = R.id.secondBarrier;
            Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
            if (secondBarrier == null) {
                break missingId;
            }

            id = R.id.firstUnderlineText;
            UnderlineFontTextView firstUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnderlineText == null) {
                break missingId;
            }

            id = R.id.firstFontText;
            FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
            if (firstFontText == null) {
                break missingId;
            }

            id = R.id.secondUnderlineText;
            UnderlineFontTextView secondUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnderlineText == null) {
                break missingId;
            }

            id = R.id.secondFontText;
            FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
            if (secondFontText == null) {
                break missingId;
            }

            id = R.id.thirdUnderlineText;
            UnderlineFontTextView thirdUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (thirdUnderlineText == null) {
                break missingId;
            }

            id = R.id.thirdFontText;
            FontTextView thirdFontText = ViewBindings.findChildViewById(rootView, id);
            if (thirdFontText == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            AppCompatImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.fourthUnderlineText;
            UnderlineFontTextView fourthUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (fourthUnderlineText == null) {
                break missingId;
            }

            id = R.id.fourthFontText;
            FontTextView fourthFontText = ViewBindings.findChildViewById(rootView, id);
            if (fourthFontText == null) {
                break missingId;
            }

            id = R.id.fifthUnderlineText;
            UnderlineFontTextView fifthUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (fifthUnderlineText == null) {
                break missingId;
            }

            id = R.id.fifthFontText;
            FontTextView fifthFontText = ViewBindings.findChildViewById(rootView, id);
            if (fifthFontText == null) {
                break missingId;
            }

            id = R.id.sixthUnderlineText;
            UnderlineFontTextView sixthUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (sixthUnderlineText == null) {
                break missingId;
            }

            id = R.id.sixthFontText;
            FontTextView sixthFontText = ViewBindings.findChildViewById(rootView, id);
            if (sixthFontText == null) {
                break missingId;
            }

            // The root cast comes last, so an included root of another type causes an error only
            // after all fifteen children were found.
            return new LayoutAssetsFuturesMultiAssetMarginBinding((ConstraintLayout) rootView,
                firstBarrier, secondBarrier, firstUnderlineText, firstFontText, secondUnderlineText,
                secondFontText, thirdUnderlineText, thirdFontText, iconImageView,
                fourthUnderlineText, fourthFontText, fifthUnderlineText, fifthFontText,
                sixthUnderlineText, sixthFontText);
        }
        // Example: when the head layout includes this one without sixthFontText, fourteen lookups
        // pass and id holds R.id.sixthFontText. The exception then surfaces from the head
        // binding's bind carrying that inner name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root stored at construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
