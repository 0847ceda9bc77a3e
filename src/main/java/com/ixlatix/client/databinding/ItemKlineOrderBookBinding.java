/*
 * Binds a layout whose views are inflated straight into a given parent. inflate adds them under
 * parent and then binds parent itself, so the binding's root is that container, not a view taken
 * from the layout. bind resolves two DepthProgressBar and four FontTextView children by id. It
 * throws a NullPointerException naming the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.view.DepthProgressBar;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemKlineOrderBookBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever was passed to bind; after inflate it is the parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DepthProgressBar progressFirst;

  @NonNull
  public final DepthProgressBar progressSecond;

  @NonNull
  public final FontTextView textFirst;

  @NonNull
  public final FontTextView textFourth;

  @NonNull
  public final FontTextView textSecond;

  @NonNull
  public final FontTextView textThird;

  private ItemKlineOrderBookBinding(@NonNull View rootView,
      @NonNull DepthProgressBar progressFirst, @NonNull DepthProgressBar progressSecond,
      @NonNull FontTextView textFirst, @NonNull FontTextView textFourth,
      @NonNull FontTextView textSecond, @NonNull FontTextView textThird) {
    this.rootView = rootView;
    this.progressFirst = progressFirst;
    this.progressSecond = progressSecond;
    this.textFirst = textFirst;
    this.textFourth = textFourth;
    this.textSecond = textSecond;
    this.textThird = textThird;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKlineOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the inflated views become its children and parent becomes the
    // root; null is rejected up front with a NullPointerException named parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why bind is then
    // called on parent rather than on a returned view.
    inflater.inflate(R.layout.item_kline_order_book, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemKlineOrderBookBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups search under rootView, so after inflate they find the children just added to
      // parent. The order from progressFirst to textThird decides which missing id is reported.
      id = R.id.progressFirst;
      DepthProgressBar progressFirst = ViewBindings.findChildViewById(rootView, id);
      if (progressFirst == null) {
        break missingId;
      }

      id = R.id.progressSecond;
      DepthProgressBar progressSecond = ViewBindings.findChildViewById(rootView, id);
      if (progressSecond == null) {
        break missingId;
      }

      id = R.id.textFirst;
      FontTextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = R.id.textFourth;
      FontTextView textFourth = ViewBindings.findChildViewById(rootView, id);
      if (textFourth == null) {
        break missingId;
      }

      id = R.id.textSecond;
      FontTextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = R.id.textThird;
      FontTextView textThird = ViewBindings.findChildViewById(rootView, id);
      if (textThird == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View type is accepted as the root.
      return new ItemKlineOrderBookBinding(rootView, progressFirst, progressSecond, textFirst,
          textFourth, textSecond, textThird);
    }
    // id holds the first id whose lookup returned null; getResourceName turns it into the name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
