/*
 * Wraps the entrust tips layout, a LinearLayout root with a plain TextView for the tips text and
 * two FontTextView options. Both inflate methods produce a detached root first, add it to parent
 * only on request, and end in bind, which returns an instance only when all three children are
 * found and otherwise throws a NullPointerException with the first missing id's resource name.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutEntrustTipsHelpfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the platform TextView, unlike the two option views, so any TextView subclass with the
   * tips_text id is accepted.
   */
  @NonNull
  public final TextView tipsText;

  @NonNull
  public final FontTextView helpfulOptionOne;

  @NonNull
  public final FontTextView helpfulOptionTwo;

  private LayoutEntrustTipsHelpfulBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tipsText, @NonNull FontTextView helpfulOptionOne,
      @NonNull FontTextView helpfulOptionTwo) {
    this.rootView = rootView;
    this.tipsText = tipsText;
    this.helpfulOptionOne = helpfulOptionOne;
    this.helpfulOptionTwo = helpfulOptionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEntrustTipsHelpfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustTipsHelpfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the root is added at most once, by the
    // addView below.
    View root = inflater.inflate(R.layout.layout_entrust_tips_helpful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustTipsHelpfulBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tips_text;
      TextView tipsText = ViewBindings.findChildViewById(rootView, id);
      if (tipsText == null) {
        break missingId;
      }

      id = R.id.helpful_option_one;
      FontTextView helpfulOptionOne = ViewBindings.findChildViewById(rootView, id);
      if (helpfulOptionOne == null) {
        break missingId;
      }

      id = R.id.helpful_option_two;
      FontTextView helpfulOptionTwo = ViewBindings.findChildViewById(rootView, id);
      if (helpfulOptionTwo == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; all three lookups have already succeeded
      // before it can fail.
      return new LayoutEntrustTipsHelpfulBinding((LinearLayout) rootView, tipsText, helpfulOptionOne,
          helpfulOptionTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
