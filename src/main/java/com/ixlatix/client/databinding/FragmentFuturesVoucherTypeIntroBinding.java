/*
 * Wraps the fragment_futures_voucher_type_intro layout, whose root is itself a RecyclerView. bind
 * only casts the root, so getRoot and the recyclerView field refer to one and the same view.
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

public final class FragmentFuturesVoucherTypeIntroBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFuturesVoucherTypeIntroBinding(@NonNull RecyclerView rootRecyclerView,
      @NonNull RecyclerView recyclerView) {
    this.rootRecyclerView = rootRecyclerView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootRecyclerView;
  }

  @NonNull
  public static FragmentFuturesVoucherTypeIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFuturesVoucherTypeIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_futures_voucher_type_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFuturesVoucherTypeIntroBinding bind(@NonNull View rootView) {
    // Explicit null check, because with no child lookups a null root would otherwise surface only
    // at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException unless the layout's root is a RecyclerView; this
    // single instance fills both fields.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new FragmentFuturesVoucherTypeIntroBinding((RecyclerView) rootView, recyclerView);
  }
}
