/*
 * Binds a line-style picker: four FrameLayout option cells and four DashLineHView samples under a
 * LinearLayout root. bind resolves the cells, then the dash lines, in a fixed order and throws
 * NullPointerException for the first ID it cannot find. The cell IDs match the ones in the size
 * picker's layout, but each binding searches only its own inflated tree, so the two do not
 * collide.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.R;
import com.ixlatix.uicomponents.widget.DashLineHView;

public final class LayoutDrawPointStyleSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout styleOption1;

  @NonNull
  public final FrameLayout styleOption2;

  @NonNull
  public final FrameLayout styleOption3;

  @NonNull
  public final FrameLayout styleOption4;

  @NonNull
  public final DashLineHView dashLine1;

  @NonNull
  public final DashLineHView dashLine2;

  @NonNull
  public final DashLineHView dashLine3;

  @NonNull
  public final DashLineHView dashLine4;

  private LayoutDrawPointStyleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout styleOption1, @NonNull FrameLayout styleOption2,
      @NonNull FrameLayout styleOption3, @NonNull FrameLayout styleOption4,
      @NonNull DashLineHView dashLine1, @NonNull DashLineHView dashLine2,
      @NonNull DashLineHView dashLine3, @NonNull DashLineHView dashLine4) {
    this.rootView = rootView;
    this.styleOption1 = styleOption1;
    this.styleOption2 = styleOption2;
    this.styleOption3 = styleOption3;
    this.styleOption4 = styleOption4;
    this.dashLine1 = dashLine1;
    this.dashLine2 = dashLine2;
    this.dashLine3 = dashLine3;
    this.dashLine4 = dashLine4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawPointStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawPointStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_draw_point_style_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawPointStyleSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Same literal ID as the size picker's first cell, followed by item1 to item3. styleOption1
      // through styleOption4 keep that order.
      id = 2131428657;
      FrameLayout styleOption1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleOption1 == null) {
        break missingId;
      }

      id = R.id.item1;
      FrameLayout styleOption2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleOption2 == null) {
        break missingId;
      }

      id = R.id.item2;
      FrameLayout styleOption3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleOption3 == null) {
        break missingId;
      }

      id = R.id.item3;
      FrameLayout styleOption4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (styleOption4 == null) {
        break missingId;
      }

      // style0 to style3 must be DashLineHView instances. A view with one of these IDs but of
      // another type passes the lookup and then throws ClassCastException at the cast, not the
      // missing-view exception.
      id = R.id.style0;
      DashLineHView dashLine1 = (DashLineHView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine1 == null) {
        break missingId;
      }

      id = R.id.style1;
      DashLineHView dashLine2 = (DashLineHView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine2 == null) {
        break missingId;
      }

      id = R.id.style2;
      DashLineHView dashLine3 = (DashLineHView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine3 == null) {
        break missingId;
      }

      id = R.id.style3;
      DashLineHView dashLine4 = (DashLineHView) ViewBindings.findChildViewById(rootView, id);
      if (dashLine4 == null) {
        break missingId;
      }

      // Arguments are passed in constructor order: four cells, then four dash lines. Swapping two
      // would pair a field with the wrong view without any error, because the cells share one type
      // and the lines share another.
      return new LayoutDrawPointStyleSelectBinding((LinearLayout) rootView, styleOption1,
          styleOption2, styleOption3, styleOption4, dashLine1, dashLine2, dashLine3, dashLine4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
