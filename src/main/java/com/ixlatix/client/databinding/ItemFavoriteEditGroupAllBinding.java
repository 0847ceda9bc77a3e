/*
 * Binds R.layout.item_favorite_edit_group_all: an icon, two FontTextViews and the ConstraintLayout
 * root. Both inflate overloads create the tree and defer to bind. bind looks up the three children
 * in order and reuses the root itself as groupLayout, so only the icon and the two texts can be
 * reported missing. The binding is built only after all three lookups succeed.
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

public final class ItemFavoriteEditGroupAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * Points at the same ConstraintLayout as rootView. It is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout groupLayout;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  private ItemFavoriteEditGroupAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconImage, @NonNull ConstraintLayout groupLayout,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.groupLayout = groupLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteEditGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteEditGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is false so the inflater returns this layout's root. parent is used only for
    // layout params.
    View root = inflater.inflate(R.layout.item_favorite_edit_group_all, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteEditGroupAllBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    // iconImage is checked first, then firstText and then secondText. The first absent one stops
    // the lookups.
    missingId: {
      id = R.id.iconImage;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // No lookup is needed because the root serves as the group view. If the root is some other
      // type, this cast throws ClassCastException before firstText is looked up.
      ConstraintLayout groupLayout = (ConstraintLayout) rootView;

      id = R.id.firstText;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      return new ItemFavoriteEditGroupAllBinding((ConstraintLayout) rootView, iconImage,
          groupLayout, firstText, secondText);
    }
    // Only a break leads here, with id set to R.id.iconImage, R.id.firstText or R.id.secondText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
