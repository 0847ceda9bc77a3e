/*
 * Wraps the item_recent_test_base_url layout. inflate builds the views, optionally adds the root
 * to a parent, then calls bind. bind finds the single base_url TextView and returns a binding that
 * holds it with the ConstraintLayout root, or throws NullPointerException naming the missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemRecentTestBaseUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseUrl;

  private ItemRecentTestBaseUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baseUrl) {
    this.rootView = rootView;
    this.baseUrl = baseUrl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentTestBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentTestBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from parent.
    // A true attachToParent with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_recent_test_base_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentTestBaseUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_url;
      TextView baseUrl = ViewBindings.findChildViewById(rootView, id);
      if (baseUrl == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemRecentTestBaseUrlBinding((ConstraintLayout) rootView, baseUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
