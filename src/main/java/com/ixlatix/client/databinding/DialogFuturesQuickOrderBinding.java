/*
 * Gives typed access to the views of the dialog_futures_quick_order layout. inflate builds that
 * layout's view tree and passes its root to bind. bind looks up each required child id in a fixed
 * order and, only once every lookup has succeeded, hands the views by position to the private
 * constructor. The first id that cannot be found ends bind with a NullPointerException naming that
 * id, so no binding is ever created with a null child field. Callers then read the public final
 * fields directly and reach the top-level ConstraintLayout through getRoot; nothing is reassigned
 * after construction.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

/**
 * Each public field is set once by the constructor and holds the view bind found for one id.
 * Adding or removing a view means changing four things together: the field, the constructor
 * parameter, the lookup in bind and the argument in the same position of the constructor call.
 */
public final class DialogFuturesQuickOrderBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; it is the view bind received, not a child
     * found by id.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * The barriers are declared here as One, Three, Two but looked up and passed as One, Two,
     * Three; declaration order has no effect on binding, only the constructor's parameter order
     * does.
     */
    @NonNull
    public final Barrier barrierOne;

    @NonNull
    public final Barrier barrierThree;

    @NonNull
    public final Barrier barrierTwo;

    @NonNull
    public final ObButton buttonPrimary;

    @NonNull
    public final ObButton buttonSecondary;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ConstraintLayout containerLayout;

    @NonNull
    public final Group group;

    @NonNull
    public final Guideline guideline;

    /**
     * Despite the names, iconImageOne and iconImageTwo are text views and only iconImageThree is
     * an image view; these are the types bind assigns the found views to.
     */
    @NonNull
    public final FontTextView iconImageOne;

    @NonNull
    public final AppCompatImageView iconImageThree;

    @NonNull
    public final FontTextView iconImageTwo;

    @NonNull
    public final NumberInputView inputPrimary;

    @NonNull
    public final NumberInputView inputSecondary;

    @NonNull
    public final ConstraintLayout layoutPrimary;

    @NonNull
    public final ConstraintLayout layoutSecondary;

    @NonNull
    public final NumericalTextView numericalFive;

    @NonNull
    public final NumericalTextView numericalFour;

    @NonNull
    public final NumericalTextView numericalOne;

    /**
     * Holds the view bind finds under the id numericalSeven; no field carries that id's own name,
     * so code that wants the numericalSeven view must use this field.
     */
    @NonNull
    public final NumericalTextView shortLiqPriceText;

    @NonNull
    public final NumericalTextView numericalSix;

    /**
     * Holds the view found under the id numericalThree, which likewise has no field of its own
     * name.
     */
    @NonNull
    public final NumericalTextView longLiqPriceText;

    @NonNull
    public final NumericalTextView numericalTwo;

    @NonNull
    public final ProgressBar progressFour;

    @NonNull
    public final ProgressBar progressOne;

    @NonNull
    public final ProgressBar progressThree;

    @NonNull
    public final ProgressBar progressTwo;

    @NonNull
    public final SliderBar sliderBar;

    @NonNull
    public final TradeSegmented tradeSegmented;

    @NonNull
    public final UnderlineFontTextView underlineTextOne;

    @NonNull
    public final UnderlineFontTextView underlineTextTwo;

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
     * Takes the views in lookup order, not in field order. Arguments are matched only by position
     * and many share a type, so swapping two FontTextView parameters such as textOne and textTwo
     * still compiles but puts each view in the other's field.
     */
    private DialogFuturesQuickOrderBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier barrierOne,
            @NonNull Barrier barrierTwo, @NonNull Barrier barrierThree, @NonNull ObButton buttonPrimary,
            @NonNull ObButton buttonSecondary, @NonNull CheckBox checkBox, @NonNull ConstraintLayout containerLayout,
            @NonNull Group group, @NonNull Guideline guideline, @NonNull FontTextView iconImageOne,
            @NonNull FontTextView iconImageTwo, @NonNull AppCompatImageView iconImageThree,
            @NonNull NumberInputView inputPrimary, @NonNull NumberInputView inputSecondary,
            @NonNull ConstraintLayout layoutPrimary, @NonNull ConstraintLayout layoutSecondary,
            @NonNull SliderBar sliderBar, @NonNull ProgressBar progressOne, @NonNull ProgressBar progressTwo,
            @NonNull FontTextView textOne, @NonNull ProgressBar progressThree, @NonNull FontTextView textTwo,
            @NonNull ProgressBar progressFour, @NonNull TradeSegmented tradeSegmented,
            @NonNull NumericalTextView numericalOne, @NonNull FontTextView textThree,
            @NonNull NumericalTextView numericalTwo, @NonNull FontTextView textFour,
            @NonNull NumericalTextView numericalThree, @NonNull UnderlineFontTextView underlineTextOne,
            @NonNull FontTextView textFive, @NonNull FontTextView textSix, @NonNull FontTextView textSeven,
            @NonNull NumericalTextView numericalFour, @NonNull FontTextView textEight,
            @NonNull NumericalTextView numericalFive, @NonNull FontTextView textNine, @NonNull FontTextView textTen,
            @NonNull FontTextView textEleven, @NonNull NumericalTextView numericalSix,
            @NonNull FontTextView textTwelve, @NonNull NumericalTextView numericalSeven,
            @NonNull UnderlineFontTextView underlineTextTwo, @NonNull FontTextView textThirteen,
            @NonNull FontTextView textFourteen, @NonNull FontTextView textFifteen) {
        // rootLayout is the cast rootView itself; every other parameter is a view that bind found
        // by id.
        this.rootLayout = rootLayout;
        this.barrierOne = barrierOne;
        this.barrierTwo = barrierTwo;
        this.barrierThree = barrierThree;
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.checkBox = checkBox;
        this.containerLayout = containerLayout;
        this.group = group;
        this.guideline = guideline;
        this.iconImageOne = iconImageOne;
        this.iconImageTwo = iconImageTwo;
        this.iconImageThree = iconImageThree;
        this.inputPrimary = inputPrimary;
        this.inputSecondary = inputSecondary;
        this.layoutPrimary = layoutPrimary;
        this.layoutSecondary = layoutSecondary;
        this.sliderBar = sliderBar;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.textOne = textOne;
        this.progressThree = progressThree;
        this.textTwo = textTwo;
        this.progressFour = progressFour;
        this.tradeSegmented = tradeSegmented;
        this.numericalOne = numericalOne;
        this.textThree = textThree;
        this.numericalTwo = numericalTwo;
        this.textFour = textFour;
        this.longLiqPriceText = numericalThree;
        this.underlineTextOne = underlineTextOne;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.numericalFour = numericalFour;
        this.textEight = textEight;
        this.numericalFive = numericalFive;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.numericalSix = numericalSix;
        this.textTwelve = textTwelve;
        this.shortLiqPriceText = numericalSeven;
        this.underlineTextTwo = underlineTextTwo;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.textFifteen = textFifteen;
    }

    /**
     * Returns the same instance on every call: the view bind was given, which contains all the
     * child views held in the fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so LayoutInflater does not build LayoutParams for the root from its
     * layout attributes, and the caller must attach the returned root itself.
     */
    @NonNull
    public static DialogFuturesQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToParent false, so the
        // addView branch is never taken.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added with
     * parent.addView.
     */
    @NonNull
    public static DialogFuturesQuickOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. Given a parent, the inflater
        // still builds matching LayoutParams for the root, and it returns the inflated root rather
        // than parent, which is the view bind needs to search.
        View root = inflater.inflate(R.layout.dialog_futures_quick_order, parent, false);
        if (attachToParent) {
            // The add happens before bind, so if a required view is missing the root is already in
            // parent when the exception is thrown.
            parent.addView(root);
        }
        // bind receives the inflated root, not parent, so the lookups cover only this layout's
        // views even when parent already has other children.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout that contains a view for every id checked below. bind
     * only reads the tree, so it can also be used on a root that was inflated elsewhere.
     */
    @NonNull
    public static DialogFuturesQuickOrderBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        // id is declared outside the labelled block so it stays in scope after a break. Each step
        // stores its id before the lookup, so at the break it holds exactly the id that failed.
        missingId: {
            id = R.id.barrierOne;
            // findChildViewById searches the views under rootView and returns null when none has
            // the id. Its generic result is cast on assignment, so a view of another class under
            // this id throws ClassCastException here instead of reaching the null check.
            Barrier barrierOne = ViewBindings.findChildViewById(rootView, id);
            if (barrierOne == null) {
                break missingId;
            }

            id = R.id.barrierTwo;
            Barrier barrierTwo = ViewBindings.findChildViewById(rootView, id);
            if (barrierTwo == null) {
                break missingId;
            }

            id = R.id.barrierThree;
            Barrier barrierThree = ViewBindings.findChildViewById(rootView, id);
            if (barrierThree == null) {
                break missingId;
            }

            id = R.id.buttonPrimary;
            ObButton buttonPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrimary == null) {
                break missingId;
            }

            id = R.id.buttonSecondary;
            ObButton buttonSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonSecondary == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            ConstraintLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            // Group and Guideline are ConstraintLayout helpers but still Views with ids, so they
            // are required and looked up like any other child.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.iconImageOne;
            FontTextView iconImageOne = ViewBindings.findChildViewById(rootView, id);
            if (iconImageOne == null) {
                break missingId;
            }

            id = R.id.iconImageTwo;
            FontTextView iconImageTwo = ViewBindings.findChildViewById(rootView, id);
            if (iconImageTwo == null) {
                break missingId;
            }

            id = R.id.iconImageThree;
            AppCompatImageView iconImageThree = ViewBindings.findChildViewById(rootView, id);
            if (iconImageThree == null) {
                break missingId;
            }

            id = R.id.inputPrimary;
            NumberInputView inputPrimary = ViewBindings.findChildViewById(rootView, id);
            if (inputPrimary == null) {
                break missingId;
            }

            id = R.id.inputSecondary;
            NumberInputView inputSecondary = ViewBindings.findChildViewById(rootView, id);
            if (inputSecondary == null) {
                break missingId;
            }

            // containerLayout, layoutPrimary and layoutSecondary are nested ConstraintLayouts
            // found by id; only the root passed to bind becomes rootLayout.
            id = R.id.layoutPrimary;
            ConstraintLayout layoutPrimary = ViewBindings.findChildViewById(rootView, id);
            if (layoutPrimary == null) {
                break missingId;
            }

            id = R.id.layoutSecondary;
            ConstraintLayout layoutSecondary = ViewBindings.findChildViewById(rootView, id);
            if (layoutSecondary == null) {
                break missingId;
            }

            id = R.id.sliderBar;
            SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
            if (sliderBar == null) {
                break missingId;
            }

            id = R.id.progressOne;
            ProgressBar progressOne = ViewBindings.findChildViewById(rootView, id);
            if (progressOne == null) {
                break missingId;
            }

            id = R.id.progressTwo;
            ProgressBar progressTwo = ViewBindings.findChildViewById(rootView, id);
            if (progressTwo == null) {
                break missingId;
            }

            id = R.id.textOne;
            FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
            if (textOne == null) {
                break missingId;
            }

            // The lookups interleave progress bars and text views because they follow the
            // constructor's parameter order. This order alone decides which id the exception names
            // when several are missing.
            id = R.id.progressThree;
            ProgressBar progressThree = ViewBindings.findChildViewById(rootView, id);
            if (progressThree == null) {
                break missingId;
            }

            id = R.id.textTwo;
            FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
            if (textTwo == null) {
                break missingId;
            }

            id = R.id.progressFour;
            ProgressBar progressFour = ViewBindings.findChildViewById(rootView, id);
            if (progressFour == null) {
                break missingId;
            }

            // TradeSegmented, like SliderBar, is a custom view; bind checks only that a view of
            // that class exists under the id, not anything about its state.
            id = R.id.tradeSegmented;
            TradeSegmented tradeSegmented = ViewBindings.findChildViewById(rootView, id);
            if (tradeSegmented == null) {
                break missingId;
            }

            id = R.id.numericalOne;
            NumericalTextView numericalOne = ViewBindings.findChildViewById(rootView, id);
            if (numericalOne == null) {
                break missingId;
            }

            id = R.id.textThree;
            FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
            if (textThree == null) {
                break missingId;
            }

            id = R.id.numericalTwo;
            NumericalTextView numericalTwo = ViewBindings.findChildViewById(rootView, id);
            if (numericalTwo == null) {
                break missingId;
            }

            id = R.id.textFour;
            FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
            if (textFour == null) {
                break missingId;
            }

            // The view found here is passed on and stored as longLiqPriceText.
            id = R.id.numericalThree;
            NumericalTextView numericalThree = ViewBindings.findChildViewById(rootView, id);
            if (numericalThree == null) {
                break missingId;
            }

            id = R.id.underlineTextOne;
            UnderlineFontTextView underlineTextOne = ViewBindings.findChildViewById(rootView, id);
            if (underlineTextOne == null) {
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

            id = R.id.numericalFour;
            NumericalTextView numericalFour = ViewBindings.findChildViewById(rootView, id);
            if (numericalFour == null) {
                break missingId;
            }

            id = R.id.textEight;
            FontTextView textEight = ViewBindings.findChildViewById(rootView, id);
            if (textEight == null) {
                break missingId;
            }

            id = R.id.numericalFive;
            NumericalTextView numericalFive = ViewBindings.findChildViewById(rootView, id);
            if (numericalFive == null) {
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

            id = R.id.numericalSix;
            NumericalTextView numericalSix = ViewBindings.findChildViewById(rootView, id);
            if (numericalSix == null) {
                break missingId;
            }

            id = R.id.textTwelve;
            FontTextView textTwelve = ViewBindings.findChildViewById(rootView, id);
            if (textTwelve == null) {
                break missingId;
            }

            // The constructor stores this view as shortLiqPriceText.
            id = R.id.numericalSeven;
            NumericalTextView numericalSeven = ViewBindings.findChildViewById(rootView, id);
            if (numericalSeven == null) {
                break missingId;
            }

            id = R.id.underlineTextTwo;
            UnderlineFontTextView underlineTextTwo = ViewBindings.findChildViewById(rootView, id);
            if (underlineTextTwo == null) {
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

            // Last lookup: reaching the return below means every required view was found.
            id = R.id.textFifteen;
            FontTextView textFifteen = ViewBindings.findChildViewById(rootView, id);
            if (textFifteen == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout; any other root class
            // throws ClassCastException here, after all the lookups have passed.
            return new DialogFuturesQuickOrderBinding((ConstraintLayout) rootView, barrierOne, barrierTwo,
                    barrierThree, buttonPrimary, buttonSecondary, checkBox, containerLayout, group, guideline,
                    iconImageOne, iconImageTwo, iconImageThree, inputPrimary, inputSecondary, layoutPrimary,
                    layoutSecondary, sliderBar, progressOne, progressTwo, textOne, progressThree, textTwo,
                    progressFour, tradeSegmented, numericalOne, textThree, numericalTwo, textFour, numericalThree,
                    underlineTextOne, textFive, textSix, textSeven, numericalFour, textEight, numericalFive, textNine,
                    textTen, textEleven, numericalSix, textTwelve, numericalSeven, underlineTextTwo, textThirteen,
                    textFourteen, textFifteen);
        }
        // getResourceName returns the full name in package:type/entry form, for example
        // "com.ixlatix.client:id/sliderBar". id here always holds a constant from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException, not as a resource exception. Example: if both group
        // and textFifteen are missing, group is checked first, so the message ends in id/group and
        // textFifteen is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
