/*
 * Binds a ConstraintLayout-rooted notice dialog to five required children: a divider and four
 * FontTextView fields. The divider is typed only as View, so any view with that id satisfies the
 * lookup. text1 through text4 come from tv_content, tv_debt_label, tv_debt_value and one further
 * id. bind resolves all five in order and throws an error naming the first one that is absent. The
 * inflate overloads exist only to produce the root for bind.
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

public final class DialogFuturesMarginModeDebtNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  private DialogFuturesMarginModeDebtNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull FontTextView text1, @NonNull FontTextView text2,
      @NonNull FontTextView text3, @NonNull FontTextView text4) {
    this.rootView = rootView;
    this.divider = divider;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesMarginModeDebtNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesMarginModeDebtNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns the layout root. parent must be
    // non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_futures_margin_mode_debt_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesMarginModeDebtNoticeBinding bind(@NonNull View rootView) {
    int id;
    // The divider is looked up first. If it is absent, nothing else is checked, and the message
    // names the id assigned just above.
    missingId: {
      id = 2131428049;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // The label and value views are bound to consecutive fields, text2 and text3. For example,
      // if tv_debt_label is found but tv_debt_value is not, id equals R.id.tv_debt_value when the
      // block exits, and the error names that resource.
      id = R.id.tv_debt_label;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_debt_value;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131431026;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      // The order divider, text1, text2, text3, text4 must match the constructor's parameters.
      // Swapping two of the FontTextView arguments would still compile but would bind the wrong
      // views.
      return new DialogFuturesMarginModeDebtNoticeBinding((ConstraintLayout) rootView, divider,
          text1, text2, text3, text4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
