/*
 * Binds the fragment_entrust_tips layout: a LinearLayout root with a FontTabLayout and a
 * ViewPager2. The binding only exposes the two views; linking tabs to pages is up to the code that
 * uses it. Both inflate overloads end in bind. bind requires both ids and throws, naming the first
 * one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;

public final class FragmentEntrustTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentEntrustTipsBinding(@NonNull LinearLayout rootView,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntrustTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntrustTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root for bind. When attachToParent is true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_entrust_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEntrustTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for the message: if both views are absent, only tab_layout is reported.
      id = R.id.tab_layout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The id is R.id.viewPager2 while the field is viewPager; the favorite-edit layouts use
      // R.id.viewPager instead.
      id = R.id.viewPager2;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A non-LinearLayout root passes both lookups and then throws ClassCastException here.
      return new FragmentEntrustTipsBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
