/*
 * Gives typed access to the eight views of a setting row: five ImageViews, an
 * UnderlineFontTextView label and two FontTextView values. bind checks them in a fixed order and
 * stops at the first missing one, so a layout lacking several views reports only the earliest in
 * that order. inflate merges the layout into a supplied parent and binds that parent, making the
 * parent the binding's root. All fields are final and set once in the private constructor, so a
 * binding never holds a partial set of views.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ViewSettingItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivValue;

  @NonNull
  public final UnderlineFontTextView tvLabel;

  @NonNull
  public final FontTextView tvValue;

  @NonNull
  public final FontTextView tvValueEnd;

  private ViewSettingItemBinding(@NonNull View rootView, @NonNull ImageView ivDot,
      @NonNull ImageView ivIcon, @NonNull ImageView ivNext, @NonNull ImageView ivPoint,
      @NonNull ImageView ivValue, @NonNull UnderlineFontTextView tvLabel,
      @NonNull FontTextView tvValue, @NonNull FontTextView tvValueEnd) {
    this.rootView = rootView;
    this.ivDot = ivDot;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.ivPoint = ivPoint;
    this.ivValue = ivValue;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.tvValueEnd = tvValueEnd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingItemBinding bind(@NonNull View rootView) {
    // Updated before every lookup. If iv_dot and iv_icon are found but iv_next is not, id still
    // holds R.id.iv_next when the block is left, and that name goes into the message.
    int id;
    missingId: {
      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }

      id = R.id.iv_value;
      ImageView ivValue = ViewBindings.findChildViewById(rootView, id);
      if (ivValue == null) {
        break missingId;
      }

      // The result is assigned to an UnderlineFontTextView, so a view of another class with this
      // ID fails with ClassCastException rather than the missing-view message.
      id = R.id.tv_label;
      UnderlineFontTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_value;
      FontTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_end;
      FontTextView tvValueEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvValueEnd == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every constructor argument is non-null.
      return new ViewSettingItemBinding(rootView, ivDot, ivIcon, ivNext, ivPoint, ivValue,
          tvLabel, tvValue, tvValueEnd);
    }
    // Resolves the last recorded ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards against a null parent before inflating, because the views must land in it for bind to
    // find them.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the layout's views to parent and then binds parent, so getRoot returns the caller's
    // own ViewGroup.
    inflater.inflate(R.layout.view_setting_item, parent);
    return bind(parent);
  }
}
