/*
 * Binds the dialog layout whose ConstraintLayout root holds a CheckBoxView and two FontTextViews.
 * inflate creates the tree and gives its root to bind. bind looks up the check box and then the
 * two text views, and returns an instance holding all three or throws for the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogFuturesAutoDepositTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by a numeric literal ID. This class neither reads nor changes its checked state.
   */
  @NonNull
  public final CheckBoxView checkBoxView;

  /**
   * textView1 is the R.id.tv_content view and textView2 is the R.id.tv_warning view.
   */
  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private DialogFuturesAutoDepositTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBoxView, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.checkBoxView = checkBoxView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesAutoDepositTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesAutoDepositTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null only when attachToParent is false. Otherwise addView is called on it
    // after inflating without attaching.
    View root = inflater.inflate(R.layout.dialog_futures_auto_deposit_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesAutoDepositTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427836;
      CheckBoxView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

      // Lookups run in order, so if the check box is missing, the text views are never searched
      // and the message names the check box's ID.
      id = R.id.tv_content;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_warning;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogFuturesAutoDepositTipsBinding((ConstraintLayout) rootView, checkBoxView,
          textView1, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
