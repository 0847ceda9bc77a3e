/*
 * Binds the activity_internal_messaging layout to final fields: a ConstraintLayout root holding a
 * plain View divider, an ObToolbar, a FontTabLayout and a ViewPager2. Both inflate forms produce
 * the tree and return bind's result. bind finds the four children in a fixed order and returns an
 * instance only when all are present. The first missing one ends binding with a
 * NullPointerException that carries its resource name.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityInternalMessagingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityInternalMessagingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerView, @NonNull ObToolbar toolbar, @NonNull FontTabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so nothing is attached and the caller adds
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root is returned unattached; a true attachToParent adds it below
    // and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_internal_messaging, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalMessagingBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out here and skips the return, so id then holds the ID to report.
    missingId: {
      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityInternalMessagingBinding((ConstraintLayout) rootView, dividerView, toolbar,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
