/*
 * Inflates or wraps the item_rw_record_detail_recharge_processing layout, whose root is a
 * LinearLayoutCompat holding an image view and a font text view. Both inflate overloads go through
 * bind, which looks up processingImageView and then processingFontTextView. bind returns a holder
 * only when both are found, and otherwise throws an error naming the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemRwRecordDetailRechargeProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontTextView fontTextView;

  private ItemRwRecordDetailRechargeProcessingBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatImageView imageView, @NonNull FontTextView fontTextView) {
    this.root = root;
    this.imageView = imageView;
    this.fontTextView = fontTextView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemRwRecordDetailRechargeProcessingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeProcessingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is always returned and attached separately, so attachToParent true with a
    // null parent throws from addView.
    View root = inflater.inflate(R.layout.item_rw_record_detail_recharge_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRwRecordDetailRechargeProcessingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both children are missing, the error names only processingImageView, because the second
    // lookup never runs.
    missingId: {
      id = R.id.processingImageView;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.processingFontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails with ClassCastException here, after both
      // children were found.
      return new ItemRwRecordDetailRechargeProcessingBinding((LinearLayoutCompat) rootView,
          imageView, fontTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
