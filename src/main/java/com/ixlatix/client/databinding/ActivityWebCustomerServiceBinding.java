/*
 * Holds direct references to the views of the web customer service layout so callers need no
 * repeated lookups. Instances come only from inflate or bind: inflate builds the view tree from
 * the layout resource and hands it to bind. bind finds each required child by id and, on the first
 * one that is absent, throws a NullPointerException naming that id. The LinearLayout root is
 * exposed both by getRoot and as container.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityWebCustomerServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, because bind casts the root itself instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout linearWebCtrContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ObToolbar toolbarTop;

  private ActivityWebCustomerServiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull FrameLayout linearWebCtrContainer,
      @NonNull ProgressBar progressBar, @NonNull ObToolbar toolbarTop) {
    this.rootView = rootView;
    this.container = container;
    this.linearWebCtrContainer = linearWebCtrContainer;
    this.progressBar = progressBar;
    this.toolbarTop = toolbarTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, so the root gets no parent-derived layout
    // params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params that suit it, while false stops it
    // attaching here; attaching is done below, and only when asked.
    View root = inflater.inflate(R.layout.activity_web_customer_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebCustomerServiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out to the code after this block with id still holding the failing
    // id, while success returns from inside.
    missingId: {
      LinearLayout container = (LinearLayout) rootView;

      id = 2131428324;
      FrameLayout linearWebCtrContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearWebCtrContainer == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbarTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTop == null) {
        break missingId;
      }

      return new ActivityWebCustomerServiceBinding((LinearLayout) rootView, container,
          linearWebCtrContainer, progressBar, toolbarTop);
    }
    // Turns the failed numeric id into its resource name for the message, so a missing toolbar
    // reports the entry for R.id.ob_toolbar rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
