/*
 * Binds the futures transaction details layout, rooted in a LinearLayout, to a loading view, a
 * toolbar and a list. inflate creates the root from activity_futures_transaction_details and hands
 * it to bind, which checks loading_view, ob_toolbar and recycler in that order. The binding is
 * built only when all three are present; otherwise bind throws a NullPointerException naming the
 * first absent id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;

public final class ActivityFuturesTransactionDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObToolbar toolbar;

  /**
   * Parameters arrive in lookup order, with loading view, then toolbar, then list, which differs
   * from the order the fields are declared in.
   */
  private ActivityFuturesTransactionDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LoadingView loadingView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params while attach stays false, so bind
    // always receives the layout root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_transaction_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesTransactionDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The list is found under R.id.recycler, not recycler_view.
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFuturesTransactionDetailsBinding((LinearLayout) rootView, loadingView,
          toolbar, recyclerView);
    }
    // On a miss, id still holds the lookup that failed, and getResourceName turns it into its full
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
