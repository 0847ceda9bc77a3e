/*
 * Gathers eight required views of layout_futures_content_right_depth into one object with a
 * LinearLayout root, among them a DepthBidAskRatioProgress, two DepthView instances and a
 * BoldNumericalTextView. Callers either inflate through one of the two inflate methods or pass an
 * existing tree to bind. Both routes end in bind, which looks the ids up one after another and
 * either returns a full binding or throws, naming the first missing id. The fields are final and
 * set once, so a binding never changes which views it refers to.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.mvp.ui.widget.item.DepthView;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutFuturesContentRightDepthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final DepthBidAskRatioProgress bidAskRatioProgress;

  /**
   * depthViewFirst and depthViewSecond share one class and are told apart only by id. The first is
   * found by the lower of the two adjacent ids and is checked before the second.
   */
  @NonNull
  public final DepthView depthViewFirst;

  @NonNull
  public final DepthView depthViewSecond;

  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final ImageView imageView;

  /**
   * Typed as plain FrameLayout, so any FrameLayout subclass with the matching id also satisfies
   * bind.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BoldNumericalTextView numericalText;

  private LayoutFuturesContentRightDepthBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintContainer,
      @NonNull DepthBidAskRatioProgress bidAskRatioProgress, @NonNull DepthView depthViewFirst,
      @NonNull DepthView depthViewSecond, @NonNull UnderlineFontTextView underlineText,
      @NonNull ImageView imageView, @NonNull FrameLayout frameLayout,
      @NonNull BoldNumericalTextView numericalText) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.bidAskRatioProgress = bidAskRatioProgress;
    this.depthViewFirst = depthViewFirst;
    this.depthViewSecond = depthViewSecond;
    this.underlineText = underlineText;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.numericalText = numericalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesContentRightDepthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesContentRightDepthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create suitable layout parameters.
    // attachToRoot stays false, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.layout_futures_content_right_depth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A failing call stops at the first absent view and never looks at later ids. A layout missing
   * several views therefore reports them one run at a time.
   */
  @NonNull
  public static LayoutFuturesContentRightDepthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131427959;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = 2131428010;
      DepthBidAskRatioProgress bidAskRatioProgress = ViewBindings.findChildViewById(rootView, id);
      if (bidAskRatioProgress == null) {
        break missingId;
      }

      id = 2131428017;
      DepthView depthViewFirst = ViewBindings.findChildViewById(rootView, id);
      if (depthViewFirst == null) {
        break missingId;
      }

      id = 2131428018;
      DepthView depthViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (depthViewSecond == null) {
        break missingId;
      }

      id = 2131428219;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = 2131428886;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429112;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Last check, so this view's absence is reported only when all seven earlier views are
      // present.
      id = R.id.tv_cur_price;
      BoldNumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, matching the field and the return type
      // of getRoot.
      return new LayoutFuturesContentRightDepthBinding((LinearLayout) rootView, constraintContainer,
          bidAskRatioProgress, depthViewFirst, depthViewSecond, underlineText, imageView,
          frameLayout, numericalText);
    }
    // For instance, if the DepthView with id 2131428018 were absent, id would still hold
    // 2131428018 when the block is left, and getResourceName turns it into the resource's name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
