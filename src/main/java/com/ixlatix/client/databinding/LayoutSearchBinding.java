/*
 * Binds the search layout: bind finds an InputTextView, an ImageView and a TextView under a
 * ConstraintLayout root and returns them in a binding, or throws naming the first one missing.
 * Both inflate overloads route through bind, so a view built elsewhere from the same layout can be
 * bound the same way.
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

import com.ixlatix.uicomponents.input.InputTextView;

public final class LayoutSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputTextView searchInput;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private LayoutSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputTextView searchInput, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached only when requested, so the returned root is
    // always the layout's own view and not parent.
    View root = inflater.inflate(R.layout.layout_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A null from any lookup breaks here, so the return is skipped and id still holds the ID that
    // failed.
    missingId: {
      id = 2131428626;
      InputTextView searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131428737;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All three lookups succeeded; a root of another type than ConstraintLayout makes the cast
      // throw ClassCastException.
      return new LayoutSearchBinding((ConstraintLayout) rootView, searchInput, icon, text);
    }
    // The integer ID is resolved to its resource name, such as one ending in tv_cancel, before
    // building the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
