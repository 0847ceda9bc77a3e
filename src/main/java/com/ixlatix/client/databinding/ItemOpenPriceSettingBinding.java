/*
 * Binds the item_open_price_setting layout to typed fields. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id. bind then returns a binding holding those
 * views, or throws naming the first id it could not find. The root ConstraintLayout serves both as
 * getRoot and as openPriceSetIitem, so those two refer to the same view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemOpenPriceSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout openPriceSetIitem;

  @NonNull
  public final TextView openPriceText;

  private ItemOpenPriceSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull ConstraintLayout openPriceSetIitem,
      @NonNull TextView openPriceText) {
    this.rootView = rootView;
    this.icon = icon;
    this.openPriceSetIitem = openPriceSetIitem;
    this.openPriceText = openPriceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenPriceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenPriceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from it, while
    // false keeps it from attaching. Attaching happens below only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_open_price_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenPriceSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup here: the root itself is taken as openPriceSetIitem, so a root that is not a
      // ConstraintLayout fails with ClassCastException.
      ConstraintLayout openPriceSetIitem = (ConstraintLayout) rootView;

      id = R.id.open_price_text;
      TextView openPriceText = ViewBindings.findChildViewById(rootView, id);
      if (openPriceText == null) {
        break missingId;
      }

      return new ItemOpenPriceSettingBinding((ConstraintLayout) rootView, icon,
          openPriceSetIitem, openPriceText);
    }
    // id still holds the last id tried, so the message names the first missing view, e.g.
    // open_price_text when only the icon was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
