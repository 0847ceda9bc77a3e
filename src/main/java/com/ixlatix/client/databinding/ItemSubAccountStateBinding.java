/*
 * Binds the item_sub_account_state layout, a LinearLayout root with one required StatusView child.
 * bind finds that child by id or throws a NullPointerException carrying the id's resource name.
 * inflate routes each newly inflated view through bind.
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

import com.ixlatix.uicomponents.widget.StatusView;

public final class ItemSubAccountStateBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final StatusView statusView;

  private ItemSubAccountStateBinding(@NonNull LinearLayout rootView,
      @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubAccountStateBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a null result still breaks out of this labelled block to the
    // resource-name exception below.
    missingId: {
      id = R.id.status_view;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only after the child is found. A root of another type throws
      // ClassCastException.
      return new ItemSubAccountStateBinding((LinearLayout) rootView, statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSubAccountStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubAccountStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation with parent set supplies layout parameters. The add step needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.item_sub_account_state, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }
}
