/*
 * Gives typed access to the twelve child views of the draw-point tool layout: a container, seven
 * image views, two inner layouts, a divider and a dash line. inflate puts the layout's views
 * straight into a caller-supplied parent and then binds that parent, so getRoot returns the parent
 * itself rather than a fresh view. bind looks up each id in a fixed order and builds an instance
 * only when all twelve are found; otherwise it throws a NullPointerException naming the first
 * missing id. Every field is final and set once by the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.DashLineHView;

public final class LayoutDrawPointToolsBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflate this is the caller's parent, which may also
   * contain views that did not come from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final AppCompatImageView imageViewOne;

  @NonNull
  public final AppCompatImageView imageViewTwo;

  @NonNull
  public final AppCompatImageView imageViewThree;

  @NonNull
  public final AppCompatImageView imageViewFour;

  @NonNull
  public final AppCompatImageView imageViewFive;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView imageViewSix;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final DashLineHView dashLine;

  @NonNull
  public final AppCompatImageView imageViewSeven;

  /**
   * Private so that bind is the only way to build an instance, and bind passes only views that
   * passed their null check, so each public field is non-null.
   */
  private LayoutDrawPointToolsBinding(@NonNull View rootView, @NonNull LinearLayout layoutContainer,
      @NonNull AppCompatImageView imageViewOne, @NonNull AppCompatImageView imageViewTwo,
      @NonNull AppCompatImageView imageViewThree, @NonNull AppCompatImageView imageViewFour,
      @NonNull AppCompatImageView imageViewFive, @NonNull LinearLayout layoutSecond,
      @NonNull View dividerView, @NonNull AppCompatImageView imageViewSix,
      @NonNull LinearLayout layoutThird, @NonNull DashLineHView dashLine,
      @NonNull AppCompatImageView imageViewSeven) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.imageViewOne = imageViewOne;
    this.imageViewTwo = imageViewTwo;
    this.imageViewThree = imageViewThree;
    this.imageViewFour = imageViewFour;
    this.imageViewFive = imageViewFive;
    this.layoutSecond = layoutSecond;
    this.dividerView = dividerView;
    this.imageViewSix = imageViewSix;
    this.layoutThird = layoutThird;
    this.dashLine = dashLine;
    this.imageViewSeven = imageViewSeven;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Offers no attachToParent choice: because parent is non-null, the two-argument
   * LayoutInflater.inflate always attaches the layout's views to it.
   */
  @NonNull
  public static LayoutDrawPointToolsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this check fails fast with the message parent
    // before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_draw_point_tools, parent);
    // Binds parent, not a separate root, because the inflated views now live under parent; the
    // two-argument inflate returns parent here anyway.
    return bind(parent);
  }

  @NonNull
  public static LayoutDrawPointToolsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets any failed lookup skip the return below and fall through to the
    // exception; only the path where all twelve lookups succeed returns.
    missingId: {
      id = R.id.layout_container;
      // findChildViewById searches the views under rootView for the id and returns null when none
      // matches, which is what each check below tests.
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.image_view_one;
      AppCompatImageView imageViewOne = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOne == null) {
        break missingId;
      }

      id = R.id.image_view_two;
      AppCompatImageView imageViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewTwo == null) {
        break missingId;
      }

      id = R.id.image_view_three;
      AppCompatImageView imageViewThree = ViewBindings.findChildViewById(rootView, id);
      if (imageViewThree == null) {
        break missingId;
      }

      id = R.id.image_view_four;
      AppCompatImageView imageViewFour = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFour == null) {
        break missingId;
      }

      id = R.id.image_view_five;
      AppCompatImageView imageViewFive = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFive == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.image_view_six;
      AppCompatImageView imageViewSix = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSix == null) {
        break missingId;
      }

      id = R.id.layout_third;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.dash_line;
      DashLineHView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.image_view_seven;
      AppCompatImageView imageViewSeven = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSeven == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; several share the type AppCompatImageView,
      // so swapping two would still compile but put the wrong views in those fields.
      return new LayoutDrawPointToolsBinding(rootView, layoutContainer, imageViewOne, imageViewTwo,
          imageViewThree, imageViewFour, imageViewFive, layoutSecond, dividerView, imageViewSix,
          layoutThird, dashLine, imageViewSeven);
    }
    // id still holds the lookup that failed. getResourceName gives "package:type/name", e.g.
    // "com.ixlatix.client:id/layout_container".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets an instance with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
