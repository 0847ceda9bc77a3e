/*
 * Binds a size picker: four FrameLayout option cells and four plain View indicators under a
 * LinearLayout root. bind looks up the four cells first and then the four indicators, and the
 * first missing one ends the lookup with a NullPointerException naming it. Cell n and indicator n
 * are separate fields. Nothing here links them, except that both are matched by position in the
 * lookup order.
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

public final class LayoutDrawPointSizeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sizeOption1;

  @NonNull
  public final FrameLayout sizeOption2;

  @NonNull
  public final FrameLayout sizeOption3;

  @NonNull
  public final FrameLayout sizeOption4;

  @NonNull
  public final View sizeIndicator1;

  @NonNull
  public final View sizeIndicator2;

  @NonNull
  public final View sizeIndicator3;

  @NonNull
  public final View sizeIndicator4;

  private LayoutDrawPointSizeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sizeOption1, @NonNull FrameLayout sizeOption2,
      @NonNull FrameLayout sizeOption3, @NonNull FrameLayout sizeOption4,
      @NonNull View sizeIndicator1, @NonNull View sizeIndicator2, @NonNull View sizeIndicator3,
      @NonNull View sizeIndicator4) {
    this.rootView = rootView;
    this.sizeOption1 = sizeOption1;
    this.sizeOption2 = sizeOption2;
    this.sizeOption3 = sizeOption3;
    this.sizeOption4 = sizeOption4;
    this.sizeIndicator1 = sizeIndicator1;
    this.sizeIndicator2 = sizeIndicator2;
    this.sizeIndicator3 = sizeIndicator3;
    this.sizeIndicator4 = sizeIndicator4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawPointSizeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawPointSizeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_draw_point_size_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawPointSizeSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first cell uses a numeric literal ID, while the other three use R.id.item1 to item3.
      // sizeOption1 through sizeOption4 therefore map to the literal, item1, item2 and item3.
      id = 2131428657;
      FrameLayout sizeOption1 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeOption1 == null) {
        break missingId;
      }

      id = R.id.item1;
      FrameLayout sizeOption2 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeOption2 == null) {
        break missingId;
      }

      id = R.id.item2;
      FrameLayout sizeOption3 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeOption3 == null) {
        break missingId;
      }

      id = R.id.item3;
      FrameLayout sizeOption4 = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sizeOption4 == null) {
        break missingId;
      }

      // Indicators are kept as plain View with no cast, so any view type under size0 to size3 is
      // accepted. In contrast, a cell that is not a FrameLayout throws ClassCastException.
      id = R.id.size0;
      View sizeIndicator1 = ViewBindings.findChildViewById(rootView, id);
      if (sizeIndicator1 == null) {
        break missingId;
      }

      id = R.id.size1;
      View sizeIndicator2 = ViewBindings.findChildViewById(rootView, id);
      if (sizeIndicator2 == null) {
        break missingId;
      }

      id = R.id.size2;
      View sizeIndicator3 = ViewBindings.findChildViewById(rootView, id);
      if (sizeIndicator3 == null) {
        break missingId;
      }

      id = R.id.size3;
      View sizeIndicator4 = ViewBindings.findChildViewById(rootView, id);
      if (sizeIndicator4 == null) {
        break missingId;
      }

      // Because every lookup above breaks on null, the binding is only built with all eight
      // children present. The root cast to LinearLayout is the last check that can fail.
      return new LayoutDrawPointSizeSelectBinding((LinearLayout) rootView, sizeOption1, sizeOption2,
          sizeOption3, sizeOption4, sizeIndicator1, sizeIndicator2, sizeIndicator3, sizeIndicator4);
    }
    // id holds whichever of the eight IDs was tried last. For example, if size2 is absent, the
    // message names size2's resource, even when size3 would also be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
