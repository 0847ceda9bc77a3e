/*
 * Binds a checkbox layout whose views are inflated into a caller's parent, which then becomes the
 * binding's root. The required children are a Material checkbox, a tip image and a text view.
 * inflate adds the children to parent and binds parent, so the binding wraps the caller's group
 * rather than a fresh root. bind builds the instance only when all three children are found.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewCheckboxBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final FontTextView textview;

  private ViewCheckboxBinding(@NonNull View rootView, @NonNull MaterialCheckBox checkbox,
      @NonNull AppCompatImageView ivTip, @NonNull FontTextView textview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.ivTip = ivTip;
    this.textview = textview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required: it is checked for null first, then receives the layout's views, then is
   * passed to bind. The returned binding's getRoot is this same parent.
   */
  @NonNull
  public static ViewCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_checkbox, parent);
    return bind(parent);
  }

  /**
   * The checks run as checkbox, tip image, text. If only the tip image is missing, the checkbox
   * lookup succeeds and the message names iv_tip. No cast is needed, since the root is kept as a
   * View.
   */
  @NonNull
  public static ViewCheckboxBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.textview;
      FontTextView textview = ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new ViewCheckboxBinding(rootView, checkbox, ivTip, textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
