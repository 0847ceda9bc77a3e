/*
 * Wraps one inflated futures-panel layout and exposes each required child view as a typed,
 * non-null final field, so callers reach views without repeated lookups. Control runs inflate
 * (one-argument form delegates to the three-argument form) into bind, which looks up every child
 * by id in a fixed order, stops at the first one that is absent and throws with its resource name,
 * and otherwise passes every view to the private constructor. Three nested regions are handed to
 * their own binding classes through their bind methods and kept as fields. An instance holds only
 * references fixed at construction, with no mutable state.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

/**
 * Implements ViewBinding, so getRoot returns the layout's root; every public field is final and
 * set exactly once by the constructor, which only bind calls.
 */
public final class LayoutFuturesContentLeftBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts whatever root it receives to
   * ConstraintLayout, so a root of another class fails with ClassCastException before any field is
   * set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field declaration order differs from lookup order: the ordinal suffix on same-type fields
   * counts lookups of that type in bind, so fontTextViewEighteenth, declared near the top, is the
   * last view bind finds (R.id.tv_short_lever).
   */
  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final AppCompatImageView appCompatImageFirst;

  @NonNull
  public final AppCompatImageView appCompatImageSecond;

  /**
   * Found by the very first lookup in bind; a ConstraintLayout Barrier takes its position from the
   * views it references and shows no content of its own.
   */
  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final Barrier barrierMiddle;

  @NonNull
  public final Barrier barrierTop;

  @NonNull
  public final FontTextView fontTextViewEighteenth;

  @NonNull
  public final FontTextView fontTextViewEighth;

  @NonNull
  public final FontTextView fontTextViewEleventh;

  @NonNull
  public final FontTextView fontTextViewFifteenth;

  @NonNull
  public final FontTextView fontTextViewFifth;

  @NonNull
  public final FontTextView fontTextViewFirst;

  @NonNull
  public final FontTextView fontTextViewFourteenth;

  @NonNull
  public final FontTextView fontTextViewFourth;

  @NonNull
  public final FontTextView fontTextViewNinth;

  @NonNull
  public final FontTextView fontTextViewSecond;

  @NonNull
  public final FontTextView fontTextViewSeventeenth;

  @NonNull
  public final FontTextView fontTextViewSeventh;

  @NonNull
  public final FontTextView fontTextViewSixteenth;

  @NonNull
  public final FontTextView fontTextViewSixth;

  @NonNull
  public final FontTextView fontTextViewTenth;

  @NonNull
  public final FontTextView fontTextViewThird;

  @NonNull
  public final FontTextView fontTextViewThirteenth;

  @NonNull
  public final FontTextView fontTextViewTwelfth;

  /**
   * A ConstraintLayout Group applies visibility and elevation set on it to the views it
   * references, so changing it can affect views that are also reachable through their own fields
   * here.
   */
  @NonNull
  public final Group group;

  /**
   * The four ImageView fields are numbered by lookup order; imageViewFourth is found only after
   * both AppCompatImageView lookups.
   */
  @NonNull
  public final ImageView imageViewFirst;

  @NonNull
  public final ImageView imageViewFourth;

  @NonNull
  public final ImageView imageViewSecond;

  @NonNull
  public final ImageView imageViewThird;

  /**
   * A nested binding built from the container view found in bind; children of that region are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutAdvancedStopLossBinding advancedStopLossBinding;

  @NonNull
  public final ConstraintLayout layoutEighth;

  @NonNull
  public final ConstraintLayout layoutEleventh;

  @NonNull
  public final ConstraintLayout layoutFifth;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutFourth;

  @NonNull
  public final ConstraintLayout layoutNinth;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final ConstraintLayout layoutSeventh;

  @NonNull
  public final ConstraintLayout layoutSixth;

  @NonNull
  public final ConstraintLayout layoutTenth;

  @NonNull
  public final ConstraintLayout layoutThird;

  /**
   * Two NumberInputView fields, a different type from the seven StepperInputView fields, so the
   * input controls are not interchangeable.
   */
  @NonNull
  public final NumberInputView numberInputFirst;

  @NonNull
  public final NumberInputView numberInputSecond;

  @NonNull
  public final NumericalTextView numericalTextViewFifth;

  /**
   * Found through R.id.tv_avl_asset; the other six NumericalTextView fields follow it in lookup
   * order, ending with numericalTextViewSeventh.
   */
  @NonNull
  public final NumericalTextView numericalTextViewFirst;

  @NonNull
  public final NumericalTextView numericalTextViewFourth;

  @NonNull
  public final NumericalTextView numericalTextViewSecond;

  @NonNull
  public final NumericalTextView numericalTextViewSeventh;

  @NonNull
  public final NumericalTextView numericalTextViewSixth;

  @NonNull
  public final NumericalTextView numericalTextViewThird;

  /**
   * progressBarFirst comes from R.id.progress_long, Second from R.id.progress_short, Third from
   * R.id.simple_margin_mode_progress and Fourth from R.id.simple_open_type_progress.
   */
  @NonNull
  public final ProgressBar progressBarFirst;

  @NonNull
  public final ProgressBar progressBarFourth;

  @NonNull
  public final ProgressBar progressBarSecond;

  @NonNull
  public final ProgressBar progressBarThird;

  @NonNull
  public final RadioButton radioButtonFirst;

  @NonNull
  public final RadioButton radioButtonSecond;

  /**
   * Found through R.id.slider_bar; it is the only SliderBar in this binding.
   */
  @NonNull
  public final SliderBar sliderBar;

  /**
   * spaceFirst comes from R.id.space1 and spaceSecond from R.id.space2.
   */
  @NonNull
  public final Space spaceFirst;

  @NonNull
  public final Space spaceSecond;

  /**
   * Found through R.id.select_track_order_type; the only SpinnerView here.
   */
  @NonNull
  public final SpinnerView spinnerView;

  /**
   * stepperInputFifth is the view with R.id.number_quantity_input; Third, Fourth, Sixth and
   * Seventh map to number_input_active_price, number_input_back_value, number_trigger_price and
   * price_edit.
   */
  @NonNull
  public final StepperInputView stepperInputFifth;

  @NonNull
  public final StepperInputView stepperInputFirst;

  @NonNull
  public final StepperInputView stepperInputFourth;

  @NonNull
  public final StepperInputView stepperInputSecond;

  @NonNull
  public final StepperInputView stepperInputSeventh;

  @NonNull
  public final StepperInputView stepperInputSixth;

  @NonNull
  public final StepperInputView stepperInputThird;

  @NonNull
  public final TextView textViewFirst;

  @NonNull
  public final TextView textViewFourth;

  @NonNull
  public final TextView textViewSecond;

  @NonNull
  public final TextView textViewThird;

  /**
   * Found through R.id.trade_segmented; the only TradeSegmented in the layout.
   */
  @NonNull
  public final TradeSegmented tradeSegmented;

  /**
   * tpslBubbleBindingFirst wraps the view at R.id.sl_bubble and tpslBubbleBindingSecond the one at
   * R.id.tp_bubble; both are separate instances of the same binding class.
   */
  @NonNull
  public final LayoutTpslBubbleBinding tpslBubbleBindingFirst;

  @NonNull
  public final LayoutTpslBubbleBinding tpslBubbleBindingSecond;

  /**
   * The two UnderlineCheckBoxView fields are a separate type from the single CheckBoxView in
   * checkBox.
   */
  @NonNull
  public final UnderlineCheckBoxView underlineCheckBoxFirst;

  @NonNull
  public final UnderlineCheckBoxView underlineCheckBoxSecond;

  /**
   * underlineFontTextViewFirst comes from R.id.tv_avl_title and Second from
   * R.id.tv_buy_est_liq_price_hint; Third and Fourth follow in lookup order.
   */
  @NonNull
  public final UnderlineFontTextView underlineFontTextViewFirst;

  @NonNull
  public final UnderlineFontTextView underlineFontTextViewFourth;

  @NonNull
  public final UnderlineFontTextView underlineFontTextViewSecond;

  @NonNull
  public final UnderlineFontTextView underlineFontTextViewThird;

  /**
   * Private, so instances come only from bind. Parameters follow bind's lookup order, not field
   * order; many share a type, so swapping two same-typed arguments still compiles but binds fields
   * to the wrong views.
   */
  private LayoutFuturesContentLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull Barrier barrierMiddle, @NonNull Barrier barrierTop,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull UnderlineCheckBoxView underlineCheckBoxFirst, @NonNull CheckBoxView checkBox,
      @NonNull RadioButton radioButtonFirst, @NonNull RadioButton radioButtonSecond,
      @NonNull ConstraintLayout layoutThird, @NonNull ConstraintLayout layoutFourth,
      @NonNull FontTextView fontTextViewFirst,
      @NonNull UnderlineCheckBoxView underlineCheckBoxSecond, @NonNull Group group,
      @NonNull ImageView imageViewFirst, @NonNull ImageView imageViewSecond,
      @NonNull ImageView imageViewThird, @NonNull StepperInputView stepperInputFirst,
      @NonNull StepperInputView stepperInputSecond, @NonNull NumberInputView numberInputFirst,
      @NonNull NumberInputView numberInputSecond, @NonNull AppCompatImageView appCompatImageFirst,
      @NonNull AppCompatImageView appCompatImageSecond, @NonNull ImageView imageViewFourth,
      @NonNull ConstraintLayout layoutFifth, @NonNull ConstraintLayout layoutSixth,
      @NonNull ConstraintLayout layoutSeventh, @NonNull ConstraintLayout layoutEighth,
      @NonNull ConstraintLayout layoutNinth,
      @NonNull LayoutAdvancedStopLossBinding advancedStopLossBinding,
      @NonNull ConstraintLayout layoutTenth, @NonNull ConstraintLayout layoutEleventh,
      @NonNull StepperInputView stepperInputThird, @NonNull StepperInputView stepperInputFourth,
      @NonNull StepperInputView stepperInputFifth, @NonNull StepperInputView stepperInputSixth,
      @NonNull FontTextView fontTextViewSecond, @NonNull StepperInputView stepperInputSeventh,
      @NonNull ProgressBar progressBarFirst, @NonNull ProgressBar progressBarSecond,
      @NonNull FontTextView fontTextViewThird, @NonNull SpinnerView spinnerView,
      @NonNull FontTextView fontTextViewFourth, @NonNull FontTextView fontTextViewFifth,
      @NonNull ProgressBar progressBarThird, @NonNull FontTextView fontTextViewSixth,
      @NonNull ProgressBar progressBarFourth,
      @NonNull LayoutTpslBubbleBinding tpslBubbleBindingFirst, @NonNull SliderBar sliderBar,
      @NonNull Space spaceFirst, @NonNull Space spaceSecond,
      @NonNull LayoutTpslBubbleBinding tpslBubbleBindingSecond,
      @NonNull TradeSegmented tradeSegmented, @NonNull FontTextView fontTextViewSeventh,
      @NonNull NumericalTextView numericalTextViewFirst,
      @NonNull UnderlineFontTextView underlineFontTextViewFirst,
      @NonNull FontTextView fontTextViewEighth, @NonNull FontTextView fontTextViewNinth,
      @NonNull FontTextView fontTextViewTenth, @NonNull FontTextView fontTextViewEleventh,
      @NonNull NumericalTextView numericalTextViewSecond, @NonNull TextView textViewFirst,
      @NonNull NumericalTextView numericalTextViewThird,
      @NonNull UnderlineFontTextView underlineFontTextViewSecond,
      @NonNull FontTextView fontTextViewTwelfth, @NonNull FontTextView fontTextViewThirteenth,
      @NonNull FontTextView fontTextViewFourteenth,
      @NonNull UnderlineFontTextView underlineFontTextViewThird,
      @NonNull FontTextView fontTextViewFifteenth,
      @NonNull NumericalTextView numericalTextViewFourth, @NonNull TextView textViewSecond,
      @NonNull NumericalTextView numericalTextViewFifth,
      @NonNull FontTextView fontTextViewSixteenth, @NonNull FontTextView fontTextViewSeventeenth,
      @NonNull TextView textViewThird, @NonNull NumericalTextView numericalTextViewSixth,
      @NonNull TextView textViewFourth, @NonNull NumericalTextView numericalTextViewSeventh,
      @NonNull UnderlineFontTextView underlineFontTextViewFourth,
      @NonNull FontTextView fontTextViewEighteenth) {
    // Plain assignments with no null checks: bind reaches the constructor only after every lookup
    // has returned a non-null view.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.barrierMiddle = barrierMiddle;
    this.barrierTop = barrierTop;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.underlineCheckBoxFirst = underlineCheckBoxFirst;
    this.checkBox = checkBox;
    this.radioButtonFirst = radioButtonFirst;
    this.radioButtonSecond = radioButtonSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.fontTextViewFirst = fontTextViewFirst;
    this.underlineCheckBoxSecond = underlineCheckBoxSecond;
    this.group = group;
    this.imageViewFirst = imageViewFirst;
    this.imageViewSecond = imageViewSecond;
    this.imageViewThird = imageViewThird;
    this.stepperInputFirst = stepperInputFirst;
    this.stepperInputSecond = stepperInputSecond;
    this.numberInputFirst = numberInputFirst;
    this.numberInputSecond = numberInputSecond;
    this.appCompatImageFirst = appCompatImageFirst;
    this.appCompatImageSecond = appCompatImageSecond;
    this.imageViewFourth = imageViewFourth;
    this.layoutFifth = layoutFifth;
    this.layoutSixth = layoutSixth;
    this.layoutSeventh = layoutSeventh;
    this.layoutEighth = layoutEighth;
    this.layoutNinth = layoutNinth;
    this.advancedStopLossBinding = advancedStopLossBinding;
    this.layoutTenth = layoutTenth;
    this.layoutEleventh = layoutEleventh;
    this.stepperInputThird = stepperInputThird;
    this.stepperInputFourth = stepperInputFourth;
    this.stepperInputFifth = stepperInputFifth;
    this.stepperInputSixth = stepperInputSixth;
    this.fontTextViewSecond = fontTextViewSecond;
    this.stepperInputSeventh = stepperInputSeventh;
    this.progressBarFirst = progressBarFirst;
    this.progressBarSecond = progressBarSecond;
    this.fontTextViewThird = fontTextViewThird;
    this.spinnerView = spinnerView;
    this.fontTextViewFourth = fontTextViewFourth;
    this.fontTextViewFifth = fontTextViewFifth;
    this.progressBarThird = progressBarThird;
    this.fontTextViewSixth = fontTextViewSixth;
    this.progressBarFourth = progressBarFourth;
    this.tpslBubbleBindingFirst = tpslBubbleBindingFirst;
    this.sliderBar = sliderBar;
    this.spaceFirst = spaceFirst;
    this.spaceSecond = spaceSecond;
    this.tpslBubbleBindingSecond = tpslBubbleBindingSecond;
    this.tradeSegmented = tradeSegmented;
    this.fontTextViewSeventh = fontTextViewSeventh;
    this.numericalTextViewFirst = numericalTextViewFirst;
    this.underlineFontTextViewFirst = underlineFontTextViewFirst;
    this.fontTextViewEighth = fontTextViewEighth;
    this.fontTextViewNinth = fontTextViewNinth;
    this.fontTextViewTenth = fontTextViewTenth;
    this.fontTextViewEleventh = fontTextViewEleventh;
    this.numericalTextViewSecond = numericalTextViewSecond;
    this.textViewFirst = textViewFirst;
    this.numericalTextViewThird = numericalTextViewThird;
    this.underlineFontTextViewSecond = underlineFontTextViewSecond;
    this.fontTextViewTwelfth = fontTextViewTwelfth;
    this.fontTextViewThirteenth = fontTextViewThirteenth;
    this.fontTextViewFourteenth = fontTextViewFourteenth;
    this.underlineFontTextViewThird = underlineFontTextViewThird;
    this.fontTextViewFifteenth = fontTextViewFifteenth;
    this.numericalTextViewFourth = numericalTextViewFourth;
    this.textViewSecond = textViewSecond;
    this.numericalTextViewFifth = numericalTextViewFifth;
    this.fontTextViewSixteenth = fontTextViewSixteenth;
    this.fontTextViewSeventeenth = fontTextViewSeventeenth;
    this.textViewThird = textViewThird;
    this.numericalTextViewSixth = numericalTextViewSixth;
    this.textViewFourth = textViewFourth;
    this.numericalTextViewSeventh = numericalTextViewSeventh;
    this.underlineFontTextViewFourth = underlineFontTextViewFourth;
    this.fontTextViewEighteenth = fontTextViewEighteenth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view instance passed to bind on every call, never a fresh inflation.
    return rootView;
  }

  @NonNull
  public static LayoutFuturesContentLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach; with a null parent LayoutInflater does not build layout
    // params from the root's XML layout attributes, so the caller must supply them when adding the
    // root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesContentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so layout params come from it, but attachment is always false here;
    // attaching is done separately below so the root view itself, not the parent, is what gets
    // bound.
    View root = inflater.inflate(R.layout.layout_futures_content_left, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required child is absent the exception is thrown
    // while the root is already added to parent.
    return bind(root);
  }

  /**
   * Either returns a binding in which every field is non-null or throws; there is no partial
   * result. The view need not have come from inflate, but it must contain all the ids looked up
   * below.
   */
  @NonNull
  public static LayoutFuturesContentLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // A labelled block: any failed lookup breaks out of it, skipping the constructor and falling
    // through to the error report after the block.
    missingId: {
      // Lookups run strictly in this order and stop at the first miss, so if several views are
      // absent only the earliest one in this sequence is reported.
      id = 2131427522;
      // findChildViewById searches the root's children and their descendants and returns null when
      // nothing matches; its result is cast to the assigned type without a check, so a view of
      // another class with this id throws ClassCastException here.
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = 2131427525;
      Barrier barrierMiddle = ViewBindings.findChildViewById(rootView, id);
      if (barrierMiddle == null) {
        break missingId;
      }

      id = 2131427545;
      Barrier barrierTop = ViewBindings.findChildViewById(rootView, id);
      if (barrierTop == null) {
        break missingId;
      }

      id = 2131427607;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = 2131427675;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = 2131427732;
      UnderlineCheckBoxView underlineCheckBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (underlineCheckBoxFirst == null) {
        break missingId;
      }

      id = 2131427757;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131427772;
      RadioButton radioButtonFirst = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFirst == null) {
        break missingId;
      }

      id = 2131427773;
      RadioButton radioButtonSecond = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSecond == null) {
        break missingId;
      }

      id = 2131427917;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = 2131427926;
      ConstraintLayout layoutFourth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFourth == null) {
        break missingId;
      }

      id = 2131428142;
      FontTextView fontTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewFirst == null) {
        break missingId;
      }

      id = 2131428143;
      UnderlineCheckBoxView underlineCheckBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (underlineCheckBoxSecond == null) {
        break missingId;
      }

      // Fetching a Group only returns it; the views it references are each still looked up under
      // their own ids.
      id = 2131428408;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131428500;
      ImageView imageViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFirst == null) {
        break missingId;
      }

      id = 2131428502;
      ImageView imageViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSecond == null) {
        break missingId;
      }

      id = 2131428525;
      ImageView imageViewThird = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThird == null) {
        break missingId;
      }

      id = 2131428606;
      StepperInputView stepperInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputFirst == null) {
        break missingId;
      }

      id = 2131428607;
      StepperInputView stepperInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputSecond == null) {
        break missingId;
      }

      id = 2131428630;
      NumberInputView numberInputFirst = ViewBindings.findChildViewById(rootView, id);
      if (numberInputFirst == null) {
        break missingId;
      }

      id = 2131428634;
      NumberInputView numberInputSecond = ViewBindings.findChildViewById(rootView, id);
      if (numberInputSecond == null) {
        break missingId;
      }

      id = 2131428809;
      AppCompatImageView appCompatImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageFirst == null) {
        break missingId;
      }

      id = 2131428810;
      AppCompatImageView appCompatImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageSecond == null) {
        break missingId;
      }

      id = 2131428868;
      ImageView imageViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFourth == null) {
        break missingId;
      }

      id = 2131429075;
      ConstraintLayout layoutFifth = ViewBindings.findChildViewById(rootView, id);
      if (layoutFifth == null) {
        break missingId;
      }

      id = 2131429101;
      ConstraintLayout layoutSixth = ViewBindings.findChildViewById(rootView, id);
      if (layoutSixth == null) {
        break missingId;
      }

      id = 2131429105;
      ConstraintLayout layoutSeventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeventh == null) {
        break missingId;
      }

      id = 2131429152;
      ConstraintLayout layoutEighth = ViewBindings.findChildViewById(rootView, id);
      if (layoutEighth == null) {
        break missingId;
      }

      id = 2131429154;
      ConstraintLayout layoutNinth = ViewBindings.findChildViewById(rootView, id);
      if (layoutNinth == null) {
        break missingId;
      }

      id = 2131429160;
      // Fetched as a plain View because only the nested binding needs its type; this null check
      // covers only the container itself.
      View advancedStopLossView = ViewBindings.findChildViewById(rootView, id);
      if (advancedStopLossView == null) {
        break missingId;
      }
      // Any lookups inside the nested bind happen in that class's own code, not through this
      // missingId block, so their failures are not reported by the code after this block.
      LayoutAdvancedStopLossBinding advancedStopLossBinding = LayoutAdvancedStopLossBinding.bind(advancedStopLossView);

      id = 2131429175;
      ConstraintLayout layoutTenth = ViewBindings.findChildViewById(rootView, id);
      if (layoutTenth == null) {
        break missingId;
      }

      id = 2131429177;
      ConstraintLayout layoutEleventh = ViewBindings.findChildViewById(rootView, id);
      if (layoutEleventh == null) {
        break missingId;
      }

      // From here ids are named through R.id constants rather than integer literals; both are int
      // resource ids and are resolved identically.
      id = R.id.number_input_active_price;
      StepperInputView stepperInputThird = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputThird == null) {
        break missingId;
      }

      id = R.id.number_input_back_value;
      StepperInputView stepperInputFourth = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputFourth == null) {
        break missingId;
      }

      id = R.id.number_quantity_input;
      StepperInputView stepperInputFifth = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputFifth == null) {
        break missingId;
      }

      id = R.id.number_trigger_price;
      StepperInputView stepperInputSixth = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputSixth == null) {
        break missingId;
      }

      // fontTextViewSecond is the view at R.id.plan_entrust_effective_time_tv, even though it is
      // looked up long after fontTextViewFirst.
      id = R.id.plan_entrust_effective_time_tv;
      FontTextView fontTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewSecond == null) {
        break missingId;
      }

      id = R.id.price_edit;
      StepperInputView stepperInputSeventh = ViewBindings.findChildViewById(rootView, id);
      if (stepperInputSeventh == null) {
        break missingId;
      }

      id = R.id.progress_long;
      ProgressBar progressBarFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFirst == null) {
        break missingId;
      }

      id = R.id.progress_short;
      ProgressBar progressBarSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressBarSecond == null) {
        break missingId;
      }

      id = R.id.select_entrust_limit_sub_type_sv;
      FontTextView fontTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewThird == null) {
        break missingId;
      }

      // Declared as SpinnerView, so this id must belong to that class or the assignment throws
      // ClassCastException.
      id = R.id.select_track_order_type;
      SpinnerView spinnerView = ViewBindings.findChildViewById(rootView, id);
      if (spinnerView == null) {
        break missingId;
      }

      id = R.id.select_track_price_type;
      FontTextView fontTextViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewFourth == null) {
        break missingId;
      }

      id = R.id.simple_leverage_tv;
      FontTextView fontTextViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewFifth == null) {
        break missingId;
      }

      id = R.id.simple_margin_mode_progress;
      ProgressBar progressBarThird = ViewBindings.findChildViewById(rootView, id);
      if (progressBarThird == null) {
        break missingId;
      }

      id = R.id.simple_margin_mode_tv;
      FontTextView fontTextViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewSixth == null) {
        break missingId;
      }

      id = R.id.simple_open_type_progress;
      ProgressBar progressBarFourth = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFourth == null) {
        break missingId;
      }

      id = R.id.sl_bubble;
      // Same pattern as the advanced stop-loss region: the container is checked here and its own
      // children are bound by the nested bind call.
      View tpslBubbleViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (tpslBubbleViewFirst == null) {
        break missingId;
      }
      LayoutTpslBubbleBinding tpslBubbleBindingFirst = LayoutTpslBubbleBinding.bind(tpslBubbleViewFirst);

      id = R.id.slider_bar;
      SliderBar sliderBar = ViewBindings.findChildViewById(rootView, id);
      if (sliderBar == null) {
        break missingId;
      }

      id = R.id.space1;
      Space spaceFirst = ViewBindings.findChildViewById(rootView, id);
      if (spaceFirst == null) {
        break missingId;
      }

      id = R.id.space2;
      Space spaceSecond = ViewBindings.findChildViewById(rootView, id);
      if (spaceSecond == null) {
        break missingId;
      }

      id = R.id.tp_bubble;
      // Second use of the bubble binding class; it produces an instance independent from the one
      // bound at R.id.sl_bubble.
      View tpslBubbleViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (tpslBubbleViewSecond == null) {
        break missingId;
      }
      LayoutTpslBubbleBinding tpslBubbleBindingSecond = LayoutTpslBubbleBinding.bind(tpslBubbleViewSecond);

      // Every lookup from here to the end uses the same find, check and break sequence; adding a
      // view means a new lookup here plus a constructor parameter and field in matching positions.
      id = R.id.trade_segmented;
      TradeSegmented tradeSegmented = ViewBindings.findChildViewById(rootView, id);
      if (tradeSegmented == null) {
        break missingId;
      }

      id = R.id.tv_advance_stop_loss;
      FontTextView fontTextViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewSeventh == null) {
        break missingId;
      }

      id = R.id.tv_avl_asset;
      NumericalTextView numericalTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewFirst == null) {
        break missingId;
      }

      id = R.id.tv_avl_title;
      UnderlineFontTextView underlineFontTextViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (underlineFontTextViewFirst == null) {
        break missingId;
      }

      // fontTextViewEighth to fontTextViewEleventh are R.id.tv_btn_buy_title, tv_btn_buy_value,
      // tv_btn_sell_title and tv_btn_sell_value in that order.
      id = R.id.tv_btn_buy_title;
      FontTextView fontTextViewEighth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewEighth == null) {
        break missingId;
      }

      id = R.id.tv_btn_buy_value;
      FontTextView fontTextViewNinth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewNinth == null) {
        break missingId;
      }

      id = R.id.tv_btn_sell_title;
      FontTextView fontTextViewTenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewTenth == null) {
        break missingId;
      }

      id = R.id.tv_btn_sell_value;
      FontTextView fontTextViewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewEleventh == null) {
        break missingId;
      }

      id = R.id.tv_buy_deposit;
      NumericalTextView numericalTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewSecond == null) {
        break missingId;
      }

      id = R.id.tv_buy_deposit_hint;
      TextView textViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (textViewFirst == null) {
        break missingId;
      }

      id = R.id.tv_buy_est_liq_price;
      NumericalTextView numericalTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewThird == null) {
        break missingId;
      }

      id = R.id.tv_buy_est_liq_price_hint;
      UnderlineFontTextView underlineFontTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (underlineFontTextViewSecond == null) {
        break missingId;
      }

      id = R.id.tv_entrust_type_content;
      FontTextView fontTextViewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewTwelfth == null) {
        break missingId;
      }

      // Ids return to integer literals for this run of lookups; the id variable still records each
      // one, so a miss is reported by resource name like the others.
      id = 2131431141;
      FontTextView fontTextViewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewThirteenth == null) {
        break missingId;
      }

      id = 2131431176;
      FontTextView fontTextViewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewFourteenth == null) {
        break missingId;
      }

      id = 2131431178;
      UnderlineFontTextView underlineFontTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (underlineFontTextViewThird == null) {
        break missingId;
      }

      id = 2131431179;
      FontTextView fontTextViewFifteenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewFifteenth == null) {
        break missingId;
      }

      id = 2131431184;
      NumericalTextView numericalTextViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewFourth == null) {
        break missingId;
      }

      id = 2131431185;
      TextView textViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (textViewSecond == null) {
        break missingId;
      }

      id = 2131431192;
      NumericalTextView numericalTextViewFifth = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewFifth == null) {
        break missingId;
      }

      id = 2131431193;
      FontTextView fontTextViewSixteenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewSixteenth == null) {
        break missingId;
      }

      id = 2131431284;
      FontTextView fontTextViewSeventeenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewSeventeenth == null) {
        break missingId;
      }

      id = 2131431334;
      TextView textViewThird = ViewBindings.findChildViewById(rootView, id);
      if (textViewThird == null) {
        break missingId;
      }

      id = 2131431444;
      NumericalTextView numericalTextViewSixth = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewSixth == null) {
        break missingId;
      }

      id = 2131431445;
      TextView textViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (textViewFourth == null) {
        break missingId;
      }

      id = 2131431446;
      NumericalTextView numericalTextViewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (numericalTextViewSeventh == null) {
        break missingId;
      }

      id = 2131431447;
      UnderlineFontTextView underlineFontTextViewFourth = ViewBindings.findChildViewById(rootView, id);
      if (underlineFontTextViewFourth == null) {
        break missingId;
      }

      // Last lookup; if it succeeds every field has a view and control reaches the constructor.
      id = R.id.tv_short_lever;
      FontTextView fontTextViewEighteenth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewEighteenth == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; the arguments must keep the
      // constructor's parameter order exactly.
      return new LayoutFuturesContentLeftBinding((ConstraintLayout) rootView, barrierBottom,
          barrierMiddle, barrierTop, layoutFirst, layoutSecond, underlineCheckBoxFirst, checkBox,
          radioButtonFirst, radioButtonSecond, layoutThird, layoutFourth, fontTextViewFirst,
          underlineCheckBoxSecond, group, imageViewFirst, imageViewSecond, imageViewThird,
          stepperInputFirst, stepperInputSecond, numberInputFirst, numberInputSecond,
          appCompatImageFirst, appCompatImageSecond, imageViewFourth, layoutFifth, layoutSixth,
          layoutSeventh, layoutEighth, layoutNinth, advancedStopLossBinding, layoutTenth,
          layoutEleventh, stepperInputThird, stepperInputFourth, stepperInputFifth,
          stepperInputSixth, fontTextViewSecond, stepperInputSeventh, progressBarFirst,
          progressBarSecond, fontTextViewThird, spinnerView, fontTextViewFourth, fontTextViewFifth,
          progressBarThird, fontTextViewSixth, progressBarFourth, tpslBubbleBindingFirst, sliderBar,
          spaceFirst, spaceSecond, tpslBubbleBindingSecond, tradeSegmented, fontTextViewSeventh,
          numericalTextViewFirst, underlineFontTextViewFirst, fontTextViewEighth, fontTextViewNinth,
          fontTextViewTenth, fontTextViewEleventh, numericalTextViewSecond, textViewFirst,
          numericalTextViewThird, underlineFontTextViewSecond, fontTextViewTwelfth,
          fontTextViewThirteenth, fontTextViewFourteenth, underlineFontTextViewThird,
          fontTextViewFifteenth, numericalTextViewFourth, textViewSecond, numericalTextViewFifth,
          fontTextViewSixteenth, fontTextViewSeventeenth, textViewThird, numericalTextViewSixth,
          textViewFourth, numericalTextViewSeventh, underlineFontTextViewFourth,
          fontTextViewEighteenth);
    }
    // Reached only through a break, with id holding the lookup that failed; getResourceName
    // returns the package:type/entry form and throws Resources.NotFoundException if the id is not
    // a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absence as a NullPointerException carrying the resource name, so the failure
    // surfaces during binding rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
