/*
 * Wraps a second bubble layout: a FrameLayout root holding a ConstraintLayout, two ImageViews and
 * a FontTextView. inflate builds the tree and calls bind, which looks up four children in order.
 * bind throws a NullPointerException naming the first ID it cannot find. container is the root
 * itself rather than a searched child.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentHomeBubbleBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FontTextView label;

  private FragmentHomeBubbleBBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout bubbleLayout, @NonNull ImageView image1,
      @NonNull FrameLayout container, @NonNull ImageView image2, @NonNull FontTextView label) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.image1 = image1;
    this.container = container;
    this.image2 = image2;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBubbleBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBubbleBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handles the parent as the other inflate overloads do: layout params come from parent, and
    // addView runs by hand only when attachToParent is true. That case then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_home_bubble_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBubbleBBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427692;
      ConstraintLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      // image1 here uses the same number that the A bubble binds as image2. label uses the same
      // number in both bubble bindings.
      id = 2131427694;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // The root doubles as container, since the child lookup only searches views beneath the
      // root. A root that is not a FrameLayout throws ClassCastException here, before image2 and
      // label are checked.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131427698;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = 2131427699;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new FragmentHomeBubbleBBinding((FrameLayout) rootView, bubbleLayout, image1, container,
          image2, label);
    }
    // For example, with bubbleLayout and image1 found but image2 absent, id is 2131427698 at the
    // break and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
