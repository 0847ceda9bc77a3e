/*
 * Binds a layout whose only view is the search item itself, so bind only casts the inflated root
 * and exposes it under two names without searching for any children.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;

/**
 * 【板块职能】：资产搜索条目布局的 ViewBinding 绑定类，根视图即 AssetsSearchViewItem。
 */
public final class LayoutAssetsSearchItemBinding implements ViewBinding {
  @NonNull
  private final AssetsSearchViewItem rootView;

  @NonNull
  public final AssetsSearchViewItem searchItem;

  private LayoutAssetsSearchItemBinding(@NonNull AssetsSearchViewItem rootView,
      @NonNull AssetsSearchViewItem searchItem) {
    this.rootView = rootView;
    this.searchItem = searchItem;
  }

  @Override
  @NonNull
  public AssetsSearchViewItem getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetsSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetsSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards only when asked; parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.layout_assets_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetsSearchItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an AssetsSearchViewItem or this cast throws a ClassCastException;
    // searchItem and the root are the same object.
    AssetsSearchViewItem searchItem = (AssetsSearchViewItem) rootView;

    return new LayoutAssetsSearchItemBinding((AssetsSearchViewItem) rootView, searchItem);
  }
}
