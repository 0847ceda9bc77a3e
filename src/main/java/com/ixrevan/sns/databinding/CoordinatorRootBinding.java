/*
 * Exposes a CoordinatorLayout as binding root; getRoot returns the public root field, which
 * callers must assign first.
 */
package com.ixrevan.sns.databinding;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

public final class CoordinatorRootBinding implements ViewBinding {
  @NonNull
  public CoordinatorLayout root;

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return root;
  }
}
