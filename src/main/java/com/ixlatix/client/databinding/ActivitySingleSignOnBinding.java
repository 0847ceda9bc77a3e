/*
 * Binds R.layout.activity_single_sign_on to its toolbar and RecyclerView under a LinearLayout
 * root. inflate builds the views, and bind resolves both children and throws if either is absent.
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

public final class ActivitySingleSignOnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; bind calls it only after both lookups have succeeded, so neither field is ever null.
   */
  private ActivitySingleSignOnBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleSignOnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleSignOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root is returned. Attaching, when requested, is
    // done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_single_sign_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleSignOnBinding bind(@NonNull View rootView) {
    // Set before each lookup, so it names the missing child when control breaks out of the block.
    int id;
    missingId: {
      // The toolbar is checked first; if both views are absent, only the toolbar's id is reported.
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

      // The cast to LinearLayout throws ClassCastException if the layout's root is another type.
      return new ActivitySingleSignOnBinding((LinearLayout) rootView, toolbar, recyclerView);
    }
    // Example: with the toolbar present but no R.id.recycler_view, id still holds
    // R.id.recycler_view here, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
