/*
 * Holds fifteen views of the dialog_market_order_partially_deal layout, whose root is a
 * NestedScrollView rather than a ConstraintLayout. Both inflate methods end in bind, which looks
 * up every view by id in a fixed order and builds the holder only when each one is found; the
 * first missing id is reported in a NullPointerException. Layout helpers such as the three
 * barriers and the Space are required just like the visible views, so removing any of them from
 * the layout makes bind fail.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogMarketOrderPartiallyDealBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, and getRoot returns that type, so callers can work with the scroll
   * container directly without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final CheckBoxView checkboxChecked;

  @NonNull
  public final Space flag;

  @NonNull
  public final NoticeStatusView icon;

  @NonNull
  public final FontTextView tv10;

  @NonNull
  public final FontTextView tv2;

  @NonNull
  public final FontTextView tv6;

  @NonNull
  public final FontTextView tv7;

  @NonNull
  public final FontTextView tv8;

  @NonNull
  public final FontTextView tv9;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvTitle;

  @NonNull
  public final ConstraintLayout v9;

  /**
   * Private; only bind calls it, once all fifteen lookups have returned views, so no field is ever
   * null.
   */
  private DialogMarketOrderPartiallyDealBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull CheckBoxView checkboxChecked, @NonNull Space flag, @NonNull NoticeStatusView icon,
      @NonNull FontTextView tv10, @NonNull FontTextView tv2, @NonNull FontTextView tv6,
      @NonNull FontTextView tv7, @NonNull FontTextView tv8, @NonNull FontTextView tv9,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvTitle,
      @NonNull ConstraintLayout v9) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.barrier3 = barrier3;
    this.checkboxChecked = checkboxChecked;
    this.flag = flag;
    this.icon = icon;
    this.tv10 = tv10;
    this.tv2 = tv2;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.v9 = v9;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketOrderPartiallyDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketOrderPartiallyDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params; attaching is a separate step so the
    // inflater returns the scroll view root that bind expects.
    View root = inflater.inflate(R.layout.dialog_market_order_partially_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketOrderPartiallyDealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if all three barriers are found but checkbox_checked is not, id holds
    // R.id.checkbox_checked when the break lands, the exception names it, and the eleven lookups
    // after it never run.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.checkbox_checked;
      CheckBoxView checkboxChecked = ViewBindings.findChildViewById(rootView, id);
      if (checkboxChecked == null) {
        break missingId;
      }

      id = R.id.flag;
      Space flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.icon;
      NoticeStatusView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The text views are checked in the order tv10, tv2, then tv6 through tv9, so when several
      // are missing the one reported is the first in that order, not the lowest number.
      id = R.id.tv10;
      FontTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv2;
      FontTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv6;
      FontTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      FontTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      FontTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      FontTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // tvContent and tvTitle are filled from the ids tv_partially_content and tv_partially_title.
      id = R.id.tv_partially_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_partially_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v9;
      ConstraintLayout v9 = ViewBindings.findChildViewById(rootView, id);
      if (v9 == null) {
        break missingId;
      }

      // The cast needs the passed root to be a NestedScrollView; a root of any other type fails
      // here with ClassCastException even if every child was found.
      return new DialogMarketOrderPartiallyDealBinding((NestedScrollView) rootView, barrier,
          barrier2, barrier3, checkboxChecked, flag, icon, tv10, tv2, tv6, tv7, tv8, tv9, tvContent,
          tvTitle, v9);
    }
    // The id left from the last assignment before the break is the one turned into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
