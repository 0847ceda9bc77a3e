/*
 * Binds the layout_market_search_result layout, whose root is a ConstraintLayout, to typed fields.
 * inflate creates the tree, and bind finds two AppCompatImageViews, a nested ConstraintLayout,
 * three FontTextViews, a TagView and a NumericalTextView under it. If any of the eight views is
 * absent, bind stops at that lookup and throws with its resource name. Otherwise every field is
 * non-null and refers to a view inside the inflated tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class LayoutMarketSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final NumericalTextView numericalText;

  private LayoutMarketSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull ConstraintLayout container, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull TagView tagView, @NonNull FontTextView thirdText,
      @NonNull NumericalTextView numericalText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
    this.tagView = tagView;
    this.thirdText = thirdText;
    this.numericalText = numericalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, addView is called on
    // parent directly, so parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_market_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketSearchResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131428767;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428888;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131429164;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // symbol_view feeds firstText, tv_full_name feeds secondText, tv_futures_type feeds tagView
      // and tv_up_down_rate feeds numericalText; the other ids are raw numbers.
      id = R.id.symbol_view;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_futures_type;
      // findChildViewById is generic, so the TagView type comes from this assignment. A view of
      // another class at this id throws ClassCastException instead of breaking out.
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131431319;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.tv_up_down_rate;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast requires the root itself to be a
      // ConstraintLayout.
      return new LayoutMarketSearchResultBinding((ConstraintLayout) rootView, firstImage,
          secondImage, container, firstText, secondText, tagView, thirdText, numericalText);
    }
    // id keeps the value of the failed lookup, because each lookup writes id before searching and
    // later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
