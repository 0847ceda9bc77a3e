/*
 * Holds the single RecyclerView of the fragment_spot_position layout under its ConstraintLayout
 * root. inflate builds the tree, and bind checks for that one view and throws if it is absent.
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

/**
 * A view binding for layout {@code R.layout.fragment_spot_position}.
 */
public final class FragmentSpotPositionBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSpotPositionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static FragmentSpotPositionBinding bind(@NonNull final View root) {
    // With a single view there is no labeled block; the id is fixed and used directly in the error
    // message.
    final int id = R.id.recycler_view;
    // Returns null when no view beneath root has the id, which leads to the throw below.
    final RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
    if (recyclerView == null) {
      final String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new FragmentSpotPositionBinding((ConstraintLayout) root, recyclerView);
  }

  @NonNull
  public static FragmentSpotPositionBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpotPositionBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent needs a non-null parent, or
    // addView throws NullPointerException.
    final View root = inflater.inflate(R.layout.fragment_spot_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a missing RecyclerView throws with root already in parent.
    return bind(root);
  }
}
