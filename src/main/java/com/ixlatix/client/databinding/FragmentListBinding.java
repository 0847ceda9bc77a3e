/*
 * Wraps the fragment_list layout, whose root is itself a LoadingView that contains a RecyclerView,
 * using the same inflate-then-bind path as the sibling bindings. bind casts the root, looks up its
 * one required child by id, and throws an error naming recycler_view if that child is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final LoadingView loadingRoot;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentListBinding(@NonNull LoadingView loadingRoot, @NonNull LoadingView loadingView,
      @NonNull RecyclerView recyclerView) {
    this.loadingRoot = loadingRoot;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LoadingView getRoot() {
    return loadingRoot;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // The root doubles as loadingView, so loadingRoot and loadingView end up as the same object.
    // This cast runs before the child lookup and throws ClassCastException for any other root
    // type.
    LoadingView loadingView = (LoadingView) rootView;

    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only once recycler_view is found; this second cast cannot fail, because the same
      // cast above already succeeded.
      return new FragmentListBinding((LoadingView) rootView, loadingView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
