/*
 * Binds the fragment_favorite_edit_container layout: a ConstraintLayout root with a divider, a
 * FontTabLayout and a ViewPager2. inflate produces the tree from the layout resource and delegates
 * to bind. bind checks divider, tab_layout and viewPager in that order and throws, naming the
 * first one that is absent.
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

public final class FragmentFavoriteEditContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so a view of any type with the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFavoriteEditContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteEditContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root's layout attributes yield no layout params, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteEditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_favorite_edit_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteEditContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: a layout lacking only viewPager passes the first two lookups, leaving id as
      // R.id.viewPager, and the message names it.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups succeed.
      return new FragmentFavoriteEditContainerBinding((ConstraintLayout) rootView, divider,
          tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
