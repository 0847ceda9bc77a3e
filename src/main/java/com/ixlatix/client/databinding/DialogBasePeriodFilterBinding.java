/*
 * Binds the period filter dialog layout to its buttons, frame containers, title group, period
 * options, scroll view and preset and custom-range labels. Either inflate overload builds the tree
 * from the layout resource and passes the root to bind. bind resolves all thirteen children in
 * declaration order and passes them to the private constructor. A missing child makes bind throw a
 * NullPointerException with the resource name, so a returned binding always has every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.dialog.filterdialog.widget.PeriodOptionsLayout;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogBasePeriodFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton btnReset;

  @NonNull
  public final ObButton btnSubmit;

  @NonNull
  public final FrameLayout frContentLayout;

  @NonNull
  public final FrameLayout frTitleLayout;

  /**
   * gpTitle is a ConstraintLayout Group, a helper view that applies visibility to the views it
   * references; it is found by id like any other child.
   */
  @NonNull
  public final Group gpTitle;

  @NonNull
  public final PeriodOptionsLayout periodOptions;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final FontTextView tvCustomRange;

  @NonNull
  public final FontTextView tvPresetFive;

  @NonNull
  public final FontTextView tvPresetFour;

  @NonNull
  public final FontTextView tvPresetOne;

  @NonNull
  public final FontTextView tvPresetThree;

  private DialogBasePeriodFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton btnReset, @NonNull ObButton btnSubmit,
      @NonNull FrameLayout frContentLayout, @NonNull FrameLayout frTitleLayout,
      @NonNull Group gpTitle, @NonNull PeriodOptionsLayout periodOptions,
      @NonNull NestedScrollView scrollView, @NonNull Space space, @NonNull FontTextView tvCustomRange,
      @NonNull FontTextView tvPresetFive, @NonNull FontTextView tvPresetFour,
      @NonNull FontTextView tvPresetOne, @NonNull FontTextView tvPresetThree) {
    // Every field is assigned exactly once here, and no method changes them afterwards.
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.btnSubmit = btnSubmit;
    this.frContentLayout = frContentLayout;
    this.frTitleLayout = frTitleLayout;
    this.gpTitle = gpTitle;
    this.periodOptions = periodOptions;
    this.scrollView = scrollView;
    this.space = space;
    this.tvCustomRange = tvCustomRange;
    this.tvPresetFive = tvPresetFive;
    this.tvPresetFour = tvPresetFour;
    this.tvPresetOne = tvPresetOne;
    this.tvPresetThree = tvPresetThree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is a LinearLayout, so the dialog's children are laid out linearly at the top level.
    return rootView;
  }

  @NonNull
  public static DialogBasePeriodFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBasePeriodFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the inflated root itself; with true it would return the
    // parent.
    View root = inflater.inflate(R.layout.dialog_base_period_filter, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, since addView is called directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBasePeriodFilterBinding bind(@NonNull View rootView) {
    // Each missing child keeps its id and breaks out to the error below.
    int id;
    // Checks run from btnReset to tvPresetThree; the first missing view ends the block, so later
    // views are not looked up and only that one id reaches the error.
    missingId: {
      id = R.id.btnReset;
      ObButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      ObButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.frContentLayout;
      FrameLayout frContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (frContentLayout == null) {
        break missingId;
      }

      id = R.id.frTitleLayout;
      FrameLayout frTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (frTitleLayout == null) {
        break missingId;
      }

      id = R.id.gpTitle;
      // Group extends View, so findChildViewById can return it like any other child, and a null
      // result is handled the same way.
      Group gpTitle = ViewBindings.findChildViewById(rootView, id);
      if (gpTitle == null) {
        break missingId;
      }

      id = R.id.periodOptions;
      PeriodOptionsLayout periodOptions = ViewBindings.findChildViewById(rootView, id);
      if (periodOptions == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvCustomRange;
      FontTextView tvCustomRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomRange == null) {
        break missingId;
      }

      id = R.id.tvPresetFive;
      FontTextView tvPresetFive = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetFive == null) {
        break missingId;
      }

      id = R.id.tvPresetFour;
      FontTextView tvPresetFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetFour == null) {
        break missingId;
      }

      id = R.id.tvPresetOne;
      FontTextView tvPresetOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetOne == null) {
        break missingId;
      }

      id = R.id.tvPresetThree;
      FontTextView tvPresetThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPresetThree == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DialogBasePeriodFilterBinding((LinearLayout) rootView, btnReset, btnSubmit,
          frContentLayout, frTitleLayout, gpTitle, periodOptions, scrollView, space, tvCustomRange,
          tvPresetFive, tvPresetFour, tvPresetOne, tvPresetThree);
    }
    // Resolves the last id tried into its resource name; that id is the missing one, because the
    // id is assigned before each lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
