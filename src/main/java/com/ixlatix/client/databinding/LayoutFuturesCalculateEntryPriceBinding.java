/*
 * Binds the entry price calculator layout into a parent supplied by the caller, and the binding
 * has no root of its own. inflate adds the layout's views straight into that parent, then bind
 * searches the parent, so getRoot returns the parent and the bound views sit among its other
 * children. bind needs ten views, and a missing one makes it throw a NullPointerException naming
 * that id. Callers use the public final fields once bind returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutFuturesCalculateEntryPriceBinding implements ViewBinding {
  /**
   * Holds the parent given to inflate, or whatever view bind received. It is typed View and never
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView fontTextView1;

  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private LayoutFuturesCalculateEntryPriceBinding(@NonNull View rootView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull FontTextView fontTextView1, @NonNull FontTextView fontTextView2) {
    this.rootView = rootView;
    this.fontTextView1 = fontTextView1;
    this.fontTextView2 = fontTextView2;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists, because the layout's views need a container to live in.
   */
  @NonNull
  public static LayoutFuturesCalculateEntryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check makes a null parent fail with the message "parent" before anything is
    // inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the views to parent. The returned view
    // is ignored because bind works on parent.
    inflater.inflate(R.layout.layout_futures_calculate_entry_price, parent);
    // Lookups cover every descendant of parent, including views that were there before this
    // inflation.
    return bind(parent);
  }

  /**
   * rootView is kept as given, with no cast, so any View containing all ten ids is accepted.
   */
  @NonNull
  public static LayoutFuturesCalculateEntryPriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw, with id still naming the failed lookup.
    missingId: {
      id = 2131428727;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429027;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // The RecyclerView is bound here but gets no adapter or layout manager.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_add_position;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_avg_price_value;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_result;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_result_tips;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131431251;
      FontTextView fontTextView1 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView1 == null) {
        break missingId;
      }

      id = 2131431346;
      FontTextView fontTextView2 = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView2 == null) {
        break missingId;
      }

      // rootView is passed through uncast, matching the View-typed field.
      return new LayoutFuturesCalculateEntryPriceBinding(rootView, imageView, linearLayout,
          recyclerView, textView1, textView2, textView3, textView4, textView5, fontTextView1,
          fontTextView2);
    }
    // A missing id becomes a message like "Missing required view with ID:
    // <package>:id/tv_avg_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
