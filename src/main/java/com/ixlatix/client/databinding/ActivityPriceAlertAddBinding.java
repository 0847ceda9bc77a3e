/*
 * Binds the activity_price_alert_add layout, rooted at a LinearLayout, to a button, a number
 * input, a toolbar, three text views and a nested binding for an included symbol item. inflate
 * creates the layout and passes its root to bind. bind looks each id up in order and hands the
 * included item to ItemPriceNotificationSymbolBinding.bind. It then either constructs this binding
 * or throws an exception naming the first missing id.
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

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityPriceAlertAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final NumberInputView numberInputView;

  /**
   * Holds the nested binding built from the included view, not the view itself; the item's
   * children are reached through this object's fields.
   */
  @NonNull
  public final ItemPriceNotificationSymbolBinding symbolItem;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  /**
   * Typed as a plain TextView, unlike textView1 and textView2, to match the type requested for the
   * alert type title lookup in bind.
   */
  @NonNull
  public final TextView textView3;

  private ActivityPriceAlertAddBinding(@NonNull LinearLayout rootView, @NonNull ObButton button,
      @NonNull NumberInputView numberInputView, @NonNull ItemPriceNotificationSymbolBinding symbolItem,
      @NonNull ObToolbar toolbar, @NonNull FontTextView textView1, @NonNull FontTextView textView2,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.button = button;
    this.numberInputView = numberInputView;
    this.symbolItem = symbolItem;
    this.toolbar = toolbar;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPriceAlertAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the LinearLayout root instead of parent, so bind receives the
    // right view; parent still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_price_alert_add, parent, false);
    // Attachment is manual; parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertAddBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    missingId: {
      id = 2131427597;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428644;
      NumberInputView numberInputView = ViewBindings.findChildViewById(rootView, id);
      if (numberInputView == null) {
        break missingId;
      }

      id = 2131429162;
      // The include's root is fetched as a plain View, because its own children are resolved by
      // the nested binding, not here.
      View symbolItem = ViewBindings.findChildViewById(rootView, id);
      if (symbolItem == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so if the nested bind throws, the remaining ids in this
      // method are never checked.
      ItemPriceNotificationSymbolBinding symbolItemBinding = ItemPriceNotificationSymbolBinding.bind(symbolItem);

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.select_type;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_add_tips;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_alert_type_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded; any other root
      // type ends in ClassCastException.
      return new ActivityPriceAlertAddBinding((LinearLayout) rootView, button, numberInputView,
          symbolItemBinding, toolbar, textView1, textView2, textView3);
    }
    // Turns the id saved at the failing lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
