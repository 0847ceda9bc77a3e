/*
 * Binds a layout with four text views and two LinearLayout rows under a ConstraintLayout root.
 * bind resolves the six children in a fixed order: the four texts first, then the rows
 * view_deposit and view_transfer. At the first miss it leaves the labeled block and throws
 * NullPointerException naming that ID. The constructor only stores references, so every public
 * field points into the same inflated tree that getRoot returns.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutDepositTransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final FontTextView thirdText;

  @NonNull
  public final FontTextView fourthText;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  private LayoutDepositTransferBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull FontTextView fourthText,
      @NonNull LinearLayout firstRow, @NonNull LinearLayout secondRow) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDepositTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDepositTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_deposit_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDepositTransferBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The four text lookups use numeric literal IDs. The first three are consecutive values and
      // the fourth is not. Each value is written to id before its lookup, so the error message
      // always names the literal that failed.
      id = 2131428334;
      FontTextView firstText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131428335;
      FontTextView secondText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131428336;
      FontTextView thirdText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131428341;
      FontTextView fourthText = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      // The rows are looked up only after all four texts were found. If a text and a row are both
      // absent, the error therefore names the text.
      id = R.id.view_deposit;
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.view_transfer;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      // The order of the arguments must match the constructor's parameter order. All of them are
      // non-null at this point, because every null check above breaks out of the block.
      return new LayoutDepositTransferBinding((ConstraintLayout) rootView, firstText, secondText,
          thirdText, fourthText, firstRow, secondRow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
