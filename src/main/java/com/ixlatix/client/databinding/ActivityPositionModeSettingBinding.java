/*
 * Binds the activity_position_mode_setting layout to eleven child views under a LinearLayout root:
 * two radio buttons, two ConstraintLayouts, a toolbar and five text views. Creating the tree and
 * binding it are split. inflate only inflates and optionally attaches, while bind walks the ids in
 * a fixed order and stops at the first missing one. The private constructor runs only after all
 * eleven views are found, so every field of a returned binding is set. Otherwise bind throws a
 * NullPointerException carrying the missing id's resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.radiobutton.RadioButtonView;

public final class ActivityPositionModeSettingBinding implements ViewBinding {
  /**
   * Kept for getRoot. bind casts its argument to LinearLayout, so this holds only when the layout
   * root really is one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nothing in this class ties the two radio buttons together. bind only checks that a
   * RadioButtonView exists under each id.
   */
  @NonNull
  public final RadioButtonView firstRadioButton;

  @NonNull
  public final RadioButtonView secondRadioButton;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView footerText;

  /**
   * Reachable only from bind, which passes views already checked for presence and type.
   */
  private ActivityPositionModeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButtonView firstRadioButton, @NonNull RadioButtonView secondRadioButton,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull ObToolbar toolbar, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull TextView descriptionText, @NonNull TextView hintText, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.toolbar = toolbar;
    this.labelText = labelText;
    this.valueText = valueText;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPositionModeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPositionModeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still using parent for layout params.
    // The explicit addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_position_mode_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPositionModeSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Worked order: if the first two radio lookups succeed but nothing matches the third id, the
      // block is left with id still set to that value. The message then names that resource, and
      // the later views are never looked up.
      id = 2131427733;
      RadioButtonView firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = 2131427768;
      RadioButtonView secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      id = 2131428974;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131429029;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.textTop;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131431033;
      // Each assignment casts the generic lookup result. A view here that is not a TextView throws
      // ClassCastException rather than taking the missing-id path.
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131431034;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131431400;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131431401;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Argument order must match the constructor. Neighbouring parameters share types such as
      // ConstraintLayout and TextView, so a swap would still compile and quietly bind the wrong
      // view.
      return new ActivityPositionModeSettingBinding((LinearLayout) rootView, firstRadioButton,
          secondRadioButton, firstContainer, secondContainer, toolbar, labelText, valueText,
          descriptionText, hintText, footerText);
    }
    // If id is not a known resource, getResourceName throws Resources.NotFoundException, and that
    // replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
