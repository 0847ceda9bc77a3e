/*
 * Binds the item_transfer_history layout, whose root is a LinearLayout, to seven typed child
 * views. The inflate overloads inflate the layout and pass its root to bind. bind checks each id
 * in order and throws naming the first view it cannot find; otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;

public final class ItemTransferHistoryBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot. Unlike the child fields, it is never looked up by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView amountText;

  /**
   * Bound to the num id, not to a name matching the field.
   */
  @NonNull
  public final NumericalTextView numericalText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded.
   */
  private ItemTransferHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull ImageView iconView, @NonNull TextView dateText, @NonNull TextView amountText,
      @NonNull NumericalTextView numericalText, @NonNull TextView statusText,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.dateText = dateText;
    this.amountText = amountText;
    this.numericalText = numericalText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root, not the parent, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.item_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTransferHistoryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking.
    missingId: {
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.num;
      NumericalTextView numericalText = ViewBindings.findChildViewById(rootView, id);
      if (numericalText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The only cast of the root happens here, so a root that is not a LinearLayout fails with
      // ClassCastException only after all seven lookups succeed.
      return new ItemTransferHistoryBinding((LinearLayout) rootView, titleText, iconView, dateText,
          amountText, numericalText, statusText, timeText);
    }
    // Turns the numeric id into its resource name, for example one ending in id/statusText, so the
    // error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
