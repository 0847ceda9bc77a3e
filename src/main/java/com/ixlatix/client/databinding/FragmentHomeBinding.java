/*
 * Wraps the home screen layout. Under its ConstraintLayout root are a content ConstraintLayout,
 * eight FragmentContainerViews, an image, a notice row with a marquee view, a toolbar, a
 * SmartRefreshLayout, a search hint switcher and a title text. inflate builds the tree and calls
 * bind, which looks up all sixteen children under the root one after another and returns a binding
 * only if every one is found. The first missing view ends the search with a NullPointerException
 * naming its resource, so later views are never checked.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.SearchHintSwitcher;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID rather than taken from the root, so it is a different object from
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * The eight containers share one type, so only the order of constructor arguments in bind ties
   * each field to its own ID. Swapping two arguments would still compile.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer1;

  @NonNull
  public final FragmentContainerView fragmentContainer2;

  @NonNull
  public final FragmentContainerView fragmentContainer3;

  @NonNull
  public final FragmentContainerView fragmentContainer4;

  @NonNull
  public final FragmentContainerView fragmentContainer5;

  @NonNull
  public final FragmentContainerView fragmentContainer6;

  @NonNull
  public final FragmentContainerView fragmentContainer7;

  @NonNull
  public final FragmentContainerView fragmentContainer8;

  @NonNull
  public final ImageView image;

  /**
   * noticeLayout and noticeView are found independently; bind does not check that one sits inside
   * the other.
   */
  @NonNull
  public final LinearLayout noticeLayout;

  @NonNull
  public final NoticeStatusMarqueeView noticeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SearchHintSwitcher searchSwitcher;

  @NonNull
  public final FontTextView titleText;

  /**
   * Takes the root plus sixteen children in the same order as the fields. Being private, it is
   * reached only through bind.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FragmentContainerView fragmentContainer1,
      @NonNull FragmentContainerView fragmentContainer2,
      @NonNull FragmentContainerView fragmentContainer3,
      @NonNull FragmentContainerView fragmentContainer4,
      @NonNull FragmentContainerView fragmentContainer5,
      @NonNull FragmentContainerView fragmentContainer6,
      @NonNull FragmentContainerView fragmentContainer7,
      @NonNull FragmentContainerView fragmentContainer8, @NonNull ImageView image,
      @NonNull LinearLayout noticeLayout, @NonNull NoticeStatusMarqueeView noticeView,
      @NonNull Toolbar toolbar, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull SearchHintSwitcher searchSwitcher, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.fragmentContainer1 = fragmentContainer1;
    this.fragmentContainer2 = fragmentContainer2;
    this.fragmentContainer3 = fragmentContainer3;
    this.fragmentContainer4 = fragmentContainer4;
    this.fragmentContainer5 = fragmentContainer5;
    this.fragmentContainer6 = fragmentContainer6;
    this.fragmentContainer7 = fragmentContainer7;
    this.fragmentContainer8 = fragmentContainer8;
    this.image = image;
    this.noticeLayout = noticeLayout;
    this.noticeView = noticeView;
    this.toolbar = toolbar;
    this.refreshLayout = refreshLayout;
    this.searchSwitcher = searchSwitcher;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps the parent's layout params. The manual
    // addView when attachToParent is true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block instead of returning, leaving id set to the ID
    // that was searched for. The block itself always ends in a return when every view is found.
    missingId: {
      id = 2131427851;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The eight container IDs are consecutive numbers running from fragmentContainer1 to
      // fragmentContainer8, each checked separately. When several are absent, only the lowest one
      // checked is reported.
      id = 2131428221;
      FragmentContainerView fragmentContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer1 == null) {
        break missingId;
      }

      id = 2131428222;
      FragmentContainerView fragmentContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer2 == null) {
        break missingId;
      }

      id = 2131428223;
      FragmentContainerView fragmentContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer3 == null) {
        break missingId;
      }

      id = 2131428224;
      FragmentContainerView fragmentContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer4 == null) {
        break missingId;
      }

      id = 2131428225;
      FragmentContainerView fragmentContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer5 == null) {
        break missingId;
      }

      id = 2131428226;
      FragmentContainerView fragmentContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer6 == null) {
        break missingId;
      }

      id = 2131428227;
      FragmentContainerView fragmentContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer7 == null) {
        break missingId;
      }

      id = 2131428228;
      FragmentContainerView fragmentContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer8 == null) {
        break missingId;
      }

      id = 2131428877;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131429141;
      LinearLayout noticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.notice_status_marquee;
      NoticeStatusMarqueeView noticeView = ViewBindings.findChildViewById(rootView, id);
      if (noticeView == null) {
        break missingId;
      }

      // For example, if the toolbar is absent, the twelve lookups above have passed, id now holds
      // R.id.ob_toolbar, and the break reports that resource.
      id = R.id.ob_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.switcher_search_hint;
      SearchHintSwitcher searchSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (searchSwitcher == null) {
        break missingId;
      }

      id = 2131431436;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all sixteen lookups.
      return new FragmentHomeBinding((ConstraintLayout) rootView, contentLayout,
          fragmentContainer1, fragmentContainer2, fragmentContainer3, fragmentContainer4,
          fragmentContainer5, fragmentContainer6, fragmentContainer7, fragmentContainer8, image,
          noticeLayout, noticeView, toolbar, refreshLayout, searchSwitcher, titleText);
    }
    // Only reached through a break, with id naming the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
