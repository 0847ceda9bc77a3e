/*
 * Binds the futures entrust-list layout's LinearLayout root and its two required children, a
 * FuturesEntrustTabView and a RecyclerView, to typed fields. inflate inflates without attaching,
 * adds the root to parent if asked, then calls bind. bind checks entrustTabView before
 * recyclerView and throws with the first id it cannot find, so a finished binding holds no null
 * view.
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

import com.ixlatix.app.view.FuturesEntrustTabView;
import com.ixlatix.client.R;

public final class FragmentFuturesEntrustListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FuturesEntrustTabView entrustTabView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFuturesEntrustListBinding(@NonNull LinearLayout rootView,
      @NonNull FuturesEntrustTabView entrustTabView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.entrustTabView = entrustTabView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesEntrustListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesEntrustListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout parameters while still returning the
    // layout root that bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_futures_entrust_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesEntrustListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.entrustTabView;
      FuturesEntrustTabView entrustTabView = ViewBindings.findChildViewById(rootView, id);
      if (entrustTabView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups pass, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentFuturesEntrustListBinding((LinearLayout) rootView, entrustTabView,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
