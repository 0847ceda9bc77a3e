/*
 * Binds a ConstraintLayout-rooted confirmation dialog layout to twelve required FontTextView
 * children, text1 through text12. Each field comes from its own id, and bind looks the ids up in a
 * fixed sequence. inflate creates the root and delegates to bind. bind either returns one holder
 * with all twelve views or throws as soon as one id is not found. The fields never change after
 * construction.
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

public final class DialogFuturesFastCloseConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  @NonNull
  public final FontTextView text3;

  @NonNull
  public final FontTextView text4;

  @NonNull
  public final FontTextView text5;

  @NonNull
  public final FontTextView text6;

  @NonNull
  public final FontTextView text7;

  @NonNull
  public final FontTextView text8;

  @NonNull
  public final FontTextView text9;

  @NonNull
  public final FontTextView text10;

  @NonNull
  public final FontTextView text11;

  @NonNull
  public final FontTextView text12;

  private DialogFuturesFastCloseConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2, @NonNull FontTextView text3,
      @NonNull FontTextView text4, @NonNull FontTextView text5, @NonNull FontTextView text6,
      @NonNull FontTextView text7, @NonNull FontTextView text8, @NonNull FontTextView text9,
      @NonNull FontTextView text10, @NonNull FontTextView text11, @NonNull FontTextView text12) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesFastCloseConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesFastCloseConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, which bind casts. The attach step is
    // done separately with addView, so attachToParent true with a null parent cannot work.
    View root = inflater.inflate(R.layout.dialog_futures_fast_close_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesFastCloseConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go strictly from text1 to text12, and the first miss breaks out at once. Only that
    // first missing view is reported, and the remaining ids are never checked, so fixing one
    // missing view can reveal the next on the following run.
    missingId: {
      id = R.id.tv_est_pnl_info;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_est_pnl_title;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // If tv_est_pnl_info and tv_est_pnl_title are both found but this lookup fails, id keeps
      // 2131431122. The error message then carries the resource name for that value, and text4
      // through text12 are never looked up.
      id = 2131431122;
      FontTextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131431123;
      FontTextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131431319;
      FontTextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131431325;
      FontTextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131431333;
      FontTextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = 2131431346;
      FontTextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = 2131431348;
      FontTextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      id = 2131431350;
      FontTextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type;
      FontTextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_transaction_type_title;
      FontTextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. All twelve parameters
      // share the FontTextView type, so swapping two would still compile but would bind each field
      // to the wrong view. text11 and text12 come from tv_transaction_type and
      // tv_transaction_type_title.
      return new DialogFuturesFastCloseConfirmBinding((ConstraintLayout) rootView, text1, text2,
          text3, text4, text5, text6, text7, text8, text9, text10, text11, text12);
    }
    // getResourceName turns the failed integer id back into its package-qualified resource name,
    // so the exception text identifies the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
