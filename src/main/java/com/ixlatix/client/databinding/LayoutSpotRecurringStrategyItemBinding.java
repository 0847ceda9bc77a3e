/*
 * Binds an item layout rooted at a ConstraintLayout: eight label and value text pairs, one more
 * text view, three buttons, three images, two plain views and the layout helpers barrier, group
 * and guideline. bind finds all thirty-two children by id in a fixed order and builds the binding
 * only when each one is present, so every public field is non-null afterwards. inflate creates the
 * layout from its resource and always goes through bind. Fields are named by position while the
 * ids carry other names, so the pairing in bind is the only reliable guide to which view a field
 * holds.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutSpotRecurringStrategyItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the whole item, so adding it to a parent or list uses this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier, Group and Guideline are ConstraintLayout helpers that still sit in the view tree, so
   * they are bound and checked like any other child, and removing one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Barrier barrierEnd;

  @NonNull
  public final Barrier barrierStart;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ObButton thirdButton;

  /**
   * Typed as plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View div;

  /**
   * A Group sets visibility on all the views it references together, so changing this field's
   * visibility affects every member, not one view.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Guideline firstGuideline;

  @NonNull
  public final Guideline secondGuideline;

  @NonNull
  public final Guideline thirdGuideline;

  @NonNull
  public final AppCompatImageView firstImageView;

  @NonNull
  public final AppCompatImageView secondImageView;

  @NonNull
  public final AppCompatImageView thirdImageView;

  /**
   * Bound to tv_amount_per_cycle_label, with firstValueView on tv_amount_per_cycle_value; the
   * other numbered pairs follow the same pattern, the number coming from the order of lookups in
   * bind.
   */
  @NonNull
  public final FontTextView firstLabelView;

  @NonNull
  public final FontTextView firstValueView;

  @NonNull
  public final FontTextView secondLabelView;

  @NonNull
  public final FontTextView secondValueView;

  @NonNull
  public final FontTextView thirdLabelView;

  @NonNull
  public final FontTextView thirdValueView;

  @NonNull
  public final FontTextView fourthLabelView;

  @NonNull
  public final FontTextView fourthValueView;

  @NonNull
  public final FontTextView fifthLabelView;

  @NonNull
  public final FontTextView fifthValueView;

  @NonNull
  public final FontTextView sixthLabelView;

  @NonNull
  public final FontTextView sixthValueView;

  /**
   * Unlike the other pairs, the seventh pair is bound to tv_status_duration and tv_status_tag
   * rather than to ids ending in label and value.
   */
  @NonNull
  public final FontTextView seventhLabelView;

  @NonNull
  public final FontTextView seventhValueView;

  /**
   * Bound to tv_strategy_name, the one text view here that is not part of a label and value pair.
   */
  @NonNull
  public final FontTextView singleTextView;

  @NonNull
  public final FontTextView eighthLabelView;

  @NonNull
  public final FontTextView eighthValueView;

  /**
   * Typed only as View and bound to view_status_dot, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View lineView;

  /**
   * Private, so bind is the only way to get an instance, and it passes views already checked for
   * null. Long runs of arguments share a type, so a swapped pair would still compile and bind the
   * wrong view; keep this order matched to the call in bind.
   */
  private LayoutSpotRecurringStrategyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierEnd, @NonNull Barrier barrierStart, @NonNull ObButton firstButton,
      @NonNull ObButton secondButton, @NonNull ObButton thirdButton, @NonNull View div,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Guideline firstGuideline,
      @NonNull Guideline secondGuideline, @NonNull Guideline thirdGuideline,
      @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
      @NonNull AppCompatImageView thirdImageView, @NonNull FontTextView firstLabelView,
      @NonNull FontTextView firstValueView, @NonNull FontTextView secondLabelView,
      @NonNull FontTextView secondValueView, @NonNull FontTextView thirdLabelView,
      @NonNull FontTextView thirdValueView, @NonNull FontTextView fourthLabelView,
      @NonNull FontTextView fourthValueView, @NonNull FontTextView fifthLabelView,
      @NonNull FontTextView fifthValueView, @NonNull FontTextView sixthLabelView,
      @NonNull FontTextView sixthValueView, @NonNull FontTextView seventhLabelView,
      @NonNull FontTextView seventhValueView, @NonNull FontTextView singleTextView,
      @NonNull FontTextView eighthLabelView, @NonNull FontTextView eighthValueView,
      @NonNull View lineView) {
    this.rootView = rootView;
    this.barrierEnd = barrierEnd;
    this.barrierStart = barrierStart;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.div = div;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstGuideline = firstGuideline;
    this.secondGuideline = secondGuideline;
    this.thirdGuideline = thirdGuideline;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstLabelView = firstLabelView;
    this.firstValueView = firstValueView;
    this.secondLabelView = secondLabelView;
    this.secondValueView = secondValueView;
    this.thirdLabelView = thirdLabelView;
    this.thirdValueView = thirdValueView;
    this.fourthLabelView = fourthLabelView;
    this.fourthValueView = fourthValueView;
    this.fifthLabelView = fifthLabelView;
    this.fifthValueView = fifthValueView;
    this.sixthLabelView = sixthLabelView;
    this.sixthValueView = sixthValueView;
    this.seventhLabelView = seventhLabelView;
    this.seventhValueView = seventhValueView;
    this.singleTextView = singleTextView;
    this.eighthLabelView = eighthLabelView;
    this.eighthValueView = eighthValueView;
    this.lineView = lineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the item gets no layout params until a parent adds
   * it.
   */
  @NonNull
  public static LayoutSpotRecurringStrategyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpotRecurringStrategyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout params, and the root is added by
    // hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_spot_recurring_strategy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths end in bind, so inflated and supplied roots meet the same checks.
    return bind(root);
  }

  /**
   * Precondition: rootView is a ConstraintLayout holding every id below, each view of its declared
   * type.
   */
  @NonNull
  public static LayoutSpotRecurringStrategyItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      // id is overwritten before each lookup so that a break leaves it holding the id that failed;
      // the numeric values are resource ids used as they stand, in the same way as the R.id
      // constants further down.
      id = 2131427530;
      // findChildViewById looks only below the root and returns null when nothing matches; its
      // result is cast to the declared type at assignment, so a view of another class under this
      // id throws ClassCastException instead of the missing-view error.
      Barrier barrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierEnd == null) {
        break missingId;
      }

      id = 2131427547;
      Barrier barrierStart = ViewBindings.findChildViewById(rootView, id);
      if (barrierStart == null) {
        break missingId;
      }

      id = 2131427627;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427659;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131427679;
      ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131428049;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = 2131428395;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131428433;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131428444;
      Guideline firstGuideline = ViewBindings.findChildViewById(rootView, id);
      if (firstGuideline == null) {
        break missingId;
      }

      id = 2131428447;
      Guideline secondGuideline = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideline == null) {
        break missingId;
      }

      id = 2131428448;
      Guideline thirdGuideline = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideline == null) {
        break missingId;
      }

      id = 2131428781;
      AppCompatImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = 2131428862;
      AppCompatImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = 2131428930;
      AppCompatImageView thirdImageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // From here each label is looked up just before its value, so a missing value view is
      // reported only after its label has been found.
      id = R.id.tv_amount_per_cycle_label;
      FontTextView firstLabelView = ViewBindings.findChildViewById(rootView, id);
      if (firstLabelView == null) {
        break missingId;
      }

      id = R.id.tv_amount_per_cycle_value;
      FontTextView firstValueView = ViewBindings.findChildViewById(rootView, id);
      if (firstValueView == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_label;
      FontTextView secondLabelView = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelView == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_value;
      FontTextView secondValueView = ViewBindings.findChildViewById(rootView, id);
      if (secondValueView == null) {
        break missingId;
      }

      id = R.id.tv_create_time_label;
      FontTextView thirdLabelView = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabelView == null) {
        break missingId;
      }

      id = R.id.tv_create_time_value;
      FontTextView thirdValueView = ViewBindings.findChildViewById(rootView, id);
      if (thirdValueView == null) {
        break missingId;
      }

      id = R.id.tv_frequency_label;
      FontTextView fourthLabelView = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabelView == null) {
        break missingId;
      }

      id = R.id.tv_frequency_value;
      FontTextView fourthValueView = ViewBindings.findChildViewById(rootView, id);
      if (fourthValueView == null) {
        break missingId;
      }

      // The fifth and sixth pairs keep the same label-then-value order, with numeric ids.
      id = 2131431220;
      FontTextView fifthLabelView = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabelView == null) {
        break missingId;
      }

      id = 2131431221;
      FontTextView fifthValueView = ViewBindings.findChildViewById(rootView, id);
      if (fifthValueView == null) {
        break missingId;
      }

      id = 2131431395;
      FontTextView sixthLabelView = ViewBindings.findChildViewById(rootView, id);
      if (sixthLabelView == null) {
        break missingId;
      }

      id = 2131431396;
      FontTextView sixthValueView = ViewBindings.findChildViewById(rootView, id);
      if (sixthValueView == null) {
        break missingId;
      }

      // The seventh pair takes its ids from the status views rather than from a label and value
      // pair.
      id = R.id.tv_status_duration;
      FontTextView seventhLabelView = ViewBindings.findChildViewById(rootView, id);
      if (seventhLabelView == null) {
        break missingId;
      }

      id = R.id.tv_status_tag;
      FontTextView seventhValueView = ViewBindings.findChildViewById(rootView, id);
      if (seventhValueView == null) {
        break missingId;
      }

      id = R.id.tv_strategy_name;
      FontTextView singleTextView = ViewBindings.findChildViewById(rootView, id);
      if (singleTextView == null) {
        break missingId;
      }

      id = R.id.tv_total_invest_label;
      FontTextView eighthLabelView = ViewBindings.findChildViewById(rootView, id);
      if (eighthLabelView == null) {
        break missingId;
      }

      id = R.id.tv_total_invest_value;
      FontTextView eighthValueView = ViewBindings.findChildViewById(rootView, id);
      if (eighthValueView == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-two children were found.
      id = R.id.view_status_dot;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      // The root is cast only after every lookup, so a root that is not a ConstraintLayout passes
      // all lookups and then fails with ClassCastException rather than with the missing-view
      // message.
      return new LayoutSpotRecurringStrategyItemBinding((ConstraintLayout) rootView, barrierEnd,
          barrierStart, firstButton, secondButton, thirdButton, div, firstGroup, secondGroup,
          firstGuideline, secondGuideline, thirdGuideline, firstImageView, secondImageView,
          thirdImageView, firstLabelView, firstValueView, secondLabelView, secondValueView,
          thirdLabelView, thirdValueView, fourthLabelView, fourthValueView, fifthLabelView,
          fifthValueView, sixthLabelView, sixthValueView, seventhLabelView, seventhValueView,
          singleTextView, eighthLabelView, eighthValueView, lineView);
    }
    // Reached only by a break. For example, a layout without the status dot leaves id equal to
    // R.id.view_status_dot, and the message then carries its name in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the missing view surfaces at runtime on the first
    // bind, and nothing in the signature warns callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
