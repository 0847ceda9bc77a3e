/*
 * Binds the activity_price_alert layout, rooted at a LinearLayout, to a button, a checkbox view, a
 * loading view, a toolbar and a recycler view. inflate creates the layout and passes its root to
 * bind. bind checks each id in turn, then either constructs the binding or throws an exception
 * naming the first missing id.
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

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.bravirel.utolibs.widget.LoadingView;
import com.ixlatix.client.R;

public final class ActivityPriceAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final CheckBoxView checkBoxView;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityPriceAlertBinding(@NonNull LinearLayout rootView, @NonNull ObButton button,
      @NonNull CheckBoxView checkBoxView, @NonNull LoadingView loadingView,
      @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.checkBoxView = checkBoxView;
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
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPriceAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, so bind sees the
    // LinearLayout rather than parent; attachment is left to addView below.
    View root = inflater.inflate(R.layout.activity_price_alert, parent, false);
    // addView is called on parent unchecked, so parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPriceAlertBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // Lookups run button, checkbox, loading view, toolbar, recycler view; if the loading view and
    // recycler view are both absent, the loading view's id is the one reported.
    missingId: {
      id = 2131427597;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131427747;
      CheckBoxView checkBoxView = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxView == null) {
        break missingId;
      }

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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed; a root of another type fails here
      // with ClassCastException.
      return new ActivityPriceAlertBinding((LinearLayout) rootView, button, checkBoxView,
          loadingView, toolbar, recyclerView);
    }
    // The id still holds the failing lookup's value, and getResourceName turns it into readable
    // text for the unchecked exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
