/*
 * Inflates the spot position display settings dialog layout and keeps nine of its child views as
 * final fields (a button, two images, three switches and three texts), so callers do not look
 * views up again. Both inflate overloads end in bind, and bind is the only place the children are
 * looked up; getRoot returns the root layout. bind checks the children one at a time in a fixed
 * order and stops at the first one that is absent. It then throws a NullPointerException naming
 * that resource, so a returned binding has every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;

public final class DialogSpotPositionDisplaySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final AppCompatImageView imageOne;

  @NonNull
  public final AppCompatImageView imageTwo;

  @NonNull
  public final ObSwitchView switchOne;

  @NonNull
  public final ObSwitchView switchThree;

  @NonNull
  public final ObSwitchView switchTwo;

  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textTwo;

  private DialogSpotPositionDisplaySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull AppCompatImageView imageOne,
      @NonNull AppCompatImageView imageTwo, @NonNull ObSwitchView switchOne,
      @NonNull ObSwitchView switchTwo, @NonNull ObSwitchView switchThree,
      @NonNull FontTextView textOne, @NonNull FontTextView textTwo,
      @NonNull FontTextView textThree) {
    // Fields are assigned by name, so their declaration order does not matter. bind must still
    // pass arguments in this parameter order, where the three switches and then the three texts
    // each go one, two, three.
    this.rootView = rootView;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpotPositionDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpotPositionDisplaySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding by hand gives both cases one path. A
    // non-null parent still supplies layout params. attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_spot_position_display_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpotPositionDisplaySettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Every break leaves id set to the view that was missing, and the statements after this block
    // run only after a break. For example, if button is found but imageOne is not, id still holds
    // imageOne's id and the message names that resource.
    missingId: {
      id = 2131427619;
      // findChildViewById searches only rootView's descendants, so an id set on the root itself is
      // never matched.
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428955;
      AppCompatImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131428956;
      AppCompatImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.switch_display_position_details;
      ObSwitchView switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_hide_other_pairs;
      ObSwitchView switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_hide_small_balances;
      ObSwitchView switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.tv_display_position_details;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131431028;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131431029;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      return new DialogSpotPositionDisplaySettingsBinding((ConstraintLayout) rootView, button,
          imageOne, imageTwo, switchOne, switchTwo, switchThree, textOne, textTwo, textThree);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
