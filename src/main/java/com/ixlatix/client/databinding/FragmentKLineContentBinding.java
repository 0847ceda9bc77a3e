/*
 * Wraps the fragment_k_line_content layout, rooted at a LinearLayout. It exposes two ObButton
 * views, a tab layout, a nested action-bar binding, a LinearLayout container, a title FontTextView
 * and a ViewPager2. inflate builds the tree and attaches it if asked; bind then resolves the seven
 * children by id in a fixed order. bind returns a binding with direct references or throws a
 * NullPointerException naming the first id not found. The action bar is bound through
 * ItemKLineActionBarBinding, so its own children are reached via actionBar.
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
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentKLineContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton firstButton;

  @NonNull
  public final ObButton secondButton;

  /**
   * Filled from the view whose id is kLineTabLayout.
   */
  @NonNull
  public final FontTabLayout tabLayout;

  /**
   * Nested binding over the view whose id is topAction.
   */
  @NonNull
  public final ItemKLineActionBarBinding actionBar;

  /**
   * Filled from the LinearLayout whose id is transactionFragment.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FontTextView titleText;

  /**
   * Filled from the view whose id is transactionPager.
   */
  @NonNull
  public final ViewPager2 pager;

  private FragmentKLineContentBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton firstButton, @NonNull ObButton secondButton,
      @NonNull FontTabLayout tabLayout, @NonNull ItemKLineActionBarBinding actionBar,
      @NonNull LinearLayout container, @NonNull FontTextView titleText,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.tabLayout = tabLayout;
    this.actionBar = actionBar;
    this.container = container;
    this.titleText = titleText;
    this.pager = pager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKLineContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKLineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params; attaching is done separately below, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_k_line_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKLineContentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break from any check leaves it naming the view
    // that returned null.
    missingId: {
      id = R.id.firstButton;
      ObButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ObButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.kLineTabLayout;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.topAction;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // Only the block's root view is checked here; its children are resolved by
      // ItemKLineActionBarBinding.bind, which runs before the remaining lookups.
      ItemKLineActionBarBinding binding_actionBar = ItemKLineActionBarBinding.bind(actionBar);

      id = R.id.transactionFragment;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.titleText;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.transactionPager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentKLineContentBinding((LinearLayout) rootView, firstButton, secondButton,
          tabLayout, binding_actionBar, container, titleText, pager);
    }
    // id holds the id whose lookup returned null. For example, it is R.id.topAction if both
    // buttons and the tab layout were found but the action bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
