/*
 * Binds the conformation pop layout, whose ConstraintLayout root holds a toolbar, two option
 * sections each with a title, five switches, three labels and five dividers. inflate inflates the
 * layout without attaching, optionally adds it to a parent and passes it to bind. bind looks up
 * all eighteen children in the declared order and constructs the binding only when every one is
 * present. The first missing id ends the search and is reported by name in a NullPointerException.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.DashTextView;
import com.ixlatix.uicomponents.widget.ObSwitchView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityConformationPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each section container is bound on its own id; bind does not check which section a switch,
   * title or label sits in.
   */
  @NonNull
  public final LinearLayoutCompat optionsLayout;

  @NonNull
  public final DashTextView titleText;

  /**
   * Typed as plain View, as are the four numbered dividers, so bind only requires an element with
   * this id, whatever its class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final LinearLayoutCompat secondOptionsLayout;

  @NonNull
  public final DashTextView secondTitleText;

  /**
   * The five switches are independent fields; nothing here pairs them with labelOne to labelThree.
   */
  @NonNull
  public final ObSwitchView switchOne;

  @NonNull
  public final ObSwitchView switchTwo;

  @NonNull
  public final ObSwitchView switchThree;

  @NonNull
  public final ObSwitchView switchFour;

  @NonNull
  public final ObSwitchView switchFive;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  @NonNull
  public final View dividerFour;

  /**
   * Private; bind is the only caller, and it passes views in the same order as the fields are
   * declared.
   */
  private ActivityConformationPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat optionsLayout, @NonNull DashTextView titleText,
      @NonNull View divider, @NonNull ObToolbar toolbar,
      @NonNull LinearLayoutCompat secondOptionsLayout, @NonNull DashTextView secondTitleText,
      @NonNull ObSwitchView switchOne, @NonNull ObSwitchView switchTwo,
      @NonNull ObSwitchView switchThree, @NonNull ObSwitchView switchFour,
      @NonNull ObSwitchView switchFive, @NonNull TextView labelOne, @NonNull TextView labelTwo,
      @NonNull TextView labelThree, @NonNull View dividerOne, @NonNull View dividerTwo,
      @NonNull View dividerThree, @NonNull View dividerFour) {
    this.rootView = rootView;
    this.optionsLayout = optionsLayout;
    this.titleText = titleText;
    this.divider = divider;
    this.toolbar = toolbar;
    this.secondOptionsLayout = secondOptionsLayout;
    this.secondTitleText = secondTitleText;
    this.switchOne = switchOne;
    this.switchTwo = switchTwo;
    this.switchThree = switchThree;
    this.switchFour = switchFour;
    this.switchFive = switchFive;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConformationPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConformationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_conformation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConformationPopBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every lookup shares this label: a null result breaks out, skipping the return, and control
    // drops to the error at the end.
    missingId: {
      id = R.id.options_layout;
      LinearLayoutCompat optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      DashTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The unnumbered divider is checked before the toolbar, so in a layout missing both, the
      // message names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.second_options_layout;
      LinearLayoutCompat secondOptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionsLayout == null) {
        break missingId;
      }

      id = R.id.second_title_text;
      DashTextView secondTitleText = ViewBindings.findChildViewById(rootView, id);
      if (secondTitleText == null) {
        break missingId;
      }

      // Switches are checked one through five in sequence; if only switch_four is absent, the
      // checks stop there with id equal to R.id.switch_four.
      id = R.id.switch_one;
      ObSwitchView switchOne = ViewBindings.findChildViewById(rootView, id);
      if (switchOne == null) {
        break missingId;
      }

      id = R.id.switch_two;
      ObSwitchView switchTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchTwo == null) {
        break missingId;
      }

      id = R.id.switch_three;
      ObSwitchView switchThree = ViewBindings.findChildViewById(rootView, id);
      if (switchThree == null) {
        break missingId;
      }

      id = R.id.switch_four;
      ObSwitchView switchFour = ViewBindings.findChildViewById(rootView, id);
      if (switchFour == null) {
        break missingId;
      }

      id = R.id.switch_five;
      ObSwitchView switchFive = ViewBindings.findChildViewById(rootView, id);
      if (switchFive == null) {
        break missingId;
      }

      id = R.id.label_one;
      TextView labelOne = ViewBindings.findChildViewById(rootView, id);
      if (labelOne == null) {
        break missingId;
      }

      id = R.id.label_two;
      TextView labelTwo = ViewBindings.findChildViewById(rootView, id);
      if (labelTwo == null) {
        break missingId;
      }

      id = R.id.label_three;
      TextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      // The numbered dividers come last, so they are reported only when every earlier view is
      // present.
      id = R.id.divider_one;
      View dividerOne = ViewBindings.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = R.id.divider_two;
      View dividerTwo = ViewBindings.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      id = R.id.divider_three;
      View dividerThree = ViewBindings.findChildViewById(rootView, id);
      if (dividerThree == null) {
        break missingId;
      }

      id = R.id.divider_four;
      View dividerFour = ViewBindings.findChildViewById(rootView, id);
      if (dividerFour == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; all eighteen children are
      // non-null by now.
      return new ActivityConformationPopBinding((ConstraintLayout) rootView, optionsLayout,
          titleText, divider, toolbar, secondOptionsLayout, secondTitleText, switchOne, switchTwo,
          switchThree, switchFour, switchFive, labelOne, labelTwo, labelThree, dividerOne,
          dividerTwo, dividerThree, dividerFour);
    }
    // The resource id left in id is turned into its package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
