/*
 * Holds typed references to the icon, arrow, two texts and divider of one withdraw-method row. A
 * row is built either by inflating the layout or by handing an already inflated root to bind. Bind
 * resolves all five children in a fixed order, then either wraps them together with the root or
 * throws naming the first one missing.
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

public final class ItemListSelectWithdrawMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final FontTextView methodNameText;

  @NonNull
  public final FontTextView methodDetailText;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemListSelectWithdrawMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView arrowIcon,
      @NonNull FontTextView methodNameText, @NonNull FontTextView methodDetailText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.methodNameText = methodNameText;
    this.methodDetailText = methodDetailText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListSelectWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row with no parent, so the root's layout sizing attributes are dropped
    // until the caller supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListSelectWithdrawMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, and attaching is left to the check below.
    // This way bind always receives the row's own root, never the parent.
    View root = inflater.inflate(R.layout.item_list_select_withdraw_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListSelectWithdrawMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups stop at the first failure. With iconView and arrowIcon present but methodNameText
    // absent, id ends as R.id.methodNameText, and the detail text and divider are skipped.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.methodNameText;
      FontTextView methodNameText = ViewBindings.findChildViewById(rootView, id);
      if (methodNameText == null) {
        break missingId;
      }

      id = R.id.methodDetailText;
      FontTextView methodDetailText = ViewBindings.findChildViewById(rootView, id);
      if (methodDetailText == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById returns the view typed to the variable it is assigned to. A view with a
      // matching id but an incompatible class therefore fails with ClassCastException, not with
      // the missing-view error.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemListSelectWithdrawMethodBinding((ConstraintLayout) rootView, iconView,
          arrowIcon, methodNameText, methodDetailText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
