/*
 * Binds the item_more_features_normal_title layout, a LinearLayout root with one FontTextView.
 * Both inflate overloads build the tree and delegate to bind, which finds the text view by ID and
 * throws a NullPointerException naming that ID if it is absent; otherwise it casts the root and
 * returns the binding.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemMoreFeaturesNormalTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be a FontTextView in the layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FontTextView titleText;

  private ItemMoreFeaturesNormalTitleBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreFeaturesNormalTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreFeaturesNormalTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so only layout params come from parent; when attachToParent is true
    // the addView below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_more_features_normal_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreFeaturesNormalTitleBinding bind(@NonNull View rootView) {
    // Leaving the block reports the ID of the missing view.
    int id;
    missingId: {
      // The single lookup, so any failure reports this ID.
      id = 2131431102;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws even though the child was found.
      return new ItemMoreFeaturesNormalTitleBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
