/*
 * Binds the activity_mvvm_state_page layout to one TextView and two buttons under a
 * ConstraintLayout root. inflate creates the tree and bind looks up the three children in order.
 * bind returns a complete holder, or throws at the first id it cannot find.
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

public final class ActivityMvvmStatePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * error holds the button with id net_request_with_state_observer, and refresh holds
   * net_request_with_state_observer_success.
   */
  @NonNull
  public final AppCompatButton error;

  @NonNull
  public final AppCompatButton refresh;

  private ActivityMvvmStatePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content, @NonNull AppCompatButton error,
      @NonNull AppCompatButton refresh) {
    this.rootView = rootView;
    this.content = content;
    this.error = error;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMvvmStatePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMvvmStatePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_mvvm_state_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMvvmStatePageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.net_request_with_state_observer;
      AppCompatButton error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = R.id.net_request_with_state_observer_success;
      AppCompatButton refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Reached only when content, error and refresh were all found. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityMvvmStatePageBinding((ConstraintLayout) rootView, content, error, refresh);
    }
    // id still holds the value of the lookup that returned null, so later children are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
