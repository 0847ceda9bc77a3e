/*
 * Binds a small layout whose ConstraintLayout root serves both as the binding's root and as the
 * tab container field, and which holds one tab view. The inflate overloads lead to bind. bind
 * casts the root, looks up the tab view by ID, and either returns the binding or throws naming the
 * missing resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

/**
 * Only bind creates instances, because the constructor is private.
 */
public final class LayoutFuturesEntrustTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout layoutTabContainerInner;

  @NonNull
  public final FontTabLayout tlEntrustTab;

  private LayoutFuturesEntrustTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutTabContainerInner, @NonNull FontTabLayout tlEntrustTab) {
    this.rootView = rootView;
    this.layoutTabContainerInner = layoutTabContainerInner;
    this.tlEntrustTab = tlEntrustTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesEntrustTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesEntrustTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_entrust_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesEntrustTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself is the inner tab container
      ConstraintLayout layoutTabContainerInner = (ConstraintLayout) rootView;

      // This is the only lookup that can fail. The root cast above does not set id, so a failure
      // here always names this ID.
      id = 2131428141;
      FontTabLayout tlEntrustTab = ViewBindings.findChildViewById(rootView, id);
      if (tlEntrustTab == null) {
        break missingId;
      }

      // Passes the root twice, once as the root and once as the inner container field.
      return new LayoutFuturesEntrustTabBinding((ConstraintLayout) rootView,
          layoutTabContainerInner, tlEntrustTab);
    }
    // Reached only when the tab view is missing. The message carries that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
