/*
 * Gives typed, non-null access to eighteen child views of a ConstraintLayout-rooted position tab,
 * among them check boxes, a tab layout, image views, and text views for a total PnL title and
 * value. The root is also exposed a second time as contentLayout. inflate builds the tree and
 * passes its root to bind. bind looks the children up one by one in a fixed order, using a mix of
 * R.id names and numeric literal ids, and constructs the binding only after all eighteen lookups
 * succeed. Otherwise it throws, naming the first id that was not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class LayoutFuturesPositionTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final Barrier barrier;

  /**
   * Same object as the root. bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final CheckBoxView firstCheckBox;

  /**
   * A separate ConstraintLayout found by id, unlike contentLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  @NonNull
  public final AppCompatImageView imageView5;

  /**
   * Filled from id view_pnl and typed only as View, so the layout may use any view class there.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final CheckBoxView secondCheckBox;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final FontTabLayout tabLayout;

  /**
   * Filled from tv_total_pnl_title. numericalText is filled from tv_total_pnl_value.
   */
  @NonNull
  public final UnderlineFontTextView underlineText;

  /**
   * The parameter order differs from the field order, and bind's call must follow this list. With
   * five AppCompatImageView, two CheckBoxView, two ConstraintLayout and two View parameters, a
   * swap would still compile and bind the wrong view.
   */
  private LayoutFuturesPositionTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull CheckBoxView firstCheckBox,
      @NonNull CheckBoxView secondCheckBox, @NonNull View divider, @NonNull ObButton actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull Group group,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView imageView1,
      @NonNull AppCompatImageView imageView2, @NonNull AppCompatImageView imageView3,
      @NonNull AppCompatImageView imageView4, @NonNull AppCompatImageView imageView5,
      @NonNull LinearLayout tabContainer, @NonNull FontTabLayout tabLayout,
      @NonNull FontTextView titleText, @NonNull UnderlineFontTextView underlineText,
      @NonNull NumericalTextView numericalText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.barrier = barrier;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.firstCheckBox = firstCheckBox;
    this.headerLayout = headerLayout;
    this.group = group;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.bottomDivider = bottomDivider;
    this.numericalText = numericalText;
    this.secondCheckBox = secondCheckBox;
    this.titleText = titleText;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.underlineText = underlineText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesPositionTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesPositionTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_futures_position_tab, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. bind runs after the attach, so a failure leaves the root already
    // added.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesPositionTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are absent only the earliest in this
      // order, starting with barrier, is reported.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Most lookups here use numeric literal ids. An id with no matching view below the root
      // gives null, and bind then throws. An id with no resource at all makes getResourceName
      // throw Resources.NotFoundException instead.
      id = 2131427747;
      CheckBoxView firstCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckBox == null) {
        break missingId;
      }

      id = 2131427749;
      CheckBoxView secondCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }

      id = 2131427811;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131427867;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // This cast runs after five lookups. If one of those five views is missing, the missing-id
      // error wins; a root of the wrong type throws ClassCastException only after all five are
      // found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131428420;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131428508;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131428520;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428524;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428526;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428762;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = 2131428864;
      AppCompatImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = 2131429102;
      LinearLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // A child under tab_layout that is not a FontTabLayout throws ClassCastException at this
      // assignment rather than giving null.
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131431154;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.tv_total_pnl_value;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.view_pnl;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Same cast as for contentLayout on the same rootView, so it cannot fail once that earlier
      // cast succeeded.
      return new LayoutFuturesPositionTabBinding((ConstraintLayout) rootView, barrier, firstCheckBox,
          secondCheckBox, divider, actionButton, contentLayout, group, headerLayout, imageView1,
          imageView2, imageView3, imageView4, imageView5, tabContainer, tabLayout, titleText,
          underlineText, numericalText, bottomDivider);
    }
    // id still holds the failed lookup's value, which here may be one of the numeric literal ids
    // as well as an R.id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
