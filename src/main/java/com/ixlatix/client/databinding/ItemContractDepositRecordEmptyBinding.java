/*
 * Binds the item_contract_deposit_record_empty layout. inflate creates the views and passes the
 * root to bind, which looks up a FontTextView and an ImageView by id and stores them with the root
 * in a new instance. A missing view ends bind with a NullPointerException naming the absent id,
 * instead of returning a binding with null fields.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemContractDepositRecordEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView emptyText;

  @NonNull
  public final ImageView emptyImage;

  private ItemContractDepositRecordEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView emptyText, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
    this.emptyText = emptyText;
    this.emptyImage = emptyImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContractDepositRecordEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContractDepositRecordEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params. Attaching happens below, and only
    // when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_contract_deposit_record_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContractDepositRecordEmptyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // emptyText is looked up before emptyImage, so if both are absent the exception names
    // emptyText.
    missingId: {
      id = R.id.emptyText;
      FontTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.emptyImage;
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout's root is of another
      // type.
      return new ItemContractDepositRecordEmptyBinding((ConstraintLayout) rootView, emptyText,
          emptyImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
