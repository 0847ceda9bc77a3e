/*
 * Inflates or wraps the item_rw_record_detail_recharge_default layout and holds its
 * ConstraintLayout root with four children: a View, a FontTextView, an AppCompatImageView and a
 * TextView. Every path ends in bind, which finds each child by id in turn and throws, naming the
 * first id that is absent, if any lookup fails. Three of the four fields come from ids prefixed
 * rechargeDefault, so the field names do not match the layout ids.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRwRecordDetailRechargeDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Filled from the id rechargeDefaultView and typed as View, so any widget type under that id is
   * accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final AppCompatImageView appImageView;

  @NonNull
  public final TextView textView;

  private ItemRwRecordDetailRechargeDefaultBinding(@NonNull ConstraintLayout root,
      @NonNull View view, @NonNull FontTextView fontTextView,
      @NonNull AppCompatImageView appImageView, @NonNull TextView textView) {
    this.root = root;
    this.view = view;
    this.fontTextView = fontTextView;
    this.appImageView = appImageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailRechargeDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the layout root is returned. attachToParent true then needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_rw_record_detail_recharge_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is rechargeDefaultView, rechargeDefaultFontTextView, appImageView, then
    // rechargeDefaultTextView. If both of the last two are missing, only appImageView is reported.
    missingId: {
      id = R.id.rechargeDefaultView;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.rechargeDefaultFontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.appImageView;
      AppCompatImageView appImageView = ViewBindings.findChildViewById(rootView, id);
      if (appImageView == null) {
        break missingId;
      }

      id = R.id.rechargeDefaultTextView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The cast follows all four lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ItemRwRecordDetailRechargeDefaultBinding((ConstraintLayout) rootView, view,
          fontTextView, appImageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
