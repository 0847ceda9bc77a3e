/*
 * Wraps a ConstraintLayout-rooted notice dialog and its two required text children. text1 is bound
 * from tv_content and text2 from tv_title, so the field numbers follow the lookup order, not any
 * on-screen order. inflate creates the root and passes it to bind, which builds the holder or
 * throws an error naming the missing id.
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

public final class DialogFuturesLiquidityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  private DialogFuturesLiquidityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesLiquidityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesLiquidityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout root. When attachToParent is
    // true, addView attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_futures_liquidity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesLiquidityNoticeBinding bind(@NonNull View rootView) {
    int id;
    // tv_content is checked before tv_title. If tv_content is missing, the break happens with id
    // still equal to R.id.tv_content, so the message names it, and tv_title is never looked up.
    missingId: {
      id = R.id.tv_content;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // at this point.
      return new DialogFuturesLiquidityNoticeBinding((ConstraintLayout) rootView, text1, text2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
