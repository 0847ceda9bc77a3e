/*
 * Gives typed access to the views of the dialog_futures_realised_pnl_detail layout. inflate builds
 * the tree and passes its root to bind. bind requires every listed id to be present, checks them
 * in constructor order, and builds the binding only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing id. The result exposes the child views as public
 * final fields and the root ConstraintLayout through getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

/**
 * Each field must stay in step with a constructor parameter and with a lookup in bind at the same
 * position.
 */
public final class DialogFuturesRealisedPnlDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * viewOne and viewTwo are typed as plain View, so any kind of view with those ids satisfies
     * bind.
     */
    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final FontTextView textEight;

    @NonNull
    public final FontTextView textEleven;

    @NonNull
    public final FontTextView textFifteen;

    @NonNull
    public final FontTextView textFive;

    @NonNull
    public final FontTextView textFour;

    @NonNull
    public final FontTextView textFourteen;

    @NonNull
    public final FontTextView textNine;

    @NonNull
    public final FontTextView textOne;

    @NonNull
    public final FontTextView textSeven;

    @NonNull
    public final FontTextView textSix;

    @NonNull
    public final FontTextView textTen;

    @NonNull
    public final FontTextView textThirteen;

    @NonNull
    public final FontTextView textThree;

    @NonNull
    public final FontTextView textTwelve;

    @NonNull
    public final FontTextView textTwo;

    /**
     * tagView is declared last but is the fifth lookup and the fifth parameter after rootLayout;
     * only its position in the constructor call matters.
     */
    @NonNull
    public final TagView tagView;

    /**
     * Arguments are matched by position. The fifteen FontTextView parameters share one type, so a
     * reordered argument list still compiles but fills the wrong fields, for example textThree
     * with the textFour view.
     */
    private DialogFuturesRealisedPnlDetailBinding(@NonNull ConstraintLayout rootLayout, @NonNull View viewOne,
            @NonNull View viewTwo, @NonNull FontTextView textOne, @NonNull FontTextView textTwo,
            @NonNull TagView tagView, @NonNull FontTextView textThree, @NonNull FontTextView textFour,
            @NonNull FontTextView textFive, @NonNull FontTextView textSix, @NonNull FontTextView textSeven,
            @NonNull FontTextView textEight, @NonNull FontTextView textNine, @NonNull FontTextView textTen,
            @NonNull FontTextView textEleven, @NonNull FontTextView textTwelve, @NonNull FontTextView textThirteen,
            @NonNull FontTextView textFourteen, @NonNull FontTextView textFifteen) {
        this.rootLayout = rootLayout;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.tagView = tagView;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root view passed to bind on every call.
        return rootLayout;
    }

    @NonNull
    public static DialogFuturesRealisedPnlDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFuturesRealisedPnlDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the inflater returns the new root rather than
        // parent; parent, if given, still supplies LayoutParams.
        View root = inflater.inflate(R.layout.dialog_futures_realised_pnl_detail, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true. The add comes before
            // bind, so a missing view is reported after the root is already attached.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout holding every id below; it is searched in place and not
     * changed.
     */
    @NonNull
    public static DialogFuturesRealisedPnlDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            id = R.id.viewOne;
            // Because the target type is plain View, this lookup cannot raise ClassCastException;
            // it can only fail on a missing id.
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            id = R.id.viewTwo;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.textOne;
            FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            id = R.id.textTwo;
            FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.tagView;
            // A view under this id that is not a TagView makes the typed assignment throw
            // ClassCastException rather than break out of the block.
            TagView tagView = ViewBindings.findChildViewById(rootView, id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.textThree;
            FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.textFour;
            FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            id = R.id.textFive;
            FontTextView textFive = ViewBindings.findChildViewById(rootView, id);
            if (textFive == null) {
                break missingId;
            }

            id = R.id.textSix;
            FontTextView textSix = ViewBindings.findChildViewById(rootView, id);
            if (textSix == null) {
                break missingId;
            }

            id = R.id.textSeven;
            FontTextView textSeven = ViewBindings.findChildViewById(rootView, id);
            if (textSeven == null) {
                break missingId;
            }

            id = R.id.textEight;
            FontTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.textNine;
            FontTextView textNine = ViewBindings.findChildViewById(rootView, id);
            if (textNine == null) {
                break missingId;
            }

            id = R.id.textTen;
            FontTextView textTen = ViewBindings.findChildViewById(rootView, id);
            if (textTen == null) {
                break missingId;
            }

            id = R.id.textEleven;
            FontTextView textEleven = ViewBindings.findChildViewById(rootView, id);
            if (textEleven == null) {
                break missingId;
            }

            id = R.id.textTwelve;
            FontTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            id = R.id.textThirteen;
            FontTextView textThirteen = ViewBindings.findChildViewById(rootView, id);
            if (textThirteen == null) {
                break missingId;
            }

            id = R.id.textFourteen;
            FontTextView textFourteen = ViewBindings.findChildViewById(rootView, id);
            if (textFourteen == null) {
                break missingId;
            }

            // Final check; getting past it means every required view was found.
            id = R.id.textFifteen;
            FontTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            // Casts rootView, so a layout whose root is not a ConstraintLayout fails here with
            // ClassCastException once all the children have been found.
            return new DialogFuturesRealisedPnlDetailBinding((ConstraintLayout) rootView, viewOne, viewTwo, textOne,
                    textTwo, tagView, textThree, textFour, textFive, textSix, textSeven, textEight, textNine, textTen,
                    textEleven, textTwelve, textThirteen, textFourteen, textFifteen);
        }
        // The name comes in package:type/entry form, such as "com.ixlatix.client:id/tagView".
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if textOne and tagView are both missing, textOne is checked earlier, so the
        // message ends in id/textOne. Callers that handle this failure must catch
        // NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
