/*
 * Binds the exchange detail layout: a ConstraintLayout root holding a toolbar, a RecyclerView, an
 * amount text, a numeric price view, five detail labels and a divider. bind finds the ten children
 * in a fixed order and returns the binding once all exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find. inflate inflates the layout
 * unattached, optionally adds it to a parent, and then calls bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityExchangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * Only the RecyclerView itself is bound; this binding sets neither its adapter nor its layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView amountText;

  /**
   * Typed as NumericalTextView, so the view with id price_text must be that class or a subclass
   * for the assignment in bind to hold.
   */
  @NonNull
  public final NumericalTextView priceText;

  @NonNull
  public final TextView detailLabelOne;

  @NonNull
  public final TextView detailLabelTwo;

  @NonNull
  public final TextView detailLabelThree;

  @NonNull
  public final TextView detailLabelFour;

  @NonNull
  public final TextView detailLabelFive;

  /**
   * Bound from R.id.detail_divider, so the field name and the layout id differ; look for
   * detail_divider in the layout, not divider.
   */
  @NonNull
  public final View divider;

  /**
   * Private; instances exist only through bind, which ensures every field is non-null.
   */
  private ActivityExchangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView,
      @NonNull FontTextView amountText, @NonNull NumericalTextView priceText,
      @NonNull TextView detailLabelOne, @NonNull TextView detailLabelTwo,
      @NonNull TextView detailLabelThree, @NonNull TextView detailLabelFour,
      @NonNull TextView detailLabelFive, @NonNull View divider) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.amountText = amountText;
    this.priceText = priceText;
    this.detailLabelOne = detailLabelOne;
    this.detailLabelTwo = detailLabelTwo;
    this.detailLabelThree = detailLabelThree;
    this.detailLabelFour = detailLabelFour;
    this.detailLabelFive = detailLabelFive;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_exchange_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangeDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break from any lookup skips the constructor call and lands on the error; the order below
    // is the order of reporting.
    missingId: {
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.amount_text;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Example: if toolbar, recycler_view and amount_text are found but price_text is missing, id
      // is R.id.price_text at the break and the message names it.
      id = R.id.price_text;
      NumericalTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.detail_label_one;
      TextView detailLabelOne = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelOne == null) {
        break missingId;
      }

      id = R.id.detail_label_two;
      TextView detailLabelTwo = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelTwo == null) {
        break missingId;
      }

      id = R.id.detail_label_three;
      TextView detailLabelThree = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelThree == null) {
        break missingId;
      }

      id = R.id.detail_label_four;
      TextView detailLabelFour = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelFour == null) {
        break missingId;
      }

      id = R.id.detail_label_five;
      TextView detailLabelFive = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelFive == null) {
        break missingId;
      }

      // Last check; a missing divider is reported only when all nine earlier views are present.
      id = R.id.detail_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityExchangeDetailBinding((ConstraintLayout) rootView, toolbar, recyclerView,
          amountText, priceText, detailLabelOne, detailLabelTwo, detailLabelThree, detailLabelFour, 
          detailLabelFive, divider);
    }
    // getResourceName yields the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
