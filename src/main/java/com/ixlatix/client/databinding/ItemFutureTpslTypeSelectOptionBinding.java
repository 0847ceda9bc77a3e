/*
 * Binds the item_future_tpsl_type_select_option layout to an image view, two FontTextViews and the
 * root. The inflate overloads build the view tree and hand it to bind. bind looks up the three
 * children in order and throws, naming the first missing id, unless every one is found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFutureTpslTypeSelectOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  /**
   * Private, so instances exist only after bind found all three children.
   */
  private ItemFutureTpslTypeSelectOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureTpslTypeSelectOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureTpslTypeSelectOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives layout params without attaching. The later addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_future_tpsl_type_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureTpslTypeSelectOptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break arrives at the throw with id holding the failed lookup, e.g. 2131428759 if the
    // image view is missing.
    missingId: {
      id = 2131428759;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // textView1 is read from tv_description and textView2 from tv_title, so the field numbers do
      // not follow their order in the layout's id names.
      id = R.id.tv_description;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if it is not a ConstraintLayout, after all
      // lookups succeed.
      return new ItemFutureTpslTypeSelectOptionBinding((ConstraintLayout) rootView, imageView,
          textView1, textView2);
    }
    // Only reached after a break. Converts the id to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
