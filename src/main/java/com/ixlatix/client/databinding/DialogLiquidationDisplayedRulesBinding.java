/*
 * Gives typed access to the icon and the tv_tips TextView of the
 * dialog_liquidation_displayed_rules layout, whose root is a LinearLayout. inflate builds the tree
 * and hands it to bind, which looks up both children and throws, naming the first one that is
 * absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class DialogLiquidationDisplayedRulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as a plain TextView, so bind accepts any TextView subclass with the tv_tips ID.
   */
  @NonNull
  public final TextView rulesText;

  private DialogLiquidationDisplayedRulesBinding(@NonNull LinearLayout root,
      @NonNull AppCompatImageView icon, @NonNull TextView rulesText) {
    this.root = root;
    this.icon = icon;
    this.rulesText = rulesText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLiquidationDisplayedRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiquidationDisplayedRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, and only when attachToParent is true; a
    // null parent is fine when it is false.
    View root = inflater.inflate(R.layout.dialog_liquidation_displayed_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiquidationDisplayedRulesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = 2131428904;
      // Lookups search below rootView. A missing icon stops bind before tv_tips is checked.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView rulesText = ViewBindings.findChildViewById(rootView, id);
      if (rulesText == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null.
      return new DialogLiquidationDisplayedRulesBinding((LinearLayout) rootView, icon, rulesText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
