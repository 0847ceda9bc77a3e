/*
 * Wraps the layout_assets_btc layout, the largest binding here: a Group, an icon, a divider, two
 * images, three ObButtons, two numerical text views and two labels. inflate builds the tree and
 * hands its root to bind, which callers can also use on a root they already hold. bind looks up
 * the children in field order and stops at the first one that is missing. container is taken from
 * the root itself rather than looked up. Once all thirteen lookups succeed, the root is cast to
 * ConstraintLayout and every view is stored in a final field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;

public final class LayoutAssetsBtcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility changes to the views it references in this
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View divider;

  /**
   * Both images are typed as ImageView, while icon is an AppCompatImageView; the field type has to
   * match the layout's view class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  /**
   * This is the root itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * All three ObButtons are required. Removing any of them from the layout makes bind throw.
   */
  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  @NonNull
  public final ObButton thirdButton;

  /**
   * NumericalTextView and BoldNumericalTextView are separate types from
   * com.ixlatix.mvp.ui.widget.textview, and each field must match its view's class.
   */
  @NonNull
  public final NumericalTextView numericalText;

  /**
   * This field is bound from R.id.assets_label, not an id named label. valueLabel uses
   * R.id.value_label.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final BoldNumericalTextView boldNumericalText;

  @NonNull
  public final TextView valueLabel;

  private LayoutAssetsBtcBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull AppCompatImageView icon, @NonNull View divider, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull ConstraintLayout container,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton, @NonNull ObButton thirdButton,
      @NonNull NumericalTextView numericalText, @NonNull TextView label,
      @NonNull BoldNumericalTextView boldNumericalText, @NonNull TextView valueLabel) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.divider = divider;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.numericalText = numericalText;
    this.label = label;
    this.boldNumericalText = boldNumericalText;
    this.valueLabel = valueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsBtcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsBtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so the layout root is what reaches bind.
    View root = inflater.inflate(R.layout.layout_assets_btc, parent, false);
    // A true attachToParent with a null parent would fail at addView, so callers that attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsBtcBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Example: if group, icon and divider are found but first_image is absent, id is
    // R.id.first_image and the remaining nine lookups are skipped.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // No lookup happens here, so the container can never be the view named in the error. This
      // cast does run before the buttons are checked, however.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.first_button;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      ObButton thirdButton = ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.numerical_text;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.assets_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.bold_numerical_text;
      BoldNumericalTextView boldNumericalText = ViewBindings.findChildViewById(rootView, id);
      if (boldNumericalText == null) {
        break missingId;
      }

      id = R.id.value_label;
      TextView valueLabel = ViewBindings.findChildViewById(rootView, id);
      if (valueLabel == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is passed as both rootView and
      // container.
      return new LayoutAssetsBtcBinding((ConstraintLayout) rootView, group, icon, divider,
          firstImage, secondImage, container, firstButton, secondButton, thirdButton, numericalText,
          label, boldNumericalText, valueLabel);
    }
    // The message uses the full resource name, for example "com.ixlatix.client:id/group", not the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
