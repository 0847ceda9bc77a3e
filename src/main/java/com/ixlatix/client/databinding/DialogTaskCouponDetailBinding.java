/*
 * Inflates the task coupon detail layout inside a scrolling root and exposes its check box, coupon
 * list and tips text. bind finds the views in the order check box, list, text. The first one
 * absent stops the search with a NullPointerException that names its resource, so a returned
 * binding has all three fields set. The constructor is private, so inflate and bind are the only
 * ways to build one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogTaskCouponDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FontTextView text;

  /**
   * bind passes arguments in this parameter order: check box, list, text.
   */
  private DialogTaskCouponDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull CheckBoxView checkBox, @NonNull RecyclerView list, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.list = list;
    this.text = text;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTaskCouponDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTaskCouponDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixlatix.client.R.layout.dialog_task_coupon_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Views are looked up only after inflation, so a layout missing a required child fails here
    // rather than later when a field is read.
    return bind(root);
  }

  @NonNull
  public static DialogTaskCouponDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If this first lookup fails, the other two are never tried. The message then names only the
      // check box resource, even when more views are absent.
      id = 2131427842;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.recycler_task_coupon;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Requires the layout root to be a NestedScrollView.
      return new DialogTaskCouponDetailBinding((NestedScrollView) rootView, checkBox, list, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
