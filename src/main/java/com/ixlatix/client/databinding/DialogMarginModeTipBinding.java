/*
 * Binds the dialog_margin_mode_tip layout, a LinearLayout root with four FontTextViews: two found
 * by R.id names and two by literal IDs. inflate passes the inflated root to bind, which checks the
 * four children in declaration order and throws on the first one absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogMarginModeTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Bound to R.id.tv_cross_margin_tip, while textTwo is bound to R.id.tv_cross_margin_title; field
   * order follows lookup order.
   */
  @NonNull
  public final FontTextView textOne;

  @NonNull
  public final FontTextView textTwo;

  @NonNull
  public final FontTextView textThree;

  @NonNull
  public final FontTextView textFour;

  private DialogMarginModeTipBinding(@NonNull LinearLayout root, @NonNull FontTextView textOne,
      @NonNull FontTextView textTwo, @NonNull FontTextView textThree,
      @NonNull FontTextView textFour) {
    this.root = root;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogMarginModeTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarginModeTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout params here. Attaching happens in the next step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_margin_mode_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarginModeTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If textThree is missing, id holds its ID at the break, textFour is skipped, and the message
    // names textThree's resource.
    missingId: {
      id = R.id.tv_cross_margin_tip;
      FontTextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.tv_cross_margin_title;
      FontTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131431089;
      FontTextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131431090;
      FontTextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      // Cast to LinearLayout only after all four lookups succeed; another root type throws
      // ClassCastException.
      return new DialogMarginModeTipBinding((LinearLayout) rootView, textOne, textTwo, textThree,
          textFour);
    }
    // getResourceName needs id to exist in rootView's resources to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
