/*
 * Binds the one text view of the item_market_add_collect list item under a LinearLayout root. The
 * item is created either by inflate or by binding an existing root.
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

public final class ItemMarketAddCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView addCollectText;

  private ItemMarketAddCollectBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView addCollectText) {
    this.rootView = rootView;
    this.addCollectText = addCollectText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketAddCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is detached and the root's layout params from the XML
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketAddCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_add_collect, parent, false);
    // The view is added only after inflating with attachToRoot false, so bind below receives the
    // item root. A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketAddCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.addCollectText;
      // This is the single required child. When it is absent, id already holds its id, and the
      // break leads straight to the exception.
      FontTextView addCollectText = ViewBindings.findChildViewById(rootView, id);
      if (addCollectText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout and otherwise throws
      // ClassCastException.
      return new ItemMarketAddCollectBinding((LinearLayout) rootView, addCollectText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
