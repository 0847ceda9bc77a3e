/*
 * Binds a market row layout, inflated by a numeric layout ID, with a ConstraintLayout root and
 * twelve required children: positioning helpers, images, text views, a TagsContainer and a
 * TagView. bind resolves them one at a time in field order and throws a NullPointerException
 * naming the first absent ID, so a returned binding holds no nulls. Both inflate overloads end in
 * bind, and the binding's only state is its final fields, which point into that view tree.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ItemMarketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier and Guideline are ConstraintLayout helpers that other children can be constrained to;
   * they are bound like any other child and must be present.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final AppCompatImageView chevron;

  @NonNull
  public final FontTextView symbolText;

  /**
   * Views under this ID and the usdtTag ID must be of these exact classes or subclasses, or the
   * assignments in bind throw ClassCastException.
   */
  @NonNull
  public final TagsContainer tagsContainer;

  @NonNull
  public final FontTextView title;

  @NonNull
  public final TagView usdtTag;

  @NonNull
  public final FontTextView priceChangePercent;

  @NonNull
  public final FontTextView priceChange;

  @NonNull
  public final FontTextView usdtValue;

  @NonNull
  public final FontTextView secondaryText;

  /**
   * Private: instances come only from bind, after all twelve lookups have succeeded.
   */
  private ItemMarketBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Guideline guideline, @NonNull ImageView flag, @NonNull AppCompatImageView chevron,
      @NonNull FontTextView symbolText, @NonNull TagsContainer tagsContainer,
      @NonNull FontTextView title, @NonNull TagView usdtTag,
      @NonNull FontTextView priceChangePercent, @NonNull FontTextView priceChange,
      @NonNull FontTextView usdtValue, @NonNull FontTextView secondaryText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.guideline = guideline;
    this.flag = flag;
    this.chevron = chevron;
    this.symbolText = symbolText;
    this.tagsContainer = tagsContainer;
    this.title = title;
    this.usdtTag = usdtTag;
    this.priceChangePercent = priceChangePercent;
    this.priceChange = priceChange;
    this.usdtValue = usdtValue;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is given as a raw integer ID. attachToRoot is false so parent only supplies
    // layout params; the addView below runs when attachToParent is true and then needs a non-null
    // parent.
    View root = inflater.inflate(2131624465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the first missing view.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first miss; if flag and title were both absent,
      // the message would name the flag ID, because the break after flag skips the title check.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // From here the IDs are bare integers; they only become readable names in the error message
      // through getResourceName.
      id = 2131428469;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = 2131428768;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = 2131428888;
      AppCompatImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = 2131430310;
      FontTextView symbolText = ViewBindings.findChildViewById(rootView, id);
      if (symbolText == null) {
        break missingId;
      }

      id = 2131430382;
      TagsContainer tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = 2131430817;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131431012;
      TagView usdtTag = ViewBindings.findChildViewById(rootView, id);
      if (usdtTag == null) {
        break missingId;
      }

      // The class a lookup expects comes from its assignment target; a view of another class under
      // this ID throws ClassCastException rather than the missing-view error.
      id = 2131431319;
      FontTextView priceChangePercent = ViewBindings.findChildViewById(rootView, id);
      if (priceChangePercent == null) {
        break missingId;
      }

      id = 2131431323;
      FontTextView priceChange = ViewBindings.findChildViewById(rootView, id);
      if (priceChange == null) {
        break missingId;
      }

      id = 2131431493;
      FontTextView usdtValue = ViewBindings.findChildViewById(rootView, id);
      if (usdtValue == null) {
        break missingId;
      }

      id = 2131431675;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root class throws ClassCastException
      // even after every child was found.
      return new ItemMarketBinding((ConstraintLayout) rootView, barrier, guideline, flag, chevron,
          symbolText, tagsContainer, title, usdtTag, priceChangePercent, priceChange, usdtValue,
          secondaryText);
    }
    // Reached only through a break, so id is the failing ID; getResourceName throws
    // Resources.NotFoundException if the resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
