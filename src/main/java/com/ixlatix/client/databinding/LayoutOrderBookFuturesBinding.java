/*
 * Wraps a layout whose root view is itself a FuturesOrderBookView, so bind does no child lookups
 * and the root and futuresOrderBook fields hold the same object. The one-argument inflate
 * delegates with no parent, and both overloads finish in bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.mvvm.kline.view.FuturesOrderBookView;

public final class LayoutOrderBookFuturesBinding implements ViewBinding {
  @NonNull
  private final FuturesOrderBookView rootView;

  @NonNull
  public final FuturesOrderBookView futuresOrderBook;

  private LayoutOrderBookFuturesBinding(@NonNull FuturesOrderBookView rootView,
      @NonNull FuturesOrderBookView futuresOrderBook) {
    this.rootView = rootView;
    this.futuresOrderBook = futuresOrderBook;
  }

  @Override
  @NonNull
  public FuturesOrderBookView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderBookFuturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderBookFuturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the new root while parent still shapes its
    // layout params; the later addView attaches it only when asked.
    View root = inflater.inflate(R.layout.layout_order_book_futures, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderBookFuturesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type makes this cast throw ClassCastException.
    FuturesOrderBookView futuresOrderBook = (FuturesOrderBookView) rootView;

    return new LayoutOrderBookFuturesBinding((FuturesOrderBookView) rootView, futuresOrderBook);
  }
}
