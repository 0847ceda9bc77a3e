/*
 * Binds R.layout.activity_show_content_detail to three typed children under a LinearLayout root: a
 * TextView, a toolbar and a NestedScrollView. The layout and all three ids are taken from the
 * imported R class. Both inflate overloads end in bind, which checks the children in order and
 * throws on the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.appsflyer.R;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityShowContentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so a view under that id of another type throws ClassCastException during
   * bind instead of being reported as missing.
   */
  @NonNull
  public final TextView contentView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private ActivityShowContentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentView, @NonNull ObToolbar toolbar, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_show_content_detail, parent, false);
    // When this is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowContentDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block knows which child was
    // absent.
    int id;
    missingId: {
      // Unlike the other lookups, this id is read from the constant R.id.content rather than
      // written as a literal. The view is found by that constant's value.
      id = R.id.content;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ob_toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root and throws ClassCastException for any other type.
      return new ActivityShowContentDetailBinding((LinearLayout) rootView, contentView, toolbar,
          scrollView);
    }
    // Example: a layout without a NestedScrollView at R.id.scroll gets past the content and
    // toolbar lookups, breaks with id = R.id.scroll, and the message ends with that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
