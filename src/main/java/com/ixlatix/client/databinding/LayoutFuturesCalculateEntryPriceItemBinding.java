/*
 * Binds a row layout, R.layout.layout_futures_calculate_entry_price_item, with a LinearLayout
 * root, two NumberInputViews and an image view. Either inflate overload creates the root and
 * passes it to bind, which finds the three children in order and builds the instance only when all
 * are present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

public final class LayoutFuturesCalculateEntryPriceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final NumberInputView numberInputView1;

  @NonNull
  public final NumberInputView numberInputView2;

  /**
   * The parameters run in lookup order, which differs from the field declaration order, where
   * imageView comes first.
   */
  private LayoutFuturesCalculateEntryPriceItemBinding(@NonNull LinearLayout rootView,
      @NonNull NumberInputView numberInputView1, @NonNull NumberInputView numberInputView2,
      @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.numberInputView1 = numberInputView1;
    this.numberInputView2 = numberInputView2;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesCalculateEntryPriceItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent and false leaves the row unattached, with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesCalculateEntryPriceItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the row's own LinearLayout; the parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_futures_calculate_entry_price_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFuturesCalculateEntryPriceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return, so the throw reports whichever of the three ids was not found.
    missingId: {
      id = 2131428620;
      NumberInputView numberInputView1 = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView1 == null) {
        break missingId;
      }

      id = 2131428623;
      NumberInputView numberInputView2 = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView2 == null) {
        break missingId;
      }

      id = 2131428785;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed, so a non-LinearLayout root throws
      // ClassCastException only when every child exists.
      return new LayoutFuturesCalculateEntryPriceItemBinding((LinearLayout) rootView,
          numberInputView1, numberInputView2, imageView);
    }
    // The id of the failed lookup is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
