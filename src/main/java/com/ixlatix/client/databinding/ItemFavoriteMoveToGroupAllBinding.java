/*
 * Binds the item_favorite_move_to_group_all layout to typed fields: one image view, a
 * FontTextView, an AppCompatTextView and the root, which is also exposed as container. The inflate
 * overloads create the view tree and pass it to bind. bind fetches each child by id in a set order
 * and either returns a complete binding or throws, naming the first id it could not find. The
 * fields are final, set once in the private constructor.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemFavoriteMoveToGroupAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * The same object as the private rootView, cast from the root in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView fontText;

  @NonNull
  public final AppCompatTextView textView;

  private ItemFavoriteMoveToGroupAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout container,
      @NonNull FontTextView fontText, @NonNull AppCompatTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.container = container;
    this.fontText = fontText;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteMoveToGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the caller gets a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteMoveToGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params suited to parent without attaching
    // it. The separate addView means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_favorite_move_to_group_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteMoveToGroupAllBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still set, e.g. 2131428928 if the image view is
    // absent. The throw below then reports that id by name.
    missingId: {
      id = 2131428928;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast runs between the image and text lookups, so a non-ConstraintLayout root throws
      // ClassCastException before fontText is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131431021;
      FontTextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.tv_trade_pair_num;
      // The generic lookup casts to AppCompatTextView on assignment, so a view under this id must
      // be that type or a subclass.
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ItemFavoriteMoveToGroupAllBinding((ConstraintLayout) rootView, imageView, container,
          fontText, textView);
    }
    // Reached only via break. The stored id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
