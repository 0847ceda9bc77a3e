/*
 * Binds the activity_mvvm_no_state_page layout to one TextView and three buttons under a
 * ConstraintLayout root. Both inflate variants end in bind, which resolves each child by id in a
 * fixed order and throws at the first absent one. A returned binding therefore has every field
 * set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;

public final class ActivityMvvmNoStatePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * error, loading and refresh hold the buttons with ids net_request_with_common_observer,
   * net_request_with_consumer and net_request_with_consumer_extra, in that order.
   */
  @NonNull
  public final AppCompatButton error;

  @NonNull
  public final AppCompatButton loading;

  @NonNull
  public final AppCompatButton refresh;

  private ActivityMvvmNoStatePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatButton error, @NonNull AppCompatButton loading,
      @NonNull AppCompatButton refresh) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.loading = loading;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMvvmNoStatePageBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so the caller must attach getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMvvmNoStatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so that bind always receives the inflated root itself. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mvvm_no_state_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMvvmNoStatePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.net_request_with_common_observer;
      AppCompatButton error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.net_request_with_consumer;
      AppCompatButton loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.net_request_with_consumer_extra;
      AppCompatButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityMvvmNoStatePageBinding((ConstraintLayout) rootView, content, error,
          loading, refresh);
    }
    // id keeps the value of the failed lookup; for example, a missing content view yields a
    // message naming content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
