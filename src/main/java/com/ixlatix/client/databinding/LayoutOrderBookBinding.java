/*
 * Wraps a layout whose root view is itself an OrderBookView, so there are no child lookups and
 * both getRoot and orderBook return that one object. Both inflate overloads end in bind, and bind
 * can also be called directly on a view inflated elsewhere.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.mvvm.kline.view.OrderBookView;

public final class LayoutOrderBookBinding implements ViewBinding {
  @NonNull
  private final OrderBookView rootView;

  @NonNull
  public final OrderBookView orderBook;

  private LayoutOrderBookBinding(@NonNull OrderBookView rootView,
      @NonNull OrderBookView orderBook) {
    this.rootView = rootView;
    this.orderBook = orderBook;
  }

  @Override
  @NonNull
  public OrderBookView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets parent supply layout params while returning the new view rather than
    // parent; attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.layout_order_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBookBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    OrderBookView orderBook = (OrderBookView) rootView;

    return new LayoutOrderBookBinding((OrderBookView) rootView, orderBook);
  }
}
