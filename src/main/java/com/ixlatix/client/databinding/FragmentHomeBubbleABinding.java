/*
 * Wraps a bubble layout whose FrameLayout root holds two ImageViews and a FontTextView. inflate
 * builds the tree and calls bind, which finds the three children in order. bind throws a
 * NullPointerException naming the first ID it cannot find. container is the root itself, so it and
 * getRoot() are the same FrameLayout.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentHomeBubbleABinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FontTextView label;

  private FragmentHomeBubbleABinding(@NonNull FrameLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull FrameLayout container, @NonNull FontTextView label) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.container = container;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBubbleABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBubbleABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachToParent true needs a non-null parent for the
    // manual addView.
    View root = inflater.inflate(R.layout.fragment_home_bubble_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBubbleABinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427691;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131427694;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, since the child lookup only checks views
      // below the root. The cast fails with ClassCastException for a root that is not a
      // FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = 2131427699;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // rootView is cast again here and passed as both the root and container, so the two fields
      // hold one object.
      return new FragmentHomeBubbleABinding((FrameLayout) rootView, image1, image2, container,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
