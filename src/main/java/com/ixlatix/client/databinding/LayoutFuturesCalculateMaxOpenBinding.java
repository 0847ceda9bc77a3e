/*
 * Binds the max open calculator layout into a parent supplied by the caller, which serves as the
 * root. inflate adds the layout's views to that parent and bind searches it for two
 * NumberInputViews and six text views. A missing view stops bind with a NullPointerException
 * naming its id, and callers read the public final fields once it returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

public final class LayoutFuturesCalculateMaxOpenBinding implements ViewBinding {
  /**
   * Holds the parent or bound view itself, typed View and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final NumberInputView numberInputView1;

  @NonNull
  public final NumberInputView numberInputView2;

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

  @NonNull
  public final TextView textView6;

  /**
   * The parameters run in the same order as the fields, which is the order bind looks them up.
   */
  private LayoutFuturesCalculateMaxOpenBinding(@NonNull View rootView,
      @NonNull NumberInputView numberInputView1, @NonNull NumberInputView numberInputView2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.numberInputView1 = numberInputView1;
    this.numberInputView2 = numberInputView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFuturesCalculateMaxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This explicit check fails fast with the message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this two-argument inflate attaches the layout's views directly into
    // parent.
    inflater.inflate(R.layout.layout_futures_calculate_max_open, parent);
    // Binding the parent means lookups cover all of its descendants, not just the views added by
    // this inflation.
    return bind(parent);
  }

  @NonNull
  public static LayoutFuturesCalculateMaxOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return, so the throw names the first id that was not found.
    missingId: {
      id = 2131428604;
      NumberInputView numberInputView1 = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView1 == null) {
        break missingId;
      }

      id = 2131428615;
      NumberInputView numberInputView2 = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView2 == null) {
        break missingId;
      }

      // These two result ids also appear in the entry price calculator binding, so both layouts
      // place views under the same names.
      id = R.id.tv_calculator_result;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_calculator_result_tips;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The four lookups from here on use consecutive numeric ids and fill textView3 to textView6
      // in that order.
      id = 2131431188;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = 2131431189;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = 2131431190;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = 2131431191;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View containing all eight ids is accepted.
      return new LayoutFuturesCalculateMaxOpenBinding(rootView, numberInputView1, numberInputView2,
          textView1, textView2, textView3, textView4, textView5, textView6);
    }
    // A missing id turns into a message like "Missing required view with ID:
    // <package>:id/tv_calculator_result".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
