/*
 * Binds the layout inflated from R.layout.activity_share to typed fields for its seven required
 * children under a ConstraintLayout root: an anchor View, a FlexboxLayout, a toolbar, a
 * RecyclerView, a tab layout, a text view and a ViewPager2. Inflation always ends in bind, which
 * resolves the children in field order and stops at the first missing one, naming it in the
 * exception. Three of the seven ids are integer literals rather than R.id constants, and the
 * lookups use those values as written.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers reach only View members through this field.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull View anchorView,
      @NonNull FlexboxLayout flexboxLayout, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView, @NonNull FontTabLayout tabLayout,
      @NonNull FontTextView textView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.anchorView = anchorView;
    this.flexboxLayout = flexboxLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.textView = textView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the root is left without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // A true attachToParent needs a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declared field order, so when several children are absent only the first in
    // this order is reported, starting with anchorView's id.
    missingId: {
      // A literal id. The lookup succeeds only if a view under rootView carries exactly this
      // value; otherwise the error reports whatever resource name getResourceName resolves for it.
      id = 2131428049;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = 2131429083;
      // findChildViewById is generic, so a view with this id that is not a FlexboxLayout throws
      // ClassCastException at this assignment rather than taking the missing-id path.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.rv_tools;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tab_poster_style;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131431072;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; a root that is not a ConstraintLayout still
      // throws ClassCastException here.
      return new ActivityShareBinding((ConstraintLayout) rootView, anchorView, flexboxLayout,
          toolbar, recyclerView, tabLayout, textView, viewPager);
    }
    // getResourceName turns the stored int back into a package:type/entry string for the message.
    // The exception thrown is a NullPointerException, not a resource error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
