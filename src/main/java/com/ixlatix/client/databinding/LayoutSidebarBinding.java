/*
 * Binds a FrameLayout root holding one SideBar from a separate widget library. inflate creates the
 * root detached and adds it to a parent only when asked. bind then finds the SideBar by ID and
 * throws naming it if it is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.bravirel.utolibs.widget.SideBar;
import com.ixlatix.client.R;

/**
 * Binds layout_sidebar.
 */
public final class LayoutSidebarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SideBar sideBar;

  private LayoutSidebarBinding(@NonNull FrameLayout rootView, @NonNull SideBar sideBar) {
    this.rootView = rootView;
    this.sideBar = sideBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned FrameLayout is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSidebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, which may be null, is used only for layout parameters.
    View root = inflater.inflate(R.layout.layout_sidebar, parent, false);
    // addView throws when attachToParent is true but parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSidebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one lookup, so a failure always names R.id.side_bar.
      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; other view types throw ClassCastException.
      return new LayoutSidebarBinding((FrameLayout) rootView, sideBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
