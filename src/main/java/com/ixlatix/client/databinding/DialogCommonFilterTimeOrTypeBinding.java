/*
 * Holds direct, typed references to the child views of one filter dialog layout so callers can
 * reach them without repeated lookups. Both inflate methods end in bind, which can also be called
 * on a root that was inflated elsewhere. bind searches for each required view in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. Once built, every
 * field is final and points into the same view tree that getRoot returns, so the binding never
 * needs refreshing but also never notices later changes to that tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Instances can only come from bind, since the constructor is private, so any binding that exists
 * holds all nineteen child views with none of them null.
 */
public final class DialogCommonFilterTimeOrTypeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its type is ConstraintLayout because bind casts the
   * root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton primaryButton;

  @NonNull
  public final ObButton secondaryButton;

  @NonNull
  public final FontTextView titleText;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * hiding this one can hide several siblings without touching them one by one.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final FlowLayout firstFlowLayout;

  @NonNull
  public final FontTextView firstLabel;

  @NonNull
  public final FontTextView secondLabel;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final FlowLayout secondFlowLayout;

  @NonNull
  public final FontTextView optionLabelOne;

  @NonNull
  public final FontTextView optionLabelTwo;

  @NonNull
  public final FontTextView optionLabelThree;

  @NonNull
  public final FontTextView optionLabelFour;

  @NonNull
  public final FontTextView optionLabelFive;

  @NonNull
  public final FontTextView optionLabelSix;

  @NonNull
  public final FontTextView optionLabelSeven;

  @NonNull
  public final FontTextView optionLabelEight;

  @NonNull
  public final FlowLayout thirdFlowLayout;

  /**
   * Only stores the arguments; every null check has already happened in bind, which is the sole
   * caller.
   */
  private DialogCommonFilterTimeOrTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton primaryButton, @NonNull ObButton secondaryButton,
      @NonNull FontTextView titleText, @NonNull Group firstGroup,
      @NonNull FlowLayout firstFlowLayout, @NonNull FontTextView firstLabel,
      @NonNull FontTextView secondLabel, @NonNull NestedScrollView scrollView,
      @NonNull Group secondGroup, @NonNull FlowLayout secondFlowLayout,
      @NonNull FontTextView optionLabelOne, @NonNull FontTextView optionLabelTwo,
      @NonNull FontTextView optionLabelThree, @NonNull FontTextView optionLabelFour,
      @NonNull FontTextView optionLabelFive, @NonNull FontTextView optionLabelSix,
      @NonNull FontTextView optionLabelSeven, @NonNull FontTextView optionLabelEight,
      @NonNull FlowLayout thirdFlowLayout) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
    this.firstGroup = firstGroup;
    this.firstFlowLayout = firstFlowLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.scrollView = scrollView;
    this.secondGroup = secondGroup;
    this.secondFlowLayout = secondFlowLayout;
    this.optionLabelOne = optionLabelOne;
    this.optionLabelTwo = optionLabelTwo;
    this.optionLabelThree = optionLabelThree;
    this.optionLabelFour = optionLabelFour;
    this.optionLabelFive = optionLabelFive;
    this.optionLabelSix = optionLabelSix;
    this.optionLabelSeven = optionLabelSeven;
    this.optionLabelEight = optionLabelEight;
    this.thirdFlowLayout = thirdFlowLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * One-argument form: no parent, so the inflated root gets no layout params from a container and
   * is not attached anywhere.
   */
  @NonNull
  public static DialogCommonFilterTimeOrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonFilterTimeOrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachToParent is true, because attaching there would
    // make inflate return the parent instead of the layout root; the parent is still used to build
    // the root's layout params.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_common_filter_time_or_type, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this call throws before bind
      // is ever reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonFilterTimeOrTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup sits inside this labeled block; a failed lookup breaks out past the return, so
    // control only reaches the code after the block when some view is missing.
    missingId: {
      // Order matters here: checks stop at the first missing view, so only that one is reported
      // even if later ones are missing too.
      id = 2131427622;
      // Searches the root's descendants for the id; if a view with that id exists but is not an
      // ObButton, the assignment throws a ClassCastException instead of the missing-view error
      // below.
      ObButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131427666;
      ObButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131427957;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131427958;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131427965;
      FlowLayout firstFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstFlowLayout == null) {
        break missingId;
      }

      id = 2131427966;
      FontTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131428097;
      FontTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.maf_base_tips;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.minHeight;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.mobile_edit;
      FlowLayout secondFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFlowLayout == null) {
        break missingId;
      }

      id = R.id.module;
      FontTextView optionLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelOne == null) {
        break missingId;
      }

      id = R.id.qm_remove_text;
      FontTextView optionLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelTwo == null) {
        break missingId;
      }

      id = R.id.sns_barrier_end;
      FontTextView optionLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelThree == null) {
        break missingId;
      }

      id = R.id.sns_pin_error;
      FontTextView optionLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelFour == null) {
        break missingId;
      }

      id = R.id.staticLayout;
      FontTextView optionLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelFive == null) {
        break missingId;
      }

      id = R.id.sv_line_color;
      FontTextView optionLabelSix = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelSix == null) {
        break missingId;
      }

      id = R.id.trans_item17;
      FontTextView optionLabelSeven = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelSeven == null) {
        break missingId;
      }

      id = R.id.tv_all_time_low_date;
      FontTextView optionLabelEight = ViewBindings.findChildViewById(rootView, id);
      if (optionLabelEight == null) {
        break missingId;
      }

      id = R.id.tv_side;
      FlowLayout thirdFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFlowLayout == null) {
        break missingId;
      }

      // All nineteen lookups succeeded; the cast still throws a ClassCastException if the given
      // root is not a ConstraintLayout.
      return new DialogCommonFilterTimeOrTypeBinding((ConstraintLayout) rootView, primaryButton,
          secondaryButton, titleText, firstGroup, firstFlowLayout, firstLabel, secondLabel,
          scrollView, secondGroup, secondFlowLayout, optionLabelOne, optionLabelTwo,
          optionLabelThree, optionLabelFour, optionLabelFive, optionLabelSix, optionLabelSeven,
          optionLabelEight, thirdFlowLayout);
    }
    // id still holds the value set just before the failed lookup; for example, if both
    // secondaryButton and titleText are absent, the name resolved here is secondaryButton's,
    // because its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller can never get back a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
