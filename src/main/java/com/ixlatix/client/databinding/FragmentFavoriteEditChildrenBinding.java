/*
 * Binds the fragment_favorite_edit_children layout: a ConstraintLayout root with a tab layout, a
 * ViewPager2 and four FontTextViews found by the ids tv_cancel, tv_delete, tv_finish and
 * tv_select_all. bind looks these up in order and passes them to the private constructor. The
 * constructor stores them under fontText1 to fontText4, in that same order. Callers therefore
 * reach each text view by position, not by a matching name.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentFavoriteEditChildrenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.tab_layout_favorite, not the R.id.tab_layout that the container binding
   * uses.
   */
  @NonNull
  public final FontTabLayout tabLayout;

  /**
   * fontText1 holds the tv_cancel view, fontText2 tv_delete, fontText3 tv_finish and fontText4
   * tv_select_all. This mapping is fixed only by the constructor's argument order.
   */
  @NonNull
  public final FontTextView fontText1;

  @NonNull
  public final FontTextView fontText2;

  @NonNull
  public final FontTextView fontText3;

  @NonNull
  public final FontTextView fontText4;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameter names follow the ids but the fields do not. All four text views share one type,
   * so swapping two arguments in bind would still compile yet point the fields at different views.
   */
  private FragmentFavoriteEditChildrenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTabLayout tabLayout, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvDelete, @NonNull FontTextView tvFinish,
      @NonNull FontTextView tvSelectAll, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.fontText1 = tvCancel;
    this.fontText2 = tvDelete;
    this.fontText3 = tvFinish;
    this.fontText4 = tvSelectAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteEditChildrenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteEditChildrenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself. parent is used for layout params and must be non-null
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_favorite_edit_children, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteEditChildrenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the tab layout is missing, the message names tab_layout_favorite and none of the text
      // views is checked.
      id = R.id.tab_layout_favorite;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      FontTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      FontTextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      FontTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The container binding uses the same R.id.viewPager; each lookup searches only under its
      // own root, so the shared id is resolved separately in each tree.
      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; otherwise ClassCastException follows even when
      // all six ids are present.
      return new FragmentFavoriteEditChildrenBinding((ConstraintLayout) rootView, tabLayout,
          tvCancel, tvDelete, tvFinish, tvSelectAll, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
