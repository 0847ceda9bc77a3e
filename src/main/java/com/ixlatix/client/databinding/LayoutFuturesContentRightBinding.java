/*
 * Binds nine required child views of layout_futures_content_right, seven FontTextView and two
 * UnderlineFontTextView, to public final fields next to a LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind, and bind can also be called on a tree
 * inflated elsewhere. bind looks the ids up in a fixed sequence and calls the private constructor
 * only when all nine are found. Otherwise it throws, so every field of a built binding is
 * non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class LayoutFuturesContentRightBinding implements ViewBinding {
  /**
   * Reached only through getRoot. bind casts the tree's root to LinearLayout, so a root of any
   * other class throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineFontTextView underlineTextFirst;

  @NonNull
  public final FontTextView fontTextFirst;

  @NonNull
  public final FontTextView fontTextSecond;

  @NonNull
  public final FontTextView fontTextThird;

  @NonNull
  public final FontTextView fontTextFourth;

  @NonNull
  public final FontTextView fontTextFifth;

  @NonNull
  public final UnderlineFontTextView underlineTextSecond;

  @NonNull
  public final FontTextView fontTextSixth;

  @NonNull
  public final FontTextView fontTextSeventh;

  /**
   * Copies the references without any checks, which is why only bind calls it.
   */
  private LayoutFuturesContentRightBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineFontTextView underlineTextFirst, @NonNull FontTextView fontTextFirst,
      @NonNull FontTextView fontTextSecond, @NonNull FontTextView fontTextThird,
      @NonNull FontTextView fontTextFourth, @NonNull FontTextView fontTextFifth,
      @NonNull UnderlineFontTextView underlineTextSecond, @NonNull FontTextView fontTextSixth,
      @NonNull FontTextView fontTextSeventh) {
    this.rootView = rootView;
    this.underlineTextFirst = underlineTextFirst;
    this.fontTextFirst = fontTextFirst;
    this.fontTextSecond = fontTextSecond;
    this.fontTextThird = fontTextThird;
    this.fontTextFourth = fontTextFourth;
    this.fontTextFifth = fontTextFifth;
    this.underlineTextSecond = underlineTextSecond;
    this.fontTextSixth = fontTextSixth;
    this.fontTextSeventh = fontTextSeventh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached to anything.
   */
  @NonNull
  public static LayoutFuturesContentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesContentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever the flag says. The parent only lets the inflater build
    // matching layout parameters, so the returned view is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_futures_content_right, parent, false);
    // When attachment is requested, it happens here by addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The declared type of each local fixes the class the found view is cast to. A view with the
   * right id but an incompatible class therefore throws ClassCastException instead of reaching the
   * break.
   */
  @NonNull
  public static LayoutFuturesContentRightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This id is checked first, so when this view and later ones are all absent, only this id is
      // reported.
      id = 2131428585;
      UnderlineFontTextView underlineTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      FontTextView fontTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFirst == null) {
        break missingId;
      }

      id = R.id.tv_depth_amount_title;
      FontTextView fontTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_depth_price_title;
      FontTextView fontTextThird = ViewBindings.findChildViewById(rootView, id);
      if (fontTextThird == null) {
        break missingId;
      }

      id = R.id.tv_funding_countdown;
      FontTextView fontTextFourth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFourth == null) {
        break missingId;
      }

      id = R.id.tv_funding_rate;
      FontTextView fontTextFifth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextFifth == null) {
        break missingId;
      }

      id = R.id.tv_funding_rate_title;
      UnderlineFontTextView underlineTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (underlineTextSecond == null) {
        break missingId;
      }

      id = R.id.tv_funding_slash;
      FontTextView fontTextSixth = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSixth == null) {
        break missingId;
      }

      id = 2131431335;
      FontTextView fontTextSeventh = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSeventh == null) {
        break missingId;
      }

      return new LayoutFuturesContentRightBinding((LinearLayout) rootView, underlineTextFirst,
          fontTextFirst, fontTextSecond, fontTextThird, fontTextFourth, fontTextFifth,
          underlineTextSecond, fontTextSixth, fontTextSeventh);
    }
    // For example, if tv_funding_rate is absent, the five earlier checks pass and id still equals
    // R.id.tv_funding_rate, so its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
