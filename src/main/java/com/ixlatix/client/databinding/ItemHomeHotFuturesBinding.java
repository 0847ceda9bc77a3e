/*
 * Holds direct references to the views of the item_home_hot_futures layout, so a caller can fill a
 * hot-futures row without searching the view tree again. Both inflate methods end in bind, and a
 * caller can also pass an already inflated root straight to bind. bind looks up fifteen child
 * views in a fixed order and throws a NullPointerException naming the first ID it cannot find. The
 * constructor is private and only bind calls it, after every lookup has succeeded, so every field
 * of a returned instance is non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ItemHomeHotFuturesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout primaryLayout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TagsContainer tagsContainer;

  /**
   * Filled from the view with ID tv_amt_value (see bind), not from an ID matching this field's
   * name.
   */
  @NonNull
  public final FontTextView nameText;

  /**
   * Filled from the view with ID tv_full_name.
   */
  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final TagView tagView;

  @NonNull
  public final NumericalTextView priceText;

  @NonNull
  public final NumericalTextView changeText;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final FontTextView subLabelText;

  /**
   * Private, so instances can only come from bind once all fifteen views have been found.
   */
  private ItemHomeHotFuturesBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout primaryLayout, @NonNull ConstraintLayout secondaryLayout,
      @NonNull Flow flow, @NonNull Guideline guideline, @NonNull ImageView imageView,
      @NonNull HorizontalScrollView scrollView, @NonNull TagsContainer tagsContainer,
      @NonNull FontTextView nameText, @NonNull FontTextView valueText,
      @NonNull TagView tagView, @NonNull NumericalTextView priceText,
      @NonNull NumericalTextView changeText, @NonNull FontTextView labelText,
      @NonNull FontTextView subLabelText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.primaryLayout = primaryLayout;
    this.secondaryLayout = secondaryLayout;
    this.flow = flow;
    this.guideline = guideline;
    this.imageView = imageView;
    this.scrollView = scrollView;
    this.tagsContainer = tagsContainer;
    this.nameText = nameText;
    this.valueText = valueText;
    this.tagView = tagView;
    this.priceText = priceText;
    this.changeText = changeText;
    this.labelText = labelText;
    this.subLabelText = subLabelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeHotFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeHotFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while always passing false lets the inflater build layout params for the
    // root from the parent's type without adding it; attaching, if asked for, happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_home_hot_futures, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child ID throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomeHotFuturesBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching and breaks out of this labelled block on
    // null, so after the block id holds exactly the ID that failed; reaching the return inside
    // means none failed.
    missingId: {
      id = 2131427538;
      // findChildViewById searches the root's children for the ID and returns null if none
      // matches; a view of another type under this ID throws ClassCastException here instead of
      // breaking out.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427855;
      ConstraintLayout primaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (primaryLayout == null) {
        break missingId;
      }

      id = 2131427856;
      ConstraintLayout secondaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLayout == null) {
        break missingId;
      }

      id = 2131428301;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = 2131428450;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428947;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scroll_tags_layout;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      TagsContainer tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      // Example: if the layout lacks tv_amt_value, the break leaves id equal to R.id.tv_amt_value
      // and the exception message ends with that resource's name.
      id = R.id.tv_amt_value;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_full_name;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_future_type;
      TagView tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = 2131431069;
      NumericalTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131431319;
      NumericalTextView changeText = ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = 2131431327;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_symbol_name;
      FontTextView subLabelText = ViewBindings.findChildViewById(rootView, id);
      if (subLabelText == null) {
        break missingId;
      }

      // The top view of the layout must be a ConstraintLayout; any other type throws
      // ClassCastException here, even though all lookups succeeded.
      return new ItemHomeHotFuturesBinding((ConstraintLayout) rootView, barrier, primaryLayout,
          secondaryLayout, flow, guideline, imageView, scrollView, tagsContainer, nameText,
          valueText, tagView, priceText, changeText, labelText, subLabelText);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // itself throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
