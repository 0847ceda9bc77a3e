/*
 * Binds the card type pop window item layout, a LinearLayout root with one text view, to typed
 * fields so callers skip repeated id lookups. Both inflate overloads build the view and hand it to
 * bind, and bind can also wrap a view inflated elsewhere.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

/**
 * <p>Item layout of the card type selection pop window.</p>
 * <p>This layout contains only one {@link TextView} : <b>cardTypeText</b>
 */
public final class ItemPopWindowSelectCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardTypeText;

  private ItemPopWindowSelectCardTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cardTypeText) {
    this.rootView = rootView;
    this.cardTypeText = cardTypeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopWindowSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopWindowSelectCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachment off so the inflater can build layout params from it.
    // The view is added by hand only on request, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_pop_window_select_card_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopWindowSelectCardTypeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still set, which skips the return and
    // reaches the throw below.
    missingId: {
      id = R.id.card_type_text;
      TextView cardTypeText = ViewBindings.findChildViewById(rootView, id);
      if (cardTypeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new ItemPopWindowSelectCardTypeBinding((LinearLayout) rootView, cardTypeText);
    }
    // getResourceName turns the numeric id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
