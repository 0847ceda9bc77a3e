/*
 * Binds the contract deposit record dialog layout: an image, a text view, a RecyclerView and a
 * SmartRefreshLayout from the SmartRefreshLayout library, all under a ConstraintLayout. inflate
 * inflates that layout and hands the root to bind. bind looks up the four children in order and
 * throws a NullPointerException with the resource name of the first one that is missing. A
 * returned binding therefore has all four views present.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class DialogContractDepositRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontTextView fontText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; it is found by ID like the
   * other children, not assumed to be the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private DialogContractDepositRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FontTextView fontText,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.fontText = fontText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContractDepositRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContractDepositRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's own root; the parent only
    // shapes the layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_contract_deposit_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContractDepositRecordBinding bind(@NonNull View rootView) {
    // Set before every lookup, so a failed lookup leaves it naming the missing view.
    int id;
    missingId: {
      // The image and the text view are found by literal integer IDs; a miss on either goes
      // through the same break.
      id = 2131427440;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131428340;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      // The RecyclerView and the refresh layout are separate lookups, so each must be present in
      // the layout even if one is nested in the other.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; the cast fails with ClassCastException unless
      // the root is a ConstraintLayout.
      return new DialogContractDepositRecordBinding((ConstraintLayout) rootView, imageView, fontText,
          recyclerView, refreshLayout);
    }
    // Example: if smart_refresh_layout is missing, the three earlier lookups succeed, id holds
    // R.id.smart_refresh_layout, and that full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
