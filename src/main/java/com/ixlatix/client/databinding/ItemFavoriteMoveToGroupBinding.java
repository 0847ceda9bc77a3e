/*
 * Binds the item_favorite_move_to_group layout to typed fields: a CheckBoxView, two FontTextViews
 * and the root, which is also exposed as container. Inflation goes through either inflate overload
 * into bind, which can also be given an existing root. bind checks the required children one at a
 * time and builds the binding only when all are found. On the first missing id it throws, naming
 * that id's resource. Fields are final and assigned only by the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class ItemFavoriteMoveToGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  /**
   * Refers to the same view as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private ItemFavoriteMoveToGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxView checkBox, @NonNull ConstraintLayout container,
      @NonNull FontTextView textView1, @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.container = container;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteMoveToGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to derive layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteMoveToGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params, because attaching is deferred to the
    // addView call. That call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_move_to_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteMoveToGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries control past the return to the throw, with id left at the failed lookup. For
    // example, a missing checkbox leaves id at 2131427838.
    missingId: {
      id = 2131427838;
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the text
      // views are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131431021;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_trade_pair_num;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemFavoriteMoveToGroupBinding((ConstraintLayout) rootView, checkBox, container,
          textView1, textView2);
    }
    // Only reached after a break. Converts the failed id to a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
