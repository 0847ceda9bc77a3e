/*
 * Binds the activity_open_price_settnig layout to a toolbar and a RecyclerView under a
 * LinearLayout root. inflate builds the tree and passes its root to bind. bind checks the toolbar
 * and then the list; it either returns a binding holding all three views or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityOpenPriceSettnigBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Because bind casts to LinearLayout, a layout whose root has
   * another type cannot be bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityOpenPriceSettnigBinding(@NonNull LinearLayout rootView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenPriceSettnigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenPriceSettnigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_open_price_settnig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenPriceSettnigBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // Worked case: if the toolbar is found but nothing carries R.id.order_history_space, the
      // block is left with id set to that value. The thrown message then ends with that resource's
      // full name.
      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.order_history_space;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityOpenPriceSettnigBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
