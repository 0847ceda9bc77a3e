/*
 * Holds typed references to the views of the dialog_contract_plan_order_edit layout: one checkbox,
 * a separator, three number inputs and six text views under a ConstraintLayout root. Callers
 * either let inflate build the layout from resources or pass an already inflated root to bind.
 * Both paths end in bind, which looks up each child by id and hands them all to the private
 * constructor. The object keeps nothing beyond these final references, so each inflated layout
 * needs its own instance, and it is fully usable as soon as it is returned.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogContractPlanOrderEditBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so the layout's root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final View separatorView;

  @NonNull
  public final NumberInputView firstNumberInput;

  @NonNull
  public final NumberInputView secondNumberInput;

  @NonNull
  public final NumberInputView thirdNumberInput;

  @NonNull
  public final FontTextView fontTextOne;

  @NonNull
  public final FontTextView fontTextTwo;

  @NonNull
  public final FontTextView fontTextThree;

  @NonNull
  public final FontTextView fontTextFour;

  @NonNull
  public final FontTextView fontTextFive;

  @NonNull
  public final FontTextView fontTextSix;

  private DialogContractPlanOrderEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull View separatorView,
      @NonNull NumberInputView firstNumberInput, @NonNull NumberInputView secondNumberInput,
      @NonNull NumberInputView thirdNumberInput, @NonNull FontTextView fontTextOne,
      @NonNull FontTextView fontTextTwo, @NonNull FontTextView fontTextThree,
      @NonNull FontTextView fontTextFour, @NonNull FontTextView fontTextFive,
      @NonNull FontTextView fontTextSix) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.separatorView = separatorView;
    this.firstNumberInput = firstNumberInput;
    this.secondNumberInput = secondNumberInput;
    this.thirdNumberInput = thirdNumberInput;
    this.fontTextOne = fontTextOne;
    this.fontTextTwo = fontTextTwo;
    this.fontTextThree = fontTextThree;
    this.fontTextFour = fontTextFour;
    this.fontTextFive = fontTextFive;
    this.fontTextSix = fontTextSix;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractPlanOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached anywhere nor given layout params
    // from a parent; the caller places it in a dialog or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractPlanOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the inflater return the layout's own root rather
    // than parent, which is what bind expects; a non-null parent still supplies layout params.
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.dialog_contract_plan_order_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractPlanOrderEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // holding the first view that was not found. When all eleven views are found, the return
    // inside the block runs and the throw below is never reached.
    missingId: {
      id = R.id.checkBox;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.first_number_input;
      NumberInputView firstNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (firstNumberInput == null) {
        break missingId;
      }

      id = R.id.second_number_input;
      NumberInputView secondNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (secondNumberInput == null) {
        break missingId;
      }

      id = R.id.third_number_input;
      NumberInputView thirdNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumberInput == null) {
        break missingId;
      }

      id = R.id.font_text_one;
      FontTextView fontTextOne = ViewBindings.findChildViewById(rootView, id);
      if (fontTextOne == null) {
        break missingId;
      }

      id = R.id.font_text_two;
      FontTextView fontTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (fontTextTwo == null) {
        break missingId;
      }

      id = R.id.font_text_three;
      FontTextView fontTextThree = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThree == null) {
        break missingId;
      }

      id = R.id.font_text_four;
      FontTextView fontTextFour = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFour == null) {
        break missingId;
      }

      id = R.id.font_text_five;
      FontTextView fontTextFive = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFive == null) {
        break missingId;
      }

      id = R.id.font_text_six;
      FontTextView fontTextSix = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSix == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // bind is given a view that is not this layout's root.
      return new DialogContractPlanOrderEditBinding((ConstraintLayout) rootView, checkBox,
          separatorView, firstNumberInput, secondNumberInput, thirdNumberInput, fontTextOne,
          fontTextTwo, fontTextThree, fontTextFour, fontTextFive, fontTextSix);
    }
    // Turns the numeric id into its full resource name for the message. For example, a layout
    // without second_number_input breaks out right after that lookup, the message names that id,
    // and third_number_input and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
