/*
 * Binds the transaction export layout: a content container, an export label, an included refresh
 * section and an empty-state text, under a ConstraintLayout root. bind resolves the four children
 * in order and binds the included section with its own LayoutCommonRefreshBinding. It throws,
 * naming the first id it cannot find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityAssetsTransactionExportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView exportText;

  /**
   * A nested binding rather than a view, so callers reach the refresh section's children through
   * it.
   */
  @NonNull
  public final LayoutCommonRefreshBinding refreshLayout;

  @NonNull
  public final TextView emptyText;

  private ActivityAssetsTransactionExportBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView exportText,
      @NonNull LayoutCommonRefreshBinding refreshLayout, @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.exportText = exportText;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetsTransactionExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetsTransactionExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; with attachToParent true, a null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_assets_transaction_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetsTransactionExportBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.export_text;
      FontTextView exportText = ViewBindings.findChildViewById(rootView, id);
      if (exportText == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Looked up as a plain View because the include's root is handed to the nested binding's
      // bind below.
      View refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // The included section is bound right away, before empty_text is looked up, so any failure
      // raised by the nested bind comes ahead of a missing empty_text.
      LayoutCommonRefreshBinding binding_refreshLayout = LayoutCommonRefreshBinding.bind(refreshLayout);

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new ActivityAssetsTransactionExportBinding((ConstraintLayout) rootView, contentLayout,
          exportText, binding_refreshLayout, emptyText);
    }
    // Example: with content_layout and export_text present but refresh_layout absent, id holds
    // R.id.refresh_layout and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
