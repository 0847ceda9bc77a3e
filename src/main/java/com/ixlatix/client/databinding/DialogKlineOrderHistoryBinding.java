/*
 * Wraps the dialog_kline_order_history layout, whose only bound child is the FontTextView
 * historyText under a ConstraintLayout root. inflate calls bind after the optional attach, and
 * bind either returns the binding or throws, naming the missing ID.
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

public final class DialogKlineOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FontTextView historyText;

  private DialogKlineOrderHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull FontTextView historyText) {
    this.root = root;
    this.historyText = historyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogKlineOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKlineOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets layout params derived from the
    // parent; addView then attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_kline_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKlineOrderHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // With a single child, the block has one exit by break, and id then holds historyText's ID for
    // the error message.
    missingId: {
      id = 2131428037;
      FontTextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // A root of another type fails this cast with ClassCastException.
      return new DialogKlineOrderHistoryBinding((ConstraintLayout) rootView, historyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
