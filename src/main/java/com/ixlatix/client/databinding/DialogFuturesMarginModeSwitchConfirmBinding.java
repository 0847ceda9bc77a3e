/*
 * Binds a LinearLayout-rooted confirmation dialog layout to two required text children. text1
 * comes from tv_content and text2 from the view with id 2131431026. inflate produces the root and
 * delegates to bind. bind returns a holder of these views or throws an error that names the first
 * id it could not resolve.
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

public final class DialogFuturesMarginModeSwitchConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  private DialogFuturesMarginModeSwitchConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesMarginModeSwitchConfirmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesMarginModeSwitchConfirmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view. Attaching happens only
    // through addView, which makes a non-null parent mandatory when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_futures_margin_mode_switch_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesMarginModeSwitchConfirmBinding bind(@NonNull View rootView) {
    int id;
    // The second lookup runs only if tv_content was found. If it fails, id is left at 2131431026,
    // and the message uses that value's resource name.
    missingId: {
      id = R.id.tv_content;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131431026;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type makes bind throw
      // ClassCastException even though both children were found.
      return new DialogFuturesMarginModeSwitchConfirmBinding((LinearLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
