/*
 * Provides typed references to the views of a symbol layout: a TagView and two FontTextViews under
 * a ConstraintLayout root. inflate creates the tree, adds it to a parent only when attachToParent
 * is true, and then calls bind. bind can also be used on a view tree created elsewhere. The
 * lookups run in the order tag_futures, tv_currency, tv_market, and the first one missing stops
 * the binding with a NullPointerException naming that ID.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ViewSymbolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TagView tagFutures;

  @NonNull
  public final FontTextView tvCurrency;

  @NonNull
  public final FontTextView tvMarket;

  private ViewSymbolBinding(@NonNull ConstraintLayout rootView, @NonNull TagView tagFutures,
      @NonNull FontTextView tvCurrency, @NonNull FontTextView tvMarket) {
    this.rootView = rootView;
    this.tagFutures = tagFutures;
    this.tvCurrency = tvCurrency;
    this.tvMarket = tvMarket;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSymbolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSymbolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout rather than parent because attachToRoot is false.
    // Parent, if given, still supplies layout params.
    View root = inflater.inflate(R.layout.view_symbol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSymbolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this block by break skips the return and leads to the error below, with id holding
    // the ID that was not found.
    missingId: {
      id = R.id.tag_futures;
      TagView tagFutures = ViewBindings.findChildViewById(rootView, id);
      if (tagFutures == null) {
        break missingId;
      }

      id = R.id.tv_currency;
      FontTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tv_market;
      FontTextView tvMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvMarket == null) {
        break missingId;
      }

      // All three children are non-null here. The root cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ViewSymbolBinding((ConstraintLayout) rootView, tagFutures, tvCurrency, tvMarket);
    }
    // Converts the failed ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
