/*
 * Gives typed access to the views of the dialog_futures_trade_order_book layout, rooted in a
 * LinearLayout. The fields hold a DepthBidAskRatioProgress, a RecyclerView, one
 * UnderlineFontTextView and four FontTextView views. The inflate overloads build the tree and call
 * bind, which checks seven ids in a fixed order. It returns the filled binding, or throws a
 * NullPointerException if any child is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.item.DepthBidAskRatioProgress;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class DialogFuturesTradeOrderBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DepthBidAskRatioProgress progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView firstText;

  /**
   * Bound to tv_fair_price under the UnderlineFontTextView type; a view of an unrelated class at
   * that id makes bind throw ClassCastException on assignment.
   */
  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  /**
   * Private, so every instance comes from bind with all seven views already checked for null.
   */
  private DialogFuturesTradeOrderBookBinding(@NonNull LinearLayout rootView,
      @NonNull DepthBidAskRatioProgress progress, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView firstText, @NonNull UnderlineFontTextView underlineText,
      @NonNull FontTextView secondText, @NonNull FontTextView thirdText,
      @NonNull FontTextView fourthText) {
    this.rootView = rootView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.underlineText = underlineText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesTradeOrderBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesTradeOrderBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, while a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.dialog_futures_trade_order_book, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesTradeOrderBookBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // A break jumps past the return to the error report below. For example, if tv_gear_selector is
    // absent, the fair-price lookup has already passed and id is left at R.id.tv_gear_selector.
    missingId: {
      id = 2131428010;
      DepthBidAskRatioProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rv_order_book;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_buy_title;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_fair_price;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.tv_gear_selector;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131431109;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131431451;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new DialogFuturesTradeOrderBookBinding((LinearLayout) rootView, progress, recyclerView,
          firstText, underlineText, secondText, thirdText, fourthText);
    }
    // getResourceName resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
