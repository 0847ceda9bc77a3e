/*
 * Binds the item_favorite_edit_group layout to typed fields: four image views, two FontTextViews
 * and the root, which is also exposed as container. The inflate overloads inflate the layout and
 * delegate to bind, while bind resolves each child id in turn. On the first id with no matching
 * child, bind stops and throws a NullPointerException naming that id's resource. No binding is
 * returned unless all six children were found, and the root was cast to ConstraintLayout. Fields
 * are final and assigned only in the private constructor, so the binding is fixed to one inflated
 * tree.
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

public final class ItemFavoriteEditGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final AppCompatImageView imageView4;

  /**
   * Holds the root view again, cast in bind, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private ItemFavoriteEditGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull AppCompatImageView imageView4,
      @NonNull ConstraintLayout container, @NonNull FontTextView textView1,
      @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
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
  public static ItemFavoriteEditGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false, so the inflated root stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteEditGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false lets the parent's type decide the layout params without
    // adding the view. addView below adds it only on request, and that call needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_favorite_edit_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteEditGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the last id tried. For example, if textView1 is
    // missing, id is 2131431021 when control reaches the throw.
    missingId: {
      id = 2131428829;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = 2131428830;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = 2131428831;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = 2131428920;
      AppCompatImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Casts the root for the container field. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before the two text views are looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131431021;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // The result is cast to FontTextView on assignment through the generic lookup. A view of
      // another type under this id fails with ClassCastException instead of reaching the
      // missing-view throw.
      id = R.id.tv_trade_pair_num;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new ItemFavoriteEditGroupBinding((ConstraintLayout) rootView, imageView1, imageView2,
          imageView3, imageView4, container, textView1, textView2);
    }
    // Only reached after a break. The id is turned into its resource name so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
