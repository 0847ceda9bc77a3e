/*
 * Wraps the view tree of the layout_futures_content_left_one_way resource in an object that holds
 * one typed, final reference per required child view, so callers reach those views without their
 * own lookups. Both inflate methods create the tree and pass its root to bind. bind searches the
 * root's descendants for each id in a fixed order. It then either hands every view it found to the
 * private constructor or throws, naming the first id it could not find. The stopLossRadioGroup
 * view is not kept as a view but wrapped in a nested LayoutAdvancedStopLossBinding, and instances
 * keep only these references and never change them.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.edit.v2.NumberInputTextV2;
import com.ixlatix.uicomponents.edit.v2.NumberInputView4V2;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SelectorView;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.widget.SpinnerView;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private.
 */
public final class LayoutFuturesContentLeftOneWayBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; its type is ConstraintLayout because bind
   * casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding stays tied to the
   * tree it was created from and must be rebuilt with bind if the views are inflated again.
   */
  @NonNull
  public final ObButton button;

  @NonNull
  public final CheckBoxView checkBoxFirst;

  @NonNull
  public final CheckBoxView checkBoxSecond;

  /**
   * Typed as RadioButton, so the view carrying this id in the layout must be a RadioButton or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton checkBoxThird;

  @NonNull
  public final RadioButton checkFirst;

  @NonNull
  public final CheckBoxView checkFirst2;

  @NonNull
  public final ConstraintLayout layoutFirst;

  @NonNull
  public final ConstraintLayout layoutSecond;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final UnderlineCheckBoxView titleFirst;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final AppCompatImageView imageSecond;

  @NonNull
  public final ConstraintLayout layoutThird;

  @NonNull
  public final ConstraintLayout riskCheckGroup;

  /**
   * Holds a nested binding rather than a view: bind finds the included view by id and passes it to
   * LayoutAdvancedStopLossBinding.bind, and this field keeps what that call returns.
   */
  @NonNull
  public final LayoutAdvancedStopLossBinding stopLossRadioGroup;

  @NonNull
  public final ConstraintLayout stopLossView;

  @NonNull
  public final ConstraintLayout tpSlLayout;

  /**
   * NumberInputTextV2 here, while viewThird onward use NumberInputView4V2; the declared type is
   * what bind casts to, so changing the widget in the layout means changing it here as well.
   */
  @NonNull
  public final NumberInputTextV2 viewFirst;

  @NonNull
  public final NumberInputTextV2 viewSecond;

  @NonNull
  public final NumberInputView4V2 viewThird;

  @NonNull
  public final NumberInputView4V2 viewFourth;

  @NonNull
  public final NumberInputView4V2 viewFifth;

  @NonNull
  public final NumberInputView4V2 viewSixth;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final FontTextView textThird;

  @NonNull
  public final NumberInputView4V2 viewSeventh;

  @NonNull
  public final SelectorView viewEighth;

  @NonNull
  public final FontTextView textFourth;

  @NonNull
  public final SelectorView viewNinth;

  @NonNull
  public final SpinnerView viewTenth;

  @NonNull
  public final SpinnerView viewEleventh;

  @NonNull
  public final SelectorView viewTwelfth;

  @NonNull
  public final SliderBar viewThirteenth;

  /**
   * Space views only reserve room in the layout, yet they are still required, so bind fails if
   * either one is absent.
   */
  @NonNull
  public final Space viewFourth2;

  @NonNull
  public final Space viewFifth2;

  @NonNull
  public final TradeSegmented viewFourteenth;

  @NonNull
  public final FontTextView textFifth;

  @NonNull
  public final NumericalTextView textSixth;

  @NonNull
  public final FontTextView textSeventh;

  @NonNull
  public final NumericalTextView textEighth;

  @NonNull
  public final TextView textNinth;

  @NonNull
  public final FontTextView textTenth;

  @NonNull
  public final NumericalTextView textEleventh;

  @NonNull
  public final TextView textTwelfth;

  @NonNull
  public final FontTextView textThirteenth;

  @NonNull
  public final TextView textFourteenth;

  /**
   * Stores the references prepared by bind and checks none of them, relying on bind to have
   * rejected nulls already. Its parameter list must stay in the same order as the arguments at the
   * end of bind; several neighbouring parameters share a type, such as the NumberInputView4V2 run,
   * so a swap would still compile but put views in the wrong fields.
   */
  private LayoutFuturesContentLeftOneWayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull CheckBoxView checkBoxFirst,
      @NonNull CheckBoxView checkBoxSecond, @NonNull RadioButton checkBoxThird,
      @NonNull RadioButton checkFirst, @NonNull CheckBoxView checkFirst2,
      @NonNull ConstraintLayout layoutFirst, @NonNull ConstraintLayout layoutSecond,
      @NonNull FontTextView textFirst, @NonNull UnderlineCheckBoxView titleFirst,
      @NonNull ImageView imageFirst, @NonNull AppCompatImageView imageSecond,
      @NonNull ConstraintLayout layoutThird, @NonNull ConstraintLayout riskCheckGroup,
      @NonNull LayoutAdvancedStopLossBinding stopLossRadioGroup,
      @NonNull ConstraintLayout stopLossView, @NonNull ConstraintLayout tpSlLayout,
      @NonNull NumberInputTextV2 viewFirst, @NonNull NumberInputTextV2 viewSecond,
      @NonNull NumberInputView4V2 viewThird, @NonNull NumberInputView4V2 viewFourth,
      @NonNull NumberInputView4V2 viewFifth, @NonNull NumberInputView4V2 viewSixth,
      @NonNull TextView textSecond, @NonNull FontTextView textThird,
      @NonNull NumberInputView4V2 viewSeventh, @NonNull SelectorView viewEighth,
      @NonNull FontTextView textFourth, @NonNull SelectorView viewNinth,
      @NonNull SpinnerView viewTenth, @NonNull SpinnerView viewEleventh,
      @NonNull SelectorView viewTwelfth, @NonNull SliderBar viewThirteenth, @NonNull Space viewFourth2,
      @NonNull Space viewFifth2, @NonNull TradeSegmented viewFourteenth,
      @NonNull FontTextView textFifth, @NonNull NumericalTextView textSixth,
      @NonNull FontTextView textSeventh, @NonNull NumericalTextView textEighth,
      @NonNull TextView textNinth, @NonNull FontTextView textTenth,
      @NonNull NumericalTextView textEleventh, @NonNull TextView textTwelfth,
      @NonNull FontTextView textThirteenth, @NonNull TextView textFourteenth) {
    this.rootView = rootView;
    this.button = button;
    this.checkBoxFirst = checkBoxFirst;
    this.checkBoxSecond = checkBoxSecond;
    this.checkBoxThird = checkBoxThird;
    this.checkFirst = checkFirst;
    this.checkFirst2 = checkFirst2;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.textFirst = textFirst;
    this.titleFirst = titleFirst;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.layoutThird = layoutThird;
    this.riskCheckGroup = riskCheckGroup;
    this.stopLossRadioGroup = stopLossRadioGroup;
    this.stopLossView = stopLossView;
    this.tpSlLayout = tpSlLayout;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewFourth = viewFourth;
    this.viewFifth = viewFifth;
    this.viewSixth = viewSixth;
    this.textSecond = textSecond;
    this.textThird = textThird;
    this.viewSeventh = viewSeventh;
    this.viewEighth = viewEighth;
    this.textFourth = textFourth;
    this.viewNinth = viewNinth;
    this.viewTenth = viewTenth;
    this.viewEleventh = viewEleventh;
    this.viewTwelfth = viewTwelfth;
    this.viewThirteenth = viewThirteenth;
    this.viewFourth2 = viewFourth2;
    this.viewFifth2 = viewFifth2;
    this.viewFourteenth = viewFourteenth;
    this.textFifth = textFifth;
    this.textSixth = textSixth;
    this.textSeventh = textSeventh;
    this.textEighth = textEighth;
    this.textNinth = textNinth;
    this.textTenth = textTenth;
    this.textEleventh = textEleventh;
    this.textTwelfth = textTwelfth;
    this.textThirteenth = textThirteenth;
    this.textFourteenth = textFourteenth;
  }

  /**
   * Returns the view that bind received, so adding or removing it moves the whole bound tree,
   * including every view referenced by the fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the tree stays detached and the layout parameters written on the
   * layout's root element are not turned into parameters for any container.
   */
  @NonNull
  public static LayoutFuturesContentLeftOneWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException; with attachToParent false, parent may be null.
   */
  @NonNull
  public static LayoutFuturesContentLeftOneWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; passing parent still lets the inflater create layout parameters that fit it.
    View root = inflater.inflate(R.layout.layout_futures_content_left_one_way, parent, false);
    if (attachToParent) {
      // Adding the view here instead of through the inflater keeps root pointing at the layout's
      // root view, which bind needs to cast to ConstraintLayout.
      parent.addView(root);
    }
    // Binding runs after attaching, so if an id is missing the exception is thrown after the view
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, not only one made by inflate. Each lookup uses
   * ViewBindings.findChildViewById, which returns null when no descendant of rootView has the id,
   * and the checks run in a fixed order: if checkBoxSecond and textFourth were both absent, the
   * search stops at checkBoxSecond and the message names it.
   */
  @NonNull
  public static LayoutFuturesContentLeftOneWayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup so that, after a break, it still holds the id of the view
    // that was not found.
    missingId: {
      id = R.id.button;
      // findChildViewById is generic, so the cast to ObButton happens at this assignment; a view
      // of another type under this id throws ClassCastException instead of taking the missing-id
      // path.
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.checkBoxFirst;
      CheckBoxView checkBoxFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxFirst == null) {
        break missingId;
      }

      id = R.id.checkBoxSecond;
      CheckBoxView checkBoxSecond = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxSecond == null) {
        break missingId;
      }

      id = R.id.checkBoxThird;
      RadioButton checkBoxThird = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxThird == null) {
        break missingId;
      }

      id = R.id.checkFirst;
      // Same rule for the declared RadioButton type: the id must exist and the view under it must
      // be that type.
      RadioButton checkFirst = ViewBindings.findChildViewById(rootView, id);
      if (checkFirst == null) {
        break missingId;
      }

      id = R.id.checkFirst2;
      CheckBoxView checkFirst2 = ViewBindings.findChildViewById(rootView, id);
      if (checkFirst2 == null) {
        break missingId;
      }

      id = R.id.layoutFirst;
      ConstraintLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layoutSecond;
      ConstraintLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.titleFirst;
      UnderlineCheckBoxView titleFirst = ViewBindings.findChildViewById(rootView, id);
      if (titleFirst == null) {
        break missingId;
      }

      id = R.id.imageFirst;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.imageSecond;
      AppCompatImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      id = R.id.layoutThird;
      ConstraintLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.riskCheckGroup;
      ConstraintLayout riskCheckGroup = ViewBindings.findChildViewById(rootView, id);
      if (riskCheckGroup == null) {
        break missingId;
      }

      id = R.id.stopLossRadioGroup;
      // Looked up as a plain View because its typing is left to the nested binding's own bind.
      View stopLossRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (stopLossRadioGroup == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws for its own missing views leaves this method directly and is not turned into the
      // message below.
      LayoutAdvancedStopLossBinding binding_stopLossRadioGroup = LayoutAdvancedStopLossBinding.bind(stopLossRadioGroup);

      id = R.id.stopLossView;
      ConstraintLayout stopLossView = ViewBindings.findChildViewById(rootView, id);
      if (stopLossView == null) {
        break missingId;
      }

      id = R.id.tpSlLayout;
      ConstraintLayout tpSlLayout = ViewBindings.findChildViewById(rootView, id);
      if (tpSlLayout == null) {
        break missingId;
      }

      id = R.id.viewFirst;
      NumberInputTextV2 viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = R.id.viewSecond;
      NumberInputTextV2 viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.viewThird;
      NumberInputView4V2 viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.viewFourth;
      NumberInputView4V2 viewFourth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth == null) {
        break missingId;
      }

      id = R.id.viewFifth;
      NumberInputView4V2 viewFifth = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth == null) {
        break missingId;
      }

      id = R.id.viewSixth;
      NumberInputView4V2 viewSixth = ViewBindings.findChildViewById(rootView, id);
      if (viewSixth == null) {
        break missingId;
      }

      id = R.id.textSecond;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      id = R.id.viewSeventh;
      NumberInputView4V2 viewSeventh = ViewBindings.findChildViewById(rootView, id);
      if (viewSeventh == null) {
        break missingId;
      }

      id = R.id.viewEighth;
      // SelectorView, SpinnerView and SliderBar lookups from here on follow the same pattern:
      // presence is checked by id, type by the implicit cast at assignment.
      SelectorView viewEighth = ViewBindings.findChildViewById(rootView, id);
      if (viewEighth == null) {
        break missingId;
      }

      id = R.id.textFourth;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.viewNinth;
      SelectorView viewNinth = ViewBindings.findChildViewById(rootView, id);
      if (viewNinth == null) {
        break missingId;
      }

      id = R.id.viewTenth;
      SpinnerView viewTenth = ViewBindings.findChildViewById(rootView, id);
      if (viewTenth == null) {
        break missingId;
      }

      id = R.id.viewEleventh;
      SpinnerView viewEleventh = ViewBindings.findChildViewById(rootView, id);
      if (viewEleventh == null) {
        break missingId;
      }

      id = R.id.viewTwelfth;
      SelectorView viewTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (viewTwelfth == null) {
        break missingId;
      }

      id = R.id.viewThirteenth;
      SliderBar viewThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewThirteenth == null) {
        break missingId;
      }

      id = R.id.viewFourth2;
      // Removing this Space from the layout would make every call of bind stop here.
      Space viewFourth2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFourth2 == null) {
        break missingId;
      }

      id = R.id.viewFifth2;
      Space viewFifth2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFifth2 == null) {
        break missingId;
      }

      id = R.id.viewFourteenth;
      TradeSegmented viewFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (viewFourteenth == null) {
        break missingId;
      }

      id = R.id.textFifth;
      FontTextView textFifth = ViewBindings.findChildViewById(rootView, id);
      if (textFifth == null) {
        break missingId;
      }

      id = R.id.textSixth;
      NumericalTextView textSixth = ViewBindings.findChildViewById(rootView, id);
      if (textSixth == null) {
        break missingId;
      }

      id = R.id.textSeventh;
      FontTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
      if (textSeventh == null) {
        break missingId;
      }

      id = R.id.textEighth;
      NumericalTextView textEighth = ViewBindings.findChildViewById(rootView, id);
      if (textEighth == null) {
        break missingId;
      }

      id = R.id.textNinth;
      TextView textNinth = ViewBindings.findChildViewById(rootView, id);
      if (textNinth == null) {
        break missingId;
      }

      id = R.id.textTenth;
      FontTextView textTenth = ViewBindings.findChildViewById(rootView, id);
      if (textTenth == null) {
        break missingId;
      }

      id = R.id.textEleventh;
      NumericalTextView textEleventh = ViewBindings.findChildViewById(rootView, id);
      if (textEleventh == null) {
        break missingId;
      }

      id = R.id.textTwelfth;
      TextView textTwelfth = ViewBindings.findChildViewById(rootView, id);
      if (textTwelfth == null) {
        break missingId;
      }

      id = R.id.textThirteenth;
      FontTextView textThirteenth = ViewBindings.findChildViewById(rootView, id);
      if (textThirteenth == null) {
        break missingId;
      }

      id = R.id.textFourteenth;
      // Final check: reaching the return below means every lookup above found a view.
      TextView textFourteenth = ViewBindings.findChildViewById(rootView, id);
      if (textFourteenth == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even though every child was found. Arguments follow the
      // constructor's parameter order exactly.
      return new LayoutFuturesContentLeftOneWayBinding((ConstraintLayout) rootView, button,
          checkBoxFirst, checkBoxSecond, checkBoxThird, checkFirst, checkFirst2, layoutFirst,
          layoutSecond, textFirst, titleFirst, imageFirst, imageSecond, layoutThird, riskCheckGroup,
          binding_stopLossRadioGroup, stopLossView, tpSlLayout, viewFirst, viewSecond, viewThird,
          viewFourth, viewFifth, viewSixth, textSecond, textThird, viewSeventh, viewEighth,
          textFourth, viewNinth, viewTenth, viewEleventh, viewTwelfth, viewThirteenth, viewFourth2,
          viewFifth2, viewFourteenth, textFifth, textSixth, textSeventh, textEighth, textNinth,
          textTenth, textEleventh, textTwelfth, textThirteenth, textFourteenth);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form, so the message names the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
