/*
 * Binds the item_boll_style_setting layout: a LinearLayout root holding a CheckBoxView, two
 * AppCompatImageViews, two ConstraintLayouts and a FontTextView. bind searches for the six
 * children in the same order as the constructor's parameters and stops at the first missing one,
 * throwing a NullPointerException that names it. The private constructor is called only when all
 * six are found. The inflate overloads produce the root view and hand it to bind, so a binding
 * never exists with a missing child.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class ItemBollStyleSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final ConstraintLayout firstContainer;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final FontTextView titleText;

  /**
   * Private, so bind is the only way to create an instance; it stores the views as given without
   * checking them.
   */
  private ItemBollStyleSettingBinding(@NonNull LinearLayout root, @NonNull CheckBoxView checkBox,
      @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView secondIcon,
      @NonNull ConstraintLayout firstContainer, @NonNull ConstraintLayout secondContainer,
      @NonNull FontTextView titleText) {
    this.root = root;
    this.checkBox = checkBox;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemBollStyleSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBollStyleSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_boll_style_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBollStyleSettingBinding bind(@NonNull View rootView) {
    int id;
    // The order matters only for the error. If several views are missing, the message names the
    // earliest in this sequence, for example checkBox before titleText.
    missingId: {
      id = 2131427836;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428769;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = 2131428990;
      AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131429050;
      ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstContainer == null) {
        break missingId;
      }

      id = 2131429188;
      ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }

      // The same numeric id also labels text in ItemBollParamsSettingBinding and
      // ItemContractAddressBinding; each lookup is limited to its own rootView.
      id = 2131431214;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemBollStyleSettingBinding((LinearLayout) rootView, checkBox, firstIcon,
          secondIcon, firstContainer, secondContainer, titleText);
    }
    // getResourceName turns the failing id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
