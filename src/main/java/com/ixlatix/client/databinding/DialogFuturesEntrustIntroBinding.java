/*
 * Binds a LinearLayout-rooted dialog layout to its tab strip and its ViewPager2 pager, and both
 * are required. The inflate overloads inflate the root and pass it to bind. bind looks the two
 * children up in a fixed order and returns one holder. Callers reach the root through getRoot and
 * the children through the public final fields.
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

public final class DialogFuturesEntrustIntroBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final ViewPager2 pager;

  private DialogFuturesEntrustIntroBinding(@NonNull LinearLayout rootView,
      @NonNull FontTabLayout tabLayout, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesEntrustIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesEntrustIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so root is the layout's own root view and not
    // parent. The optional addView afterwards does the attaching, which means a null parent is
    // allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_futures_entrust_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesEntrustIntroBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup tried last, so a break leaves it pointing at the
    // missing child. For example, if the tab strip is found but the pager is not, the error names
    // R.id.view_pager2.
    missingId: {
      id = 2131428146;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager2;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      return new DialogFuturesEntrustIntroBinding((LinearLayout) rootView, tabLayout, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
