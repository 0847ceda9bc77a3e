/*
 * Binds the favourites menu dialog layout, whose ConstraintLayout root holds a single
 * RecyclerView. inflate inflates the layout and calls bind, which looks up that one child and
 * either builds the binding or throws a NullPointerException naming the missing ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class DialogContainMenuWithFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogContainMenuWithFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContainMenuWithFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContainMenuWithFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned with attachToRoot false, and attaching to parent, if asked for,
    // happens just below.
    View root = inflater.inflate(R.layout.dialog_contain_menu_with_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContainMenuWithFavoriteBinding bind(@NonNull View rootView) {
    // Holds the ID being checked, so the error path can name it.
    int id;
    missingId: {
      // The only required child; if the layout has no descendant with this ID, the break goes
      // straight to the throw.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new DialogContainMenuWithFavoriteBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Example: a layout without recycler_view produces a message ending with that resource's full
    // name, in package:id/recycler_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
