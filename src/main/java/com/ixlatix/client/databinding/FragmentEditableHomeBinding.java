/*
 * Gives typed access to the eight views of the fragment_editable_home layout, whose root is a
 * ConstraintLayout. They are a RecyclerView, an ImageView, a LinearLayout, a
 * NoticeStatusMarqueeView, an AppCompat Toolbar, a SmartRefreshLayout, a SearchHintSwitcher and a
 * FontTextView. inflate builds the tree from the layout resource and hands its root to bind. bind
 * looks up every id in a fixed order and then either returns a fully populated instance or throws,
 * naming the first view that is absent. The fields are final and set once in the private
 * constructor, so they stay tied to the tree that was bound.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.SearchHintSwitcher;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentEditableHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView editList;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llEditTip;

  @NonNull
  public final NoticeStatusMarqueeView noticeMarqueeView;

  /**
   * This is AppCompat's Toolbar, not the ObToolbar used by the title-bar binding, although both
   * are looked up by R.id.toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchHintSwitcher searchHintSwitcher;

  @NonNull
  public final FontTextView tvEditTip;

  private FragmentEditableHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView editList, @NonNull ImageView ivArrow, @NonNull LinearLayout llEditTip,
      @NonNull NoticeStatusMarqueeView noticeMarqueeView, @NonNull Toolbar toolbar,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SearchHintSwitcher searchHintSwitcher,
      @NonNull FontTextView tvEditTip) {
    this.rootView = rootView;
    this.editList = editList;
    this.ivArrow = ivArrow;
    this.llEditTip = llEditTip;
    this.noticeMarqueeView = noticeMarqueeView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.searchHintSwitcher = searchHintSwitcher;
    this.tvEditTip = tvEditTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditableHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes produce no layout params, and the view stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditableHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind expects. parent only supplies layout
    // params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_editable_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditableHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from edit_list to tv_edit_tip, and id is overwritten before each one. So a
    // missing notice_marquee_view stops the sequence at the fourth step and is reported even if
    // later views are also missing.
    missingId: {
      id = R.id.edit_list;
      RecyclerView editList = ViewBindings.findChildViewById(rootView, id);
      if (editList == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_edit_tip;
      LinearLayout llEditTip = ViewBindings.findChildViewById(rootView, id);
      if (llEditTip == null) {
        break missingId;
      }

      id = R.id.notice_marquee_view;
      NoticeStatusMarqueeView noticeMarqueeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeMarqueeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.search_hint_switcher;
      SearchHintSwitcher searchHintSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (searchHintSwitcher == null) {
        break missingId;
      }

      id = R.id.tv_edit_tip;
      FontTextView tvEditTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEditTip == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every id check and then fails here with
      // ClassCastException, not the missing-view NPE.
      return new FragmentEditableHomeBinding((ConstraintLayout) rootView, editList, ivArrow,
          llEditTip, noticeMarqueeView, toolbar, refreshLayout, searchHintSwitcher, tvEditTip);
    }
    // Only a break reaches this point; the success path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
