/*
 * Binds the children of the layout_bottom_alter_stop_loss layout to typed final fields so callers
 * reach each view without their own id lookups. Both inflate methods end in bind, and callers may
 * also pass an already inflated root to bind directly. bind looks each child up by id in a fixed
 * order and stops at the first id it cannot find, throwing a NullPointerException that names it;
 * only when every lookup succeeds does it call the private constructor. An instance holds nothing
 * but these view references, and the root is held twice, as rootView and as coordinatorLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlatix.app.futures.FuturesTrailingTakeProfitView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.SingsNumberInputView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

/**
 * Every public field is assigned once in the constructor, and the constructor is reachable only
 * through bind, which throws before construction if any child is absent, so each field is non-null
 * for the life of an instance. Field names are numbered per type in lookup order, not by role: the
 * id used for each lookup in bind is what ties a field to its place in the layout.
 */
public final class LayoutBottomAlterStopLossBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy and the value of getRoot. bind casts its argument to
     * CoordinatorLayout, so a root of any other type fails with ClassCastException before an
     * instance exists.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * First child looked up by bind, so when several children are absent this is the one reported
     * if it is among them.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final UnderlineCheckBoxView underlineCheckBoxOne;

    @NonNull
    public final UnderlineCheckBoxView underlineCheckBoxTwo;

    @NonNull
    public final UnderlineCheckBoxView underlineCheckBoxThree;

    @NonNull
    public final UnderlineCheckBoxView underlineCheckBoxFour;

    /**
     * Same object as rootView, published under this name. bind gets it by casting the root rather
     * than by an id search, so it can never cause the missing-view error.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final NoticeStatusView noticeStatusView;

    /**
     * A ConstraintLayout Group draws nothing itself and passes visibility changes on to the views
     * it references, so toggling this field affects those views rather than a visible widget of
     * its own.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final NumberInputView numberInputOne;

    @NonNull
    public final NumberInputView numberInputTwo;

    @NonNull
    public final FontTextView fontTextViewOne;

    @NonNull
    public final NumberInputView numberInputThree;

    @NonNull
    public final NumberInputView numberInputFour;

    @NonNull
    public final NumberInputView numberInputFive;

    @NonNull
    public final FontTextView fontTextViewTwo;

    @NonNull
    public final NumberInputView numberInputSix;

    @NonNull
    public final SingsNumberInputView singsNumberInputOne;

    @NonNull
    public final SingsNumberInputView singsNumberInputTwo;

    @NonNull
    public final ImageView imageViewOne;

    @NonNull
    public final ImageView imageViewTwo;

    @NonNull
    public final ImageView imageViewThree;

    @NonNull
    public final ImageView imageViewFour;

    @NonNull
    public final ConstraintLayout constraintLayoutOne;

    @NonNull
    public final ConstraintLayout constraintLayoutTwo;

    @NonNull
    public final ConstraintLayout constraintLayoutThree;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final View viewOne;

    @NonNull
    public final SliderBar sliderBarOne;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final FontTabLayout tabLayout;

    @NonNull
    public final SliderBar sliderBarTwo;

    @NonNull
    public final View viewTwo;

    @NonNull
    public final TradeSegmented tradeSegmented;

    @NonNull
    public final NumericalTextView numericalTextViewOne;

    @NonNull
    public final FontTextView fontTextViewThree;

    @NonNull
    public final NumericalTextView numericalTextViewTwo;

    @NonNull
    public final FontTextView fontTextViewFour;

    @NonNull
    public final NumericalTextView numericalTextViewThree;

    @NonNull
    public final FontTextView fontTextViewFive;

    @NonNull
    public final NumericalTextView numericalTextViewFour;

    @NonNull
    public final FontTextView fontTextViewSix;

    @NonNull
    public final FontTextView fontTextViewSeven;

    @NonNull
    public final FontTextView fontTextViewEight;

    @NonNull
    public final FontTextView fontTextViewNine;

    @NonNull
    public final FontTextView fontTextViewTen;

    @NonNull
    public final FontTextView fontTextViewEleven;

    @NonNull
    public final FontTextView fontTextViewTwelve;

    @NonNull
    public final FontTextView fontTextViewThirteen;

    @NonNull
    public final NumericalTextView numericalTextViewFive;

    @NonNull
    public final FontTextView fontTextViewFourteen;

    @NonNull
    public final FontTextView fontTextViewFifteen;

    @NonNull
    public final FontTextView fontTextViewSixteen;

    @NonNull
    public final FontTextView fontTextViewSeventeen;

    @NonNull
    public final UnderlineFontTextView underlineFontTextViewOne;

    @NonNull
    public final NumericalTextView numericalTextViewSix;

    @NonNull
    public final FontTextView fontTextViewEighteen;

    @NonNull
    public final UnderlineFontTextView underlineFontTextViewTwo;

    @NonNull
    public final FontTextView fontTextViewNineteen;

    @NonNull
    public final View viewThree;

    @NonNull
    public final ConstraintLayout constraintLayoutFour;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewFive;

    /**
     * Last child looked up by bind, so it is reported as missing only when every earlier lookup
     * has succeeded.
     */
    @NonNull
    public final FuturesTrailingTakeProfitView futuresTrailingTakeProfitView;

    /**
     * Private so bind is the only way in, which guarantees every argument is a found view.
     * Parameters follow the lookup order in bind and each is stored unchanged in the field of the
     * same name, so adding a view means extending the field list, this signature, the lookups and
     * the constructor call together.
     */
    private LayoutBottomAlterStopLossBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appBarLayout, @NonNull UnderlineCheckBoxView underlineCheckBoxOne,
            @NonNull UnderlineCheckBoxView underlineCheckBoxTwo,
            @NonNull UnderlineCheckBoxView underlineCheckBoxThree,
            @NonNull UnderlineCheckBoxView underlineCheckBoxFour,
            @NonNull CoordinatorLayout coordinatorLayout, @NonNull NoticeStatusView noticeStatusView,
            @NonNull Group group, @NonNull NumberInputView numberInputOne,
            @NonNull NumberInputView numberInputTwo, @NonNull FontTextView fontTextViewOne,
            @NonNull NumberInputView numberInputThree, @NonNull NumberInputView numberInputFour,
            @NonNull NumberInputView numberInputFive, @NonNull FontTextView fontTextViewTwo,
            @NonNull NumberInputView numberInputSix,
            @NonNull SingsNumberInputView singsNumberInputOne,
            @NonNull SingsNumberInputView singsNumberInputTwo,
            @NonNull ImageView imageViewOne, @NonNull ImageView imageViewTwo,
            @NonNull ImageView imageViewThree, @NonNull ImageView imageViewFour,
            @NonNull ConstraintLayout constraintLayoutOne,
            @NonNull ConstraintLayout constraintLayoutTwo,
            @NonNull ConstraintLayout constraintLayoutThree,
            @NonNull NestedScrollView nestedScrollView, @NonNull View viewOne,
            @NonNull SliderBar sliderBarOne, @NonNull LinearLayout linearLayout,
            @NonNull FontTabLayout tabLayout, @NonNull SliderBar sliderBarTwo,
            @NonNull View viewTwo, @NonNull TradeSegmented tradeSegmented,
            @NonNull NumericalTextView numericalTextViewOne,
            @NonNull FontTextView fontTextViewThree,
            @NonNull NumericalTextView numericalTextViewTwo,
            @NonNull FontTextView fontTextViewFour,
            @NonNull NumericalTextView numericalTextViewThree,
            @NonNull FontTextView fontTextViewFive,
            @NonNull NumericalTextView numericalTextViewFour,
            @NonNull FontTextView fontTextViewSix, @NonNull FontTextView fontTextViewSeven,
            @NonNull FontTextView fontTextViewEight, @NonNull FontTextView fontTextViewNine,
            @NonNull FontTextView fontTextViewTen, @NonNull FontTextView fontTextViewEleven,
            @NonNull FontTextView fontTextViewTwelve, @NonNull FontTextView fontTextViewThirteen,
            @NonNull NumericalTextView numericalTextViewFive,
            @NonNull FontTextView fontTextViewFourteen, @NonNull FontTextView fontTextViewFifteen,
            @NonNull FontTextView fontTextViewSixteen, @NonNull FontTextView fontTextViewSeventeen,
            @NonNull UnderlineFontTextView underlineFontTextViewOne,
            @NonNull NumericalTextView numericalTextViewSix,
            @NonNull FontTextView fontTextViewEighteen,
            @NonNull UnderlineFontTextView underlineFontTextViewTwo,
            @NonNull FontTextView fontTextViewNineteen, @NonNull View viewThree,
            @NonNull ConstraintLayout constraintLayoutFour, @NonNull View viewFour,
            @NonNull View viewFive,
            @NonNull FuturesTrailingTakeProfitView futuresTrailingTakeProfitView) {
        // rootView and coordinatorLayout receive one and the same reference from bind, so code may
        // use either to reach the root.
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.underlineCheckBoxOne = underlineCheckBoxOne;
        this.underlineCheckBoxTwo = underlineCheckBoxTwo;
        this.underlineCheckBoxThree = underlineCheckBoxThree;
        this.underlineCheckBoxFour = underlineCheckBoxFour;
        this.coordinatorLayout = coordinatorLayout;
        this.noticeStatusView = noticeStatusView;
        this.group = group;
        this.numberInputOne = numberInputOne;
        this.numberInputTwo = numberInputTwo;
        this.fontTextViewOne = fontTextViewOne;
        this.numberInputThree = numberInputThree;
        this.numberInputFour = numberInputFour;
        this.numberInputFive = numberInputFive;
        this.fontTextViewTwo = fontTextViewTwo;
        this.numberInputSix = numberInputSix;
        this.singsNumberInputOne = singsNumberInputOne;
        this.singsNumberInputTwo = singsNumberInputTwo;
        this.imageViewOne = imageViewOne;
        this.imageViewTwo = imageViewTwo;
        this.imageViewThree = imageViewThree;
        this.imageViewFour = imageViewFour;
        this.constraintLayoutOne = constraintLayoutOne;
        this.constraintLayoutTwo = constraintLayoutTwo;
        this.constraintLayoutThree = constraintLayoutThree;
        this.nestedScrollView = nestedScrollView;
        this.viewOne = viewOne;
        this.sliderBarOne = sliderBarOne;
        this.linearLayout = linearLayout;
        this.tabLayout = tabLayout;
        this.sliderBarTwo = sliderBarTwo;
        this.viewTwo = viewTwo;
        this.tradeSegmented = tradeSegmented;
        this.numericalTextViewOne = numericalTextViewOne;
        this.fontTextViewThree = fontTextViewThree;
        this.numericalTextViewTwo = numericalTextViewTwo;
        this.fontTextViewFour = fontTextViewFour;
        this.numericalTextViewThree = numericalTextViewThree;
        this.fontTextViewFive = fontTextViewFive;
        this.numericalTextViewFour = numericalTextViewFour;
        this.fontTextViewSix = fontTextViewSix;
        this.fontTextViewSeven = fontTextViewSeven;
        this.fontTextViewEight = fontTextViewEight;
        this.fontTextViewNine = fontTextViewNine;
        this.fontTextViewTen = fontTextViewTen;
        this.fontTextViewEleven = fontTextViewEleven;
        this.fontTextViewTwelve = fontTextViewTwelve;
        this.fontTextViewThirteen = fontTextViewThirteen;
        this.numericalTextViewFive = numericalTextViewFive;
        this.fontTextViewFourteen = fontTextViewFourteen;
        this.fontTextViewFifteen = fontTextViewFifteen;
        this.fontTextViewSixteen = fontTextViewSixteen;
        this.fontTextViewSeventeen = fontTextViewSeventeen;
        this.underlineFontTextViewOne = underlineFontTextViewOne;
        this.numericalTextViewSix = numericalTextViewSix;
        this.fontTextViewEighteen = fontTextViewEighteen;
        this.underlineFontTextViewTwo = underlineFontTextViewTwo;
        this.fontTextViewNineteen = fontTextViewNineteen;
        this.viewThree = viewThree;
        this.constraintLayoutFour = constraintLayoutFour;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
        this.futuresTrailingTakeProfitView = futuresTrailingTakeProfitView;
    }

    /**
     * Satisfies the ViewBinding contract that lets generic hosting code attach or display the
     * layout without knowing this class.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // For an instance built by the three-argument inflate with attachToParent true, this is
        // the view that was added to parent; otherwise it is a detached hierarchy until someone
        // adds it.
        return rootView;
    }

    /**
     * Passes a null parent and no attachment. With no parent, LayoutInflater cannot build layout
     * params for the root, so the root's layout_ attributes from XML are dropped until a future
     * parent supplies its own.
     */
    @NonNull
    public static LayoutBottomAlterStopLossBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds. Because bind runs after attachment, an exception
     * from bind can leave the inflated root already added to parent.
     */
    @NonNull
    public static LayoutBottomAlterStopLossBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false. With true, LayoutInflater
        // returns parent instead of the inflated root, and bind needs the root itself. Passing
        // parent anyway lets the inflater generate layout params from it.
        View root = inflater.inflate(R.layout.layout_bottom_alter_stop_loss, parent, false);
        // A null parent is usable only together with attachToParent false, because addView is then
        // called on parent directly.
        if (attachToParent) {
            // addView uses the layout params generated from parent during inflation, so the root
            // keeps its XML width, height and margins.
            parent.addView(root);
        }
        // Binding follows attachment, so the returned fields point at the same view instances that
        // now sit in parent's hierarchy.
        return bind(root);
    }

    /**
     * Accepts any hierarchy inflated from this layout, wherever it was inflated.
     * ViewBindings.findChildViewById searches the children of rootView and below, never rootView
     * itself, and yields null when nothing matches, so every looked-up id must belong to a
     * descendant.
     */
    @NonNull
    public static LayoutBottomAlterStopLossBinding bind(@NonNull View rootView) {
        // The first child that is not found leaves the block with its id for the error message.
        int id;
        // missingId labels a plain block, not a loop. Each break skips the remaining lookups and
        // the return and lands on the error code after the block; leaving the block normally is
        // impossible, since it ends in a return. Example: if every lookup through tabLayout
        // succeeds but take_profit_seek_bar is absent, id equals R.id.take_profit_seek_bar at the
        // break and the message names that resource.
        missingId: {
            // Some ids are integer literals and others R.id constants; both are plain int resource
            // ids, and getResourceName turns either back into a name on the error path.
            id = 2131427462;
            // The generic return is cast to the declared type of the local at this assignment, so
            // a child that has the right id but a different class fails here with
            // ClassCastException instead of reaching the null check.
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // Every lookup repeats three steps: assign id, search, break on null. Reordering these
            // blocks changes only which id is reported when several children are absent, since the
            // constructor call takes the locals by name.
            id = 2131427789;
            UnderlineCheckBoxView underlineCheckBoxOne = ViewBindings.findChildViewById(rootView, id);
            if (underlineCheckBoxOne == null) {
                break missingId;
            }

            id = 2131427790;
            UnderlineCheckBoxView underlineCheckBoxTwo = ViewBindings.findChildViewById(rootView, id);
            if (underlineCheckBoxTwo == null) {
                break missingId;
            }

            id = 2131427792;
            UnderlineCheckBoxView underlineCheckBoxThree = ViewBindings.findChildViewById(rootView, id);
            if (underlineCheckBoxThree == null) {
                break missingId;
            }

            id = 2131427793;
            UnderlineCheckBoxView underlineCheckBoxFour = ViewBindings.findChildViewById(rootView, id);
            if (underlineCheckBoxFour == null) {
                break missingId;
            }

            // The root is cast rather than searched for, because findChildViewById looks only
            // below the root and would never return it. A root of another type throws
            // ClassCastException here, after five lookups have already run.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // id is reassigned right before every search, so the error path always reports the
            // lookup that just failed and never the id of an earlier success.
            id = 2131428376;
            NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
            if (noticeStatusView == null) {
                break missingId;
            }

            // A Group is looked up like any other view even though it draws nothing; it must still
            // exist in the hierarchy for binding to succeed.
            id = 2131428434;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // NumberInputView and FontTextView lookups interleave here. Each local's declared type
            // decides the cast, so swapping ids between differently typed lookups breaks binding
            // with ClassCastException.
            id = 2131428630;
            NumberInputView numberInputOne = ViewBindings.findChildViewById(rootView, id);
            if (numberInputOne == null) {
                break missingId;
            }

            id = 2131428631;
            NumberInputView numberInputTwo = ViewBindings.findChildViewById(rootView, id);
            if (numberInputTwo == null) {
                break missingId;
            }

            id = 2131428632;
            FontTextView fontTextViewOne = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewOne == null) {
                break missingId;
            }

            id = 2131428633;
            NumberInputView numberInputThree = ViewBindings.findChildViewById(rootView, id);
            if (numberInputThree == null) {
                break missingId;
            }

            id = 2131428634;
            NumberInputView numberInputFour = ViewBindings.findChildViewById(rootView, id);
            if (numberInputFour == null) {
                break missingId;
            }

            id = 2131428635;
            NumberInputView numberInputFive = ViewBindings.findChildViewById(rootView, id);
            if (numberInputFive == null) {
                break missingId;
            }

            id = 2131428636;
            FontTextView fontTextViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewTwo == null) {
                break missingId;
            }

            id = 2131428637;
            NumberInputView numberInputSix = ViewBindings.findChildViewById(rootView, id);
            if (numberInputSix == null) {
                break missingId;
            }

            id = 2131428641;
            SingsNumberInputView singsNumberInputOne = ViewBindings.findChildViewById(rootView, id);
            if (singsNumberInputOne == null) {
                break missingId;
            }

            id = 2131428642;
            SingsNumberInputView singsNumberInputTwo = ViewBindings.findChildViewById(rootView, id);
            if (singsNumberInputTwo == null) {
                break missingId;
            }

            id = 2131428736;
            ImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
            if (imageViewOne == null) {
                break missingId;
            }

            id = 2131428814;
            ImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTwo == null) {
                break missingId;
            }

            id = 2131428850;
            ImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
            if (imageViewThree == null) {
                break missingId;
            }

            id = 2131428856;
            ImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
            if (imageViewFour == null) {
                break missingId;
            }

            id = 2131429118;
            ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutOne == null) {
                break missingId;
            }

            id = 2131429176;
            ConstraintLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutTwo == null) {
                break missingId;
            }

            id = R.id.price_layout;
            ConstraintLayout constraintLayoutThree = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutThree == null) {
                break missingId;
            }

            id = R.id.scroll_tpsl_body;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            // Bound as a plain View, so only View methods are available on viewOne without a
            // further cast.
            id = R.id.sl_trigger_placeholder;
            View viewOne = ViewBindings.findChildViewById(rootView, id);
            if (viewOne == null) {
                break missingId;
            }

            // sliderBarOne comes from stop_loss_seek_bar; the field name gives no hint of this, so
            // this id is the reference for which slider is which.
            id = R.id.stop_loss_seek_bar;
            SliderBar sliderBarOne = ViewBindings.findChildViewById(rootView, id);
            if (sliderBarOne == null) {
                break missingId;
            }

            id = R.id.sub_container;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            // sliderBarTwo comes from take_profit_seek_bar, the counterpart of sliderBarOne.
            id = R.id.take_profit_seek_bar;
            SliderBar sliderBarTwo = ViewBindings.findChildViewById(rootView, id);
            if (sliderBarTwo == null) {
                break missingId;
            }

            id = R.id.tp_trigger_placeholder;
            View viewTwo = ViewBindings.findChildViewById(rootView, id);
            if (viewTwo == null) {
                break missingId;
            }

            id = R.id.trade_segmented;
            TradeSegmented tradeSegmented = ViewBindings.findChildViewById(rootView, id);
            if (tradeSegmented == null) {
                break missingId;
            }

            // numericalTextViewOne holds tv_avg_price and fontTextViewThree holds its title;
            // because numbering counts separately per type, neighbouring views carry unrelated
            // numbers.
            id = R.id.tv_avg_price;
            NumericalTextView numericalTextViewOne = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewOne == null) {
                break missingId;
            }

            id = R.id.tv_avg_price_title;
            FontTextView fontTextViewThree = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewThree == null) {
                break missingId;
            }

            id = 2131431109;
            NumericalTextView numericalTextViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewTwo == null) {
                break missingId;
            }

            id = 2131431111;
            FontTextView fontTextViewFour = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFour == null) {
                break missingId;
            }

            id = 2131431130;
            NumericalTextView numericalTextViewThree = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewThree == null) {
                break missingId;
            }

            id = 2131431131;
            FontTextView fontTextViewFive = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFive == null) {
                break missingId;
            }

            id = 2131431319;
            NumericalTextView numericalTextViewFour = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewFour == null) {
                break missingId;
            }

            id = 2131431333;
            FontTextView fontTextViewSix = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSix == null) {
                break missingId;
            }

            // fontTextViewSeven holds tv_sl_quantity_header; its take-profit counterpart is
            // fontTextViewNineteen, looked up much later.
            id = R.id.tv_sl_quantity_header;
            FontTextView fontTextViewSeven = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSeven == null) {
                break missingId;
            }

            // fontTextViewEight through fontTextViewThirteen are bound in the order answer1,
            // answer2, answer3, then faq1, faq2, faq3, so the numbering does not pair each answer
            // with its faq.
            id = R.id.tv_stop_loss_answer1_tips;
            FontTextView fontTextViewEight = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewEight == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_answer2_tips;
            FontTextView fontTextViewNine = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewNine == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_answer3_tips;
            FontTextView fontTextViewTen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewTen == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_faq1_tips;
            FontTextView fontTextViewEleven = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewEleven == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_faq2_tips;
            FontTextView fontTextViewTwelve = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewTwelve == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_faq3_tips;
            FontTextView fontTextViewThirteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewThirteen == null) {
                break missingId;
            }

            // numericalTextViewFive holds tv_stop_loss_max_setting_vol; numericalTextViewSix,
            // looked up later, holds the take-profit counterpart.
            id = R.id.tv_stop_loss_max_setting_vol;
            NumericalTextView numericalTextViewFive = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewFive == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_result_1;
            FontTextView fontTextViewFourteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFourteen == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_result_2;
            FontTextView fontTextViewFifteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewFifteen == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_tips;
            FontTextView fontTextViewSixteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSixteen == null) {
                break missingId;
            }

            id = R.id.tv_stop_loss_tips_shadow;
            FontTextView fontTextViewSeventeen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewSeventeen == null) {
                break missingId;
            }

            // underlineFontTextViewOne holds tv_stop_loss_title and underlineFontTextViewTwo holds
            // tv_take_profit_title.
            id = R.id.tv_stop_loss_title;
            UnderlineFontTextView underlineFontTextViewOne = ViewBindings.findChildViewById(rootView, id);
            if (underlineFontTextViewOne == null) {
                break missingId;
            }

            id = R.id.tv_take_profit_max_setting_vol;
            NumericalTextView numericalTextViewSix = ViewBindings.findChildViewById(rootView, id);
            if (numericalTextViewSix == null) {
                break missingId;
            }

            id = R.id.tv_take_profit_result;
            FontTextView fontTextViewEighteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewEighteen == null) {
                break missingId;
            }

            id = R.id.tv_take_profit_title;
            UnderlineFontTextView underlineFontTextViewTwo = ViewBindings.findChildViewById(rootView, id);
            if (underlineFontTextViewTwo == null) {
                break missingId;
            }

            id = R.id.tv_tp_quantity_header;
            FontTextView fontTextViewNineteen = ViewBindings.findChildViewById(rootView, id);
            if (fontTextViewNineteen == null) {
                break missingId;
            }

            // viewThree holds view_stop_loss_mark, and viewFive holds view_take_profit_mark;
            // viewFour between them is the tab divider.
            id = R.id.view_stop_loss_mark;
            View viewThree = ViewBindings.findChildViewById(rootView, id);
            if (viewThree == null) {
                break missingId;
            }

            id = R.id.view_stop_loss_tips;
            ConstraintLayout constraintLayoutFour = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayoutFour == null) {
                break missingId;
            }

            id = R.id.view_tab_divider;
            View viewFour = ViewBindings.findChildViewById(rootView, id);
            if (viewFour == null) {
                break missingId;
            }

            id = R.id.view_take_profit_mark;
            View viewFive = ViewBindings.findChildViewById(rootView, id);
            if (viewFive == null) {
                break missingId;
            }

            // Final lookup; past this point every field has been found, so only the constructor
            // call remains.
            id = R.id.view_trailing_take_profit;
            FuturesTrailingTakeProfitView futuresTrailingTakeProfitView = ViewBindings.findChildViewById(rootView, id);
            if (futuresTrailingTakeProfitView == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the first
            // argument while the already cast coordinatorLayout is passed separately, so both
            // fields hold one object. Argument order must match the constructor exactly: many
            // neighbouring parameters share a type, so a swap would compile yet bind the wrong
            // view.
            return new LayoutBottomAlterStopLossBinding((CoordinatorLayout) rootView, appBarLayout,
                    underlineCheckBoxOne, underlineCheckBoxTwo, underlineCheckBoxThree,
                    underlineCheckBoxFour, coordinatorLayout, noticeStatusView, group,
                    numberInputOne, numberInputTwo, fontTextViewOne, numberInputThree,
                    numberInputFour, numberInputFive, fontTextViewTwo, numberInputSix,
                    singsNumberInputOne, singsNumberInputTwo, imageViewOne, imageViewTwo,
                    imageViewThree, imageViewFour, constraintLayoutOne, constraintLayoutTwo,
                    constraintLayoutThree, nestedScrollView, viewOne, sliderBarOne, linearLayout,
                    tabLayout, sliderBarTwo, viewTwo, tradeSegmented, numericalTextViewOne,
                    fontTextViewThree, numericalTextViewTwo, fontTextViewFour,
                    numericalTextViewThree, fontTextViewFive, numericalTextViewFour,
                    fontTextViewSix, fontTextViewSeven, fontTextViewEight, fontTextViewNine,
                    fontTextViewTen, fontTextViewEleven, fontTextViewTwelve, fontTextViewThirteen,
                    numericalTextViewFive, fontTextViewFourteen, fontTextViewFifteen,
                    fontTextViewSixteen, fontTextViewSeventeen, underlineFontTextViewOne,
                    numericalTextViewSix, fontTextViewEighteen, underlineFontTextViewTwo,
                    fontTextViewNineteen, viewThree, constraintLayoutFour, viewFour, viewFive,
                    futuresTrailingTakeProfitView);
        }
        // Runs only after a break, with id holding the failed lookup's id. getResourceName returns
        // the full package:type/entry form and itself throws Resources.NotFoundException if id is
        // not a known resource, in which case that exception replaces the one below.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and both inflate methods never
        // receive a partly bound instance, and, being unchecked, this exception needs no catch at
        // call sites.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
