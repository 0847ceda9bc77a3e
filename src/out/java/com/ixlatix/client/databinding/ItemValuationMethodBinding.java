/*
 * Binds the item_valuation_method layout, a RelativeLayout row with a checkbox ImageView and a
 * label TextView. inflate creates it and passes the root to bind, which looks up the two children.
 * bind returns the binding, or throws NullPointerException naming the first missing id. The root
 * doubles as the item field, so getRoot and item return the same view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemValuationMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final RelativeLayout item;

  @NonNull
  public final TextView label;

  private ItemValuationMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView checkbox, @NonNull RelativeLayout item, @NonNull TextView label) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.item = item;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemValuationMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemValuationMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the row parent-based layout params.
    // The root is added only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_valuation_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemValuationMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // item is the root cast, not a lookup, so it is never reported as missing; a root that is
      // not a RelativeLayout throws ClassCastException.
      RelativeLayout item = (RelativeLayout) rootView;

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ItemValuationMethodBinding((RelativeLayout) rootView, checkbox, item, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
