/*
 * Wraps the view_market_category_slot layout: inflate creates the tree and hands its root to bind,
 * which finds an image view and a text view and keeps them with the ConstraintLayout root. The
 * first child that cannot be found aborts bind with a NullPointerException carrying that ID's
 * resource name.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMarketCategorySlotBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ic;

  @NonNull
  public final FontTextView tvTabName;

  private ViewMarketCategorySlotBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ic, @NonNull FontTextView tvTabName) {
    this.rootView = rootView;
    this.ic = ic;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarketCategorySlotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarketCategorySlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes LayoutParams here; the view is added to it manually below when
    // attachToParent is set, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_market_category_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMarketCategorySlotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves the failing ID there for the
    // message after the block.
    missingId: {
      // This lookup uses a literal integer instead of an R.id constant; whatever view carries it
      // becomes ic, and if none does, getResourceName reports the name the resources hold for it.
      id = 2131428732;
      AppCompatImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) {
        break missingId;
      }

      // The field tvTabName is filled from the tv_content ID, so the field name and the layout ID
      // differ when the layout is edited.
      id = R.id.tv_content;
      FontTextView tvTabName = ViewBindings.findChildViewById(rootView, id);
      if (tvTabName == null) {
        break missingId;
      }

      return new ViewMarketCategorySlotBinding((ConstraintLayout) rootView, ic, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
