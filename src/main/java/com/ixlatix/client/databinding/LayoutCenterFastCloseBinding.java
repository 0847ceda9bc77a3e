/*
 * Binds the centred fast-close layout, which has seventeen required children under a
 * ConstraintLayout root. They are a check box, a separator, a guideline, two number inputs, a
 * slider, eight text labels, two numerical value views and a font label. inflate creates the tree
 * and passes it to bind. bind resolves every child in a fixed order and builds the binding only
 * when all are present, so every public field is non-null. Otherwise it throws at the first miss.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SliderBar;

public final class LayoutCenterFastCloseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final NumberInputView firstInput;

    /**
     * Bound to R.id.tv_symbol_info_title.
     */
    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelFour;

    /**
     * Bound to R.id.tv_est_pnl_info.
     */
    @NonNull
    public final TextView labelOne;

    /**
     * Bound to R.id.tv_symbol_info.
     */
    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelThree;

    /**
     * Bound to R.id.tv_est_pnl_title.
     */
    @NonNull
    public final TextView labelTwo;

    /**
     * A Guideline takes part in ConstraintLayout positioning only, but it is still a required
     * child here. Removing it from the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline;

    /**
     * Bound to R.id.percent_seek_bar.
     */
    @NonNull
    public final SliderBar slider;

    @NonNull
    public final NumberInputView secondInput;

    @NonNull
    public final View separatorView;

    @NonNull
    public final FontTextView fontLabel;

    @NonNull
    public final NumericalTextView valueOne;

    @NonNull
    public final NumericalTextView valueTwo;

    /**
     * The eighteen parameters follow lookup order, while the fields below are assigned in a
     * different order. The two NumberInputView parameters sit side by side, as do runs of
     * TextViews. Swapping two arguments of the same type still compiles, but the fields then point
     * at the wrong views.
     */
    private LayoutCenterFastCloseBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
                                         @NonNull View separatorView, @NonNull Guideline guideline,
                                         @NonNull NumberInputView firstInput, @NonNull NumberInputView secondInput,
                                         @NonNull SliderBar slider, @NonNull TextView labelOne, @NonNull TextView labelTwo,
                                         @NonNull NumericalTextView valueOne, @NonNull TextView labelThree,
                                         @NonNull NumericalTextView valueTwo, @NonNull TextView labelFour,
                                         @NonNull TextView labelFive, @NonNull TextView labelSix,
                                         @NonNull FontTextView fontLabel, @NonNull TextView labelSeven,
                                         @NonNull TextView labelEight) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.firstInput = firstInput;
        this.labelEight = labelEight;
        this.labelFive = labelFive;
        this.labelFour = labelFour;
        this.labelOne = labelOne;
        this.labelSeven = labelSeven;
        this.labelSix = labelSix;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.guideline = guideline;
        this.slider = slider;
        this.secondInput = secondInput;
        this.separatorView = separatorView;
        this.fontLabel = fontLabel;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCenterFastCloseBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCenterFastCloseBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent for layout params only. Attaching is left to the next step,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_center_fast_close, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCenterFastCloseBinding bind(@NonNull View rootView) {
        // The id of the last lookup is kept so a missing view can be reported by name.
        int id;
        // Each of the seventeen lookups overwrites id before searching. A break therefore always
        // leaves the id of the first absent view. For example, if the guideline and the
        // tv_symbol_info label are both absent, the guideline's id is what gets reported, because
        // its lookup runs earlier.
        missingId: {
            // Most children here are found by numeric literal ids. Only the slider and four labels
            // use named R.id constants.
            id = 2131427840;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = 2131428049;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            id = 2131428470;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = 2131428602;
            NumberInputView firstInput = ViewBindings.findChildViewById(rootView, id);
            if (firstInput == null) {
                break missingId;
            }

            id = 2131428620;
            NumberInputView secondInput = ViewBindings.findChildViewById(rootView, id);
            if (secondInput == null) {
                break missingId;
            }

            id = R.id.percent_seek_bar;
            SliderBar slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }

            id = R.id.tv_est_pnl_info;
            TextView labelOne = ViewBindings.findChildViewById(rootView, id);
            if (labelOne == null) {
                break missingId;
            }

            id = R.id.tv_est_pnl_title;
            TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
            if (labelTwo == null) {
                break missingId;
            }

            // valueOne and valueTwo are NumericalTextViews; the other labels in this block are
            // plain TextViews.
            id = 2131431042;
            NumericalTextView valueOne = ViewBindings.findChildViewById(rootView, id);
            if (valueOne == null) {
                break missingId;
            }

            id = 2131431043;
            TextView labelThree = ViewBindings.findChildViewById(rootView, id);
            if (labelThree == null) {
                break missingId;
            }

            id = 2131431109;
            NumericalTextView valueTwo = ViewBindings.findChildViewById(rootView, id);
            if (valueTwo == null) {
                break missingId;
            }

            id = 2131431111;
            TextView labelFour = ViewBindings.findChildViewById(rootView, id);
            if (labelFour == null) {
                break missingId;
            }

            id = 2131431186;
            TextView labelFive = ViewBindings.findChildViewById(rootView, id);
            if (labelFive == null) {
                break missingId;
            }

            id = 2131431187;
            TextView labelSix = ViewBindings.findChildViewById(rootView, id);
            if (labelSix == null) {
                break missingId;
            }

            // fontLabel is the only FontTextView in this layout.
            id = 2131431325;
            FontTextView fontLabel = ViewBindings.findChildViewById(rootView, id);
            if (fontLabel == null) {
                break missingId;
            }

            id = R.id.tv_symbol_info;
            TextView labelSeven = ViewBindings.findChildViewById(rootView, id);
            if (labelSeven == null) {
                break missingId;
            }

            id = R.id.tv_symbol_info_title;
            TextView labelEight = ViewBindings.findChildViewById(rootView, id);
            if (labelEight == null) {
                break missingId;
            }

            // These arguments must follow the constructor's parameter order. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new LayoutCenterFastCloseBinding((ConstraintLayout) rootView, checkBox, separatorView,
                    guideline, firstInput, secondInput, slider, labelOne, labelTwo, valueOne, labelThree,
                    valueTwo, labelFour, labelFive, labelSix, fontLabel, labelSeven, labelEight);
        }
        // Produces the qualified resource name of the missing view for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
