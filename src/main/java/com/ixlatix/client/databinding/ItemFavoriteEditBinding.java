/*
 * Binds the views of the item_favorite_edit layout to typed, final fields, so callers reach a
 * checkbox, four image views, a symbol view and the root without looking them up themselves. Both
 * inflate overloads end in bind, and bind can also be handed an already inflated root directly.
 * bind looks up each required child in a fixed order and builds the binding only if every lookup
 * returns a view. Otherwise it throws with the resource name of the first id that was not found.
 * The private constructor sets every field once, so a binding only ever points at the views of the
 * one tree it was built from.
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

import com.ixlatix.uicomponents.widget.CheckBoxView;
import com.ixlatix.uicomponents.widget.SymbolView;

public final class ItemFavoriteEditBinding implements ViewBinding {
  /**
   * The root view of the inflated layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxView checkBox;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Set to the same object as rootView, cast from the root in bind, so container and getRoot()
   * return one view under two names.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SymbolView symbolView;

  private ItemFavoriteEditBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBoxView checkBox,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull ConstraintLayout container, @NonNull SymbolView symbolView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.container = container;
    this.symbolView = symbolView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, which leaves the returned root detached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can build layout params for that parent type
    // without attaching. Attaching happens separately below, which means a non-null parent is
    // required whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_favorite_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the return and falls through to the throw, while id
    // still holds the lookup that failed. For example, a null imageView2 leaves id at 2131428796,
    // and that value is what gets named in the message.
    missingId: {
      id = 2131427838;
      // findChildViewById is generic, so the result is cast to CheckBoxView on assignment. A child
      // of another type under this id fails with ClassCastException rather than the missing-view
      // error.
      CheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = 2131428729;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428796;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428888;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428961;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The root itself serves as container. This cast runs before the symbol view lookup, so a
      // root that is not a ConstraintLayout throws ClassCastException here even if symbol_view is
      // present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.symbol_view;
      SymbolView symbolView = ViewBindings.findChildViewById(rootView, id);
      if (symbolView == null) {
        break missingId;
      }

      return new ItemFavoriteEditBinding((ConstraintLayout) rootView, checkBox, imageView1,
          imageView2, imageView3, imageView4, container, symbolView);
    }
    // Reached only through a break. getResourceName turns the failed id into a readable name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
