/*
 * Binds the activity_number_format_setting layout to nineteen child views under a LinearLayout
 * root, each kept in a final public field. The inflate overloads only create the view tree; bind
 * does the work, checking each id in turn and stopping at the first one absent from the tree. Only
 * after all nineteen lookups succeed does the private constructor build the binding, so a returned
 * instance never has a null field. A failed lookup ends in a NullPointerException carrying the
 * resource name of the missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityNumberFormatSettingBinding implements ViewBinding {
  /**
   * Returned as is by getRoot. It is the view bind received, cast to LinearLayout, so the layout's
   * root must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  /**
   * Typed as plain View, so any widget class under this id passes bind's type check. Only its
   * presence is enforced; divider, separator, thirdView and fourthView work the same way.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final View thirdView;

  @NonNull
  public final TextView secondLabelText;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final View fourthView;

  @NonNull
  public final TextView firstOptionText;

  @NonNull
  public final TextView secondOptionText;

  @NonNull
  public final TextView thirdOptionText;

  /**
   * Private, so the only way to obtain a binding is through bind, after every view has been found.
   */
  private ActivityNumberFormatSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull View firstView, @NonNull FontTextView titleText,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull TextView labelText,
      @NonNull View separator, @NonNull TextView valueText, @NonNull ImageView arrowIcon,
      @NonNull ImageView checkIcon, @NonNull ObToolbar toolbar, @NonNull Barrier secondBarrier,
      @NonNull View thirdView, @NonNull TextView secondLabelText,
      @NonNull ConstraintLayout secondContainer, @NonNull View fourthView,
      @NonNull TextView firstOptionText, @NonNull TextView secondOptionText,
      @NonNull TextView thirdOptionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.firstView = firstView;
    this.titleText = titleText;
    this.container = container;
    this.divider = divider;
    this.labelText = labelText;
    this.separator = separator;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.checkIcon = checkIcon;
    this.toolbar = toolbar;
    this.secondBarrier = secondBarrier;
    this.thirdView = thirdView;
    this.secondLabelText = secondLabelText;
    this.secondContainer = secondContainer;
    this.fourthView = fourthView;
    this.firstOptionText = firstOptionText;
    this.secondOptionText = secondOptionText;
    this.thirdOptionText = thirdOptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNumberFormatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNumberFormatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. It attaches afterwards
    // when asked, which requires a non-null parent in that case.
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_number_format_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNumberFormatSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Some ids are written as plain numbers and others as R.id fields. Both kinds go through the
      // same lookup and, on failure, the same name resolution in the message.
      id = 2131428493;
      // findChildViewById returns a generic type, so the assignment casts. A view found under this
      // id that is not a Barrier throws ClassCastException here instead of reaching the missing-id
      // branch.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131428494;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131428495;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428496;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131428497;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131428498;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131428499;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = 2131428500;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131428802;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = 2131428803;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      // The toolbar check sits mid-sequence, so a missing toolbar is reported only if the ten
      // views before it were all found.
      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.smart_tablayout;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.smooth;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.sms_hint_tv;
      TextView secondLabelText = ViewBindings.findChildViewById(rootView, id);
      if (secondLabelText == null) {
        break missingId;
      }

      id = R.id.sms_verify_view;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.snackbar_action;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = R.id.snackbar_text;
      TextView firstOptionText = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionText == null) {
        break missingId;
      }

      id = R.id.tv_dividend_status;
      TextView secondOptionText = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionText == null) {
        break missingId;
      }

      // Last of the nineteen checks. Reaching the return below means every non-null annotation on
      // the fields holds.
      id = 2131431253;
      TextView thirdOptionText = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Several neighbours share
      // a type, such as TextView or View, so swapping two would still compile but bind the wrong
      // widget to a field.
      return new ActivityNumberFormatSettingBinding((LinearLayout) rootView, barrier, firstView,
          titleText, container, divider, labelText, separator, valueText, arrowIcon, checkIcon,
          toolbar, secondBarrier, thirdView, secondLabelText, secondContainer, fourthView,
          firstOptionText, secondOptionText, thirdOptionText);
    }
    // getResourceName throws Resources.NotFoundException for an id the resources do not know. In
    // that case, that exception is what the caller sees instead of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
