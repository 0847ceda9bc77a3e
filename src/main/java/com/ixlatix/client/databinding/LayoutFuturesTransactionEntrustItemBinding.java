/*
 * Keeps direct references to the views of one futures entrust item so callers can fill them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves one separator, nine FuturesOrderInfoItemView rows and six FontTextView labels by
 * id, then hands all of them to the private constructor. An instance exists only after every
 * lookup has succeeded, so each public field is non-null. If any view is absent, bind throws
 * instead of returning a partial binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.FuturesOrderInfoItemView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * Instances never change after construction: every field is final and assigned once from the
 * references that bind found.
 */
public final class LayoutFuturesTransactionEntrustItemBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View separator;

    /**
     * The nine order-info rows are looked up as order_info_item1 through order_info_item9 in that
     * order; each must exist in the layout or bind fails.
     */
    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem1;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem2;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem3;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem4;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem5;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem6;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem7;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem8;

    @NonNull
    public final FuturesOrderInfoItemView orderInfoItem9;

    /**
     * The six labels map to font_text1 through font_text6 and are resolved after all nine
     * order-info rows.
     */
    @NonNull
    public final FontTextView fontText1;

    @NonNull
    public final FontTextView fontText2;

    @NonNull
    public final FontTextView fontText3;

    @NonNull
    public final FontTextView fontText4;

    @NonNull
    public final FontTextView fontText5;

    @NonNull
    public final FontTextView fontText6;

    /**
     * Private so that bind, after checking all sixteen lookups, is the only caller; the references
     * are stored as given without further checks.
     */
    private LayoutFuturesTransactionEntrustItemBinding(@NonNull ConstraintLayout rootView, @NonNull View separator, @NonNull FuturesOrderInfoItemView orderInfoItem1, @NonNull FuturesOrderInfoItemView orderInfoItem2, @NonNull FuturesOrderInfoItemView orderInfoItem3, @NonNull FuturesOrderInfoItemView orderInfoItem4, @NonNull FuturesOrderInfoItemView orderInfoItem5, @NonNull FuturesOrderInfoItemView orderInfoItem6, @NonNull FuturesOrderInfoItemView orderInfoItem7, @NonNull FuturesOrderInfoItemView orderInfoItem8, @NonNull FuturesOrderInfoItemView orderInfoItem9, @NonNull FontTextView fontText1, @NonNull FontTextView fontText2, @NonNull FontTextView fontText3, @NonNull FontTextView fontText4, @NonNull FontTextView fontText5, @NonNull FontTextView fontText6) {
      this.rootView = rootView;
      this.separator = separator;
      this.orderInfoItem1 = orderInfoItem1;
      this.orderInfoItem2 = orderInfoItem2;
      this.orderInfoItem3 = orderInfoItem3;
      this.orderInfoItem4 = orderInfoItem4;
      this.orderInfoItem5 = orderInfoItem5;
      this.orderInfoItem6 = orderInfoItem6;
      this.orderInfoItem7 = orderInfoItem7;
      this.orderInfoItem8 = orderInfoItem8;
      this.orderInfoItem9 = orderInfoItem9;
      this.fontText1 = fontText1;
      this.fontText2 = fontText2;
      this.fontText3 = fontText3;
      this.fontText4 = fontText4;
      this.fontText5 = fontText5;
      this.fontText6 = fontText6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static LayoutFuturesTransactionEntrustItemBinding inflate(
      @NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFuturesTransactionEntrustItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false so that the inflater returns the layout's own root rather
      // than parent; a non-null parent only supplies LayoutParams here.
      View root = inflater.inflate(R.layout.layout_futures_transaction_entrust_item, parent, false);
      // Attaching happens by hand after inflation, so passing true for attachToParent requires a
      // non-null parent for addView.
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  @NonNull
  public static LayoutFuturesTransactionEntrustItemBinding bind(@NonNull View rootView) {
      // id always holds the last id tried, so after a break it names the first view that could not
      // be found.
      int id;
      // Labelled block: each failed lookup breaks out past the return to the error path below, and
      // only when all sixteen lookups succeed does control reach the return.
      missingId: {
          id = R.id.separator;
          // findChildViewById searches beneath rootView and returns null when no view with this id
          // is present there.
          View separator = ViewBindings.findChildViewById(rootView, id);
          if (separator == null) {
              break missingId;
          }

          id = R.id.order_info_item1;
          FuturesOrderInfoItemView orderInfoItem1 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem1 == null) {
              break missingId;
          }

          id = R.id.order_info_item2;
          FuturesOrderInfoItemView orderInfoItem2 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem2 == null) {
              break missingId;
          }

          id = R.id.order_info_item3;
          FuturesOrderInfoItemView orderInfoItem3 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem3 == null) {
              break missingId;
          }

          id = R.id.order_info_item4;
          FuturesOrderInfoItemView orderInfoItem4 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem4 == null) {
              break missingId;
          }

          id = R.id.order_info_item5;
          FuturesOrderInfoItemView orderInfoItem5 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem5 == null) {
              break missingId;
          }

          id = R.id.order_info_item6;
          FuturesOrderInfoItemView orderInfoItem6 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem6 == null) {
              break missingId;
          }

          id = R.id.order_info_item7;
          FuturesOrderInfoItemView orderInfoItem7 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem7 == null) {
              break missingId;
          }

          id = R.id.order_info_item8;
          FuturesOrderInfoItemView orderInfoItem8 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem8 == null) {
              break missingId;
          }

          id = R.id.order_info_item9;
          FuturesOrderInfoItemView orderInfoItem9 = ViewBindings.findChildViewById(rootView, id);
          if (orderInfoItem9 == null) {
              break missingId;
          }

          id = R.id.font_text1;
          FontTextView fontText1 = ViewBindings.findChildViewById(rootView, id);
          if (fontText1 == null) {
              break missingId;
          }

          id = R.id.font_text2;
          FontTextView fontText2 = ViewBindings.findChildViewById(rootView, id);
          if (fontText2 == null) {
              break missingId;
          }

          id = R.id.font_text3;
          FontTextView fontText3 = ViewBindings.findChildViewById(rootView, id);
          if (fontText3 == null) {
              break missingId;
          }

          id = R.id.font_text4;
          FontTextView fontText4 = ViewBindings.findChildViewById(rootView, id);
          if (fontText4 == null) {
              break missingId;
          }

          id = R.id.font_text5;
          FontTextView fontText5 = ViewBindings.findChildViewById(rootView, id);
          if (fontText5 == null) {
              break missingId;
          }

          id = R.id.font_text6;
          FontTextView fontText6 = ViewBindings.findChildViewById(rootView, id);
          if (fontText6 == null) {
              break missingId;
          }

          // The cast requires the layout's root to be a ConstraintLayout; any other root type
          // throws ClassCastException at this point.
          return new LayoutFuturesTransactionEntrustItemBinding((ConstraintLayout) rootView, separator,
              orderInfoItem1, orderInfoItem2, orderInfoItem3, orderInfoItem4, orderInfoItem5,
              orderInfoItem6, orderInfoItem7, orderInfoItem8, orderInfoItem9, fontText1, fontText2,
              fontText3, fontText4, fontText5, fontText6);
      }
      // getResourceName turns the numeric id back into its full resource name, so a failure at
      // order_info_item4 reports that entry and not a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      // An unchecked exception, so callers need no try/catch; the message is the fixed prefix
      // followed by the resource name.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
