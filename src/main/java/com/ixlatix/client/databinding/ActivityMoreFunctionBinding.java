/*
 * Inflates the activity_more_function layout and collects thirteen of its descendant views, plus
 * its LinearLayout root, into one immutable holder. Both inflate overloads end in bind. bind looks
 * up every child by id and builds the holder only once all of them are found; otherwise it throws
 * before any instance exists. Callers read the public final fields directly and display getRoot.
 * The layout root must be a LinearLayout, because bind casts it to one.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

/**
 * Every field is assigned exactly once in the private constructor. Because bind creates an
 * instance only after every lookup returned non-null, no field of a returned binding is ever null.
 */
public final class ActivityMoreFunctionBinding implements ViewBinding {
  /**
   * The root is the view passed to bind rather than a child looked up by id. It stays private and
   * is exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View appBarTop;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageButton imgClose;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Holds the child with id ob_toolbar.
   */
  @NonNull
  public final ObToolbar mainToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the child with id rv_feature, and recyclerView3 holds rv_feature_edit, so these field
   * names do not follow their ids.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  /**
   * Holds the child with id tab_func_group, and tvToolbarTitle holds tv_custom_feature_title.
   */
  @NonNull
  public final FontTabLayout tabLayout;

  @NonNull
  public final FontTextView tvToolbarTitle;

  /**
   * Holds the child with id view_gradient.
   */
  @NonNull
  public final View view;

  private ActivityMoreFunctionBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View appBarTop, @NonNull Group contentGroup, @NonNull AppCompatImageButton imgClose,
      @NonNull ConstraintLayout layoutMain, @NonNull LoadingView loadingView,
      @NonNull ObToolbar mainToolbar, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerView2, @NonNull RecyclerView recyclerView3,
      @NonNull FontTabLayout tabLayout, @NonNull FontTextView tvToolbarTitle, @NonNull View view) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.appBarTop = appBarTop;
    this.contentGroup = contentGroup;
    this.imgClose = imgClose;
    this.layoutMain = layoutMain;
    this.loadingView = loadingView;
    this.mainToolbar = mainToolbar;
    this.recyclerView = recyclerView;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.tabLayout = tabLayout;
    this.tvToolbarTitle = tvToolbarTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is inflated with no parent and is not attached anywhere, so the caller must put
   * getRoot into the hierarchy itself.
   */
  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent while deferring the add. The root is added only when attachToParent is true, and in
    // that case parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_more_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreFunctionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The numeric ids are used as they stand. If a lookup fails, getResourceName turns whichever
      // value is in id into its resource name for the message.
      id = 2131427461;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131428049;
      View appBarTop = ViewBindings.findChildViewById(rootView, id);
      if (appBarTop == null) {
        break missingId;
      }

      id = 2131428403;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = 2131428803;
      AppCompatImageButton imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = 2131429060;
      ConstraintLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_feature;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rv_feature_edit;
      RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView3 == null) {
        break missingId;
      }

      id = R.id.tab_func_group;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_custom_feature_title;
      FontTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_gradient;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ActivityMoreFunctionBinding((LinearLayout) rootView, appBar, appBarTop,
          contentGroup, imgClose, layoutMain, loadingView, mainToolbar, recyclerView, recyclerView2,
          recyclerView3, tabLayout, tvToolbarTitle, view);
    }
    // Reached only through a break, so id still holds the value assigned just before the failing
    // lookup. For example, a layout that lacks ob_toolbar fails with that name, and later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
