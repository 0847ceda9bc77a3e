/*
 * Binds the demo-trading web layout, rooted in a ConstraintLayout, to two text views and a nested
 * layout whose own binding is built by ActivityCommonWebBinding.bind. Lookups run in a fixed order
 * and the first missing child ends the search with a NullPointerException naming it. The nested
 * binding is created only after its container view has been found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ActivityFuturesDemoTradingWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  /**
   * Holds a binding rather than a view: views of the included layout are reached through it, and
   * its root is the view found under web_container_view.
   */
  @NonNull
  public final ActivityCommonWebBinding webView;

  private ActivityFuturesDemoTradingWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull ActivityCommonWebBinding webView) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesDemoTradingWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesDemoTradingWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand afterwards; a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_futures_demo_trading_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesDemoTradingWebBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // These two ids are integer literals, so a change in the layout shows up only at run time,
      // not at compile time.
      id = 2131428002;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = 2131428003;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.web_container_view;
      // Looked up as a plain View because only its presence is checked here; its children are
      // resolved by the nested bind call below.
      View webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      ActivityCommonWebBinding binding_webView = ActivityCommonWebBinding.bind(webView);

      // Requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityFuturesDemoTradingWebBinding((ConstraintLayout) rootView, textView1,
          textView2, binding_webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
