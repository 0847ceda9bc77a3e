/*
 * Ties the activity_freeze_account layout to typed fields for a confirm button, a group of five
 * radio options and a description text. inflate builds the tree and passes its root to bind. bind
 * resolves the eight children one by one in field order and constructs the binding only when all
 * are found. The group and each option are bound separately, so callers can reach either.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;
import com.ixlatix.uicomponents.widget.radiobutton.RadioGroupView;

public final class ActivityFreezeAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton confirmButton;

  /**
   * Looked up by R.id.option_one_radio; the other four options follow the same id pattern.
   */
  @NonNull
  public final RadioButtonView optionOneRadio;

  @NonNull
  public final RadioButtonView optionTwoRadio;

  @NonNull
  public final RadioButtonView optionThreeRadio;

  @NonNull
  public final RadioButtonView optionFourRadio;

  @NonNull
  public final RadioButtonView optionFiveRadio;

  /**
   * Bound on its own; bind does not check that the five options sit inside it.
   */
  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final FontTextView descriptionText;

  /**
   * Parameter order matters: five parameters share the RadioButtonView type, so swapped arguments
   * would still compile.
   */
  private ActivityFreezeAccountBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton confirmButton, @NonNull RadioButtonView optionOneRadio,
      @NonNull RadioButtonView optionTwoRadio, @NonNull RadioButtonView optionThreeRadio,
      @NonNull RadioButtonView optionFourRadio, @NonNull RadioButtonView optionFiveRadio,
      @NonNull RadioGroupView radioGroup, @NonNull FontTextView descriptionText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.optionOneRadio = optionOneRadio;
    this.optionTwoRadio = optionTwoRadio;
    this.optionThreeRadio = optionThreeRadio;
    this.optionFourRadio = optionFourRadio;
    this.optionFiveRadio = optionFiveRadio;
    this.radioGroup = radioGroup;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezeAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezeAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false. Attaching, if requested,
    // happens below.
    View root = inflater.inflate(R.layout.activity_freeze_account, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreezeAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The first check. A missing confirm button is reported before any radio option is searched.
      id = R.id.confirmButton;
      ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // Example: if the layout lacks option_three_radio, confirmButton and the first two options
      // are found, id becomes R.id.option_three_radio, and the exception names it. Options four
      // and five are never searched.
      id = R.id.option_one_radio;
      RadioButtonView optionOneRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionOneRadio == null) {
        break missingId;
      }

      id = R.id.option_two_radio;
      RadioButtonView optionTwoRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoRadio == null) {
        break missingId;
      }

      id = R.id.option_three_radio;
      RadioButtonView optionThreeRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeRadio == null) {
        break missingId;
      }

      id = R.id.option_four_radio;
      RadioButtonView optionFourRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionFourRadio == null) {
        break missingId;
      }

      id = R.id.option_five_radio;
      RadioButtonView optionFiveRadio = ViewBindings.findChildViewById(rootView, id);
      if (optionFiveRadio == null) {
        break missingId;
      }

      // The group is looked up by its own id after all five options.
      id = R.id.radioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Because the five options share a type,
      // a swap would bind the wrong views without a compile error.
      return new ActivityFreezeAccountBinding((LinearLayout) rootView, confirmButton,
          optionOneRadio, optionTwoRadio, optionThreeRadio, optionFourRadio, optionFiveRadio,
          radioGroup, descriptionText);
    }
    // id holds the child that failed, so getResourceName names it in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
