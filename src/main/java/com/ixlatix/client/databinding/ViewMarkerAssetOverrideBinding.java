/*
 * Gives typed access to the view_marker_asset_override layout, whose root is a LinearLayout
 * holding two FontTextView children, tv_amount and tv_date. The inflate overloads build the root
 * and pass it to bind, which checks both children before creating the binding.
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

import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMarkerAssetOverrideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  private ViewMarkerAssetOverrideBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarkerAssetOverrideBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkerAssetOverrideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. When attachToParent is true, the
    // addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.view_marker_asset_override, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarkerAssetOverrideBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_amount;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      // tv_date is checked only after tv_amount was found, so when both are missing tv_amount is
      // the one named.
      id = R.id.tv_date;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewMarkerAssetOverrideBinding((LinearLayout) rootView, firstText, secondText);
    }
    // id holds the lookup that failed, so the exception names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
