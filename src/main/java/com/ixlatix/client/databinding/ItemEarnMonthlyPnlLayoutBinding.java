/*
 * Gives typed access to a title FontTextView and a value NumericalTextView inside the
 * item_earn_monthly_pnl_layout LinearLayout. inflate builds the tree and routes it into bind. bind
 * resolves both children and throws NullPointerException naming the first one that is absent.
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

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemEarnMonthlyPnlLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final NumericalTextView valueText;

  private ItemEarnMonthlyPnlLayoutBinding(@NonNull LinearLayout rootLayout,
      @NonNull FontTextView titleText, @NonNull NumericalTextView valueText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemEarnMonthlyPnlLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEarnMonthlyPnlLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching is left to the flag check below.
    View root = inflater.inflate(R.layout.item_earn_monthly_pnl_layout, parent, false);
    // The one-argument inflate always passes false, so it never reaches this branch with its null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEarnMonthlyPnlLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // titleText is checked first, so a layout missing both children reports only the title's id.
      id = 2131431205;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131431299;
      NumericalTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast comes last, so a root of another type passes both child checks and then
      // fails with ClassCastException.
      return new ItemEarnMonthlyPnlLayoutBinding((LinearLayout) rootView, titleText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
