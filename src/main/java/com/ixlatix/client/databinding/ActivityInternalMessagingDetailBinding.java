/*
 * Binds the views of the activity_internal_messaging_detail layout to typed fields, so callers
 * reach each child without their own id lookups. The inflate methods build the view tree and hand
 * its root to bind, or a caller can pass bind a view that already holds this layout. bind looks up
 * seven required children in a fixed order and builds the binding only when every one is found;
 * otherwise it throws, naming the first id it could not find. All fields are final and set once in
 * the private constructor, so a binding keeps the views it was built with.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityInternalMessagingDetailBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it receives to LinearLayout, so
   * the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FontTextView primaryTextView;

  @NonNull
  public final FontTextView secondaryTextView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  private ActivityInternalMessagingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull ObToolbar toolbar, @NonNull TextView titleView,
      @NonNull FontTextView primaryTextView, @NonNull FontTextView secondaryTextView,
      @NonNull TextView timeView, @NonNull TextView contentView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.primaryTextView = primaryTextView;
    this.secondaryTextView = secondaryTextView;
    this.timeView = timeView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternalMessagingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternalMessagingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make fitting layout params; attaching stays
    // false so the returned view is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_internal_messaging_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternalMessagingDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this order, and only the first failure is reported: if both toolbar and
      // titleView are absent, the exception names toolbar.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.primaryTextView;
      FontTextView primaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (primaryTextView == null) {
        break missingId;
      }

      id = R.id.secondaryTextView;
      FontTextView secondaryTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryTextView == null) {
        break missingId;
      }

      id = R.id.timeView;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.contentView;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; if the root is not a LinearLayout, the cast
      // throws a ClassCastException instead.
      return new ActivityInternalMessagingDetailBinding((LinearLayout) rootView, imageView, toolbar,
          titleView, primaryTextView, secondaryTextView, timeView, contentView);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
