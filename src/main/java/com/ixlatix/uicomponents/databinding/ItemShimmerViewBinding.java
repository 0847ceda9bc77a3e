/*
 * Binds the item_shimmer_view layout, a FrameLayout root that is also exposed as contentLayout,
 * with a ShimmerFrameLayout child found by id. The inflate methods create the tree and pass it to
 * bind, which casts the root and then looks up the shimmer child, throwing with the child's
 * resource name if it is absent.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlatix.uicomponents.R;

public final class ItemShimmerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Found below the root by id, so it is a separate object from rootView and contentLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  private ItemShimmerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ShimmerFrameLayout shimmerLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.shimmerLayout = shimmerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShimmerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShimmerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below because inflate with attach true returns parent, not the new
    // root; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_shimmer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShimmerViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before id is assigned, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view message; contentLayout and the root are
      // the same object.
      FrameLayout contentLayout = (FrameLayout) rootView;
      // shimmer_layout is the only child lookup, so it is the only id the exception can name.
      id = R.id.shimmer_layout;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      return new ItemShimmerViewBinding((FrameLayout) rootView, contentLayout, shimmerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
