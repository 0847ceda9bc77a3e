/*
 * Gives typed, null-checked access to the two named views of the fragment_base_titlebar_fragment
 * layout: an ObToolbar and a FrameLayout content area under a LinearLayout root. inflate builds
 * the view tree and passes its root to bind; bind can also be called directly on an existing tree.
 * Both paths end in the private constructor, which is reached only after every lookup succeeds, so
 * an instance never holds a null view.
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
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class FragmentBaseTitlebarFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final ObToolbar toolbar;

  private FragmentBaseTitlebarFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ObToolbar toolbar) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseTitlebarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params, and the view
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseTitlebarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root; parent only supplies layout params here. parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_base_titlebar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseTitlebarFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports the first missing view; for
    // example, with content_layout present and toolbar absent, the message ends with toolbar's
    // package:id/entry resource name.
    missingId: {
      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout passes both id checks and then fails here with
      // ClassCastException.
      return new FragmentBaseTitlebarFragmentBinding((LinearLayout) rootView, contentLayout,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
