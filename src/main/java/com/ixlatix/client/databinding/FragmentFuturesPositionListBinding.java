/*
 * Wraps the futures position list layout, whose root is a RecyclerView, in a typed holder. inflate
 * builds the view and bind casts it, with no child lookups.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.client.R;

/**
 * The root and positionList are one and the same view.
 */
public final class FragmentFuturesPositionListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView positionList;

  private FragmentFuturesPositionListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView positionList) {
    this.rootView = rootView;
    this.positionList = positionList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFuturesPositionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesPositionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RecyclerView itself; a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_futures_position_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesPositionListBinding bind(@NonNull View rootView) {
    // The explicit check fails with a NullPointerException naming rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup: the root is the list, so a root of another type throws ClassCastException
    // here.
    RecyclerView positionList = (RecyclerView) rootView;

    return new FragmentFuturesPositionListBinding((RecyclerView) rootView, positionList);
  }
}
