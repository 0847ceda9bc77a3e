/*
 * Binds the activity_compat_status_bar layout, whose root is a LinearLayout, to typed fields. Both
 * inflate overloads build the view tree and pass it to bind. bind checks that status_bar_layout
 * exists beneath the root and then creates the binding. The root is exposed twice: through getRoot
 * and as containerLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ActivityCompatStatusBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout statusBarLayout;

  @NonNull
  public final LinearLayout containerLayout;

  private ActivityCompatStatusBarBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout statusBarLayout, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.statusBarLayout = statusBarLayout;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent from which to derive layout params, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompatStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are derived from it. Attaching is always left to
    // the step below, so attachToParent set with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_compat_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompatStatusBarBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.status_bar_layout;
      FrameLayout statusBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusBarLayout == null) {
        break missingId;
      }

      // The root itself doubles as the container.
      LinearLayout containerLayout = (LinearLayout) rootView;

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityCompatStatusBarBinding((LinearLayout) rootView, statusBarLayout,
          containerLayout);
    }
    // id still holds the last ID tried, so the message names the view that was actually absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
