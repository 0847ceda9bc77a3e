/*
 * Gives typed access to the views of the dialog_futures_select_unit layout, so callers need no
 * lookups of their own. The inflate overloads build the view tree and pass its root to bind. bind
 * finds each required child by id, casts the root to RadioGroupView and packs every view into one
 * immutable binding. If any child is absent, bind throws a NullPointerException instead of
 * returning a partly filled binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class DialogFuturesSelectUnitBinding implements ViewBinding {
  @NonNull
  private final RadioGroupView rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ObButton thirdButton;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final RadioButtonView firstRadioButton;

  @NonNull
  public final RadioButtonView secondRadioButton;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  /**
   * Bound to the view_amount child, not to the root view.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Bound to the view_cost child, not to the root view.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  /**
   * Private so that instances come only from bind, which has checked each view for null before
   * calling here.
   */
  private DialogFuturesSelectUnitBinding(@NonNull RadioGroupView rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton, @NonNull ObButton thirdButton,
      @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull RadioButtonView firstRadioButton, @NonNull RadioButtonView secondRadioButton,
      @NonNull RadioGroupView radioGroup, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
      @NonNull FontTextView fourthText, @NonNull ConstraintLayout rootConstraintLayout,
      @NonNull LinearLayout rootLinearLayout) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.radioGroup = radioGroup;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.rootConstraintLayout = rootConstraintLayout;
    this.rootLinearLayout = rootLinearLayout;
  }

  @Override
  @NonNull
  public RadioGroupView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesSelectUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesSelectUnitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching is requested. The parent is used only to build
    // the root's layout params, and the return value stays the root itself rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_futures_select_unit, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesSelectUnitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break out of this labelled block skips the return and falls through to the error report,
    // with id still holding the id that failed. For example, if rb_cost is absent, id equals
    // R.id.rb_cost when the block is left.
    missingId: {
      id = 2131427617;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131427620;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = 2131427688;
      ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = 2131428397;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131428426;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.rb_amount;
      RadioButtonView firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.rb_cost;
      RadioButtonView secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      // The radio group is the root itself rather than a child, so it is taken by a cast instead
      // of a lookup. A root of any other type throws ClassCastException here, even after the
      // earlier lookups have passed.
      RadioGroupView radioGroup = (RadioGroupView) rootView;

      id = R.id.tv_amount_desc;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_bottom_amount_desc;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_cost_desc;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.view_amount;
      ConstraintLayout rootConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootConstraintLayout == null) {
        break missingId;
      }

      id = R.id.view_cost;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups found a view.
      return new DialogFuturesSelectUnitBinding((RadioGroupView) rootView, firstButton, secondButton,
          thirdButton, firstGroup, secondGroup, firstRadioButton, secondRadioButton, radioGroup,
          firstText, secondText, thirdText, fourthText, rootConstraintLayout, rootLinearLayout);
    }
    // Runs only after a break; getResourceName turns the failing id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
