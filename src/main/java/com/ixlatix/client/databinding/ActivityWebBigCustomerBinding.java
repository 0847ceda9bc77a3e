/*
 * Inflates or wraps the activity_web_big_customer layout and exposes its ConstraintLayout root
 * with four child views: a StatusView, a ProgressBar, an ObToolbar and a WebView. inflate passes
 * the root to bind, which looks the four up by id in order. bind builds the binding only if all
 * four exist, and otherwise throws with the first missing id's name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.ixlatix.uicomponents.widget.StatusView;

public final class ActivityWebBigCustomerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final StatusView customStatusView;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final ObToolbar title;

  @NonNull
  public final WebView wv;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityWebBigCustomerBinding(@NonNull ConstraintLayout rootView,
      @NonNull StatusView customStatusView, @NonNull ProgressBar pb, @NonNull ObToolbar title,
      @NonNull WebView wv) {
    this.rootView = rootView;
    this.customStatusView = customStatusView;
    this.pb = pb;
    this.title = title;
    this.wv = wv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBigCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBigCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_web_big_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBigCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out with id set to that lookup; if only the WebView is missing, id is
    // R.id.webview and the three earlier views were found first.
    missingId: {
      id = 2131428155;
      StatusView customStatusView = ViewBindings.findChildViewById(rootView, id);
      if (customStatusView == null) {
        break missingId;
      }

      id = R.id.myProgressBar;
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView wv = ViewBindings.findChildViewById(rootView, id);
      if (wv == null) {
        break missingId;
      }

      return new ActivityWebBigCustomerBinding((ConstraintLayout) rootView, customStatusView, pb,
          title, wv);
    }
    // getResourceName builds the message name from the id and throws Resources.NotFoundException
    // if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
