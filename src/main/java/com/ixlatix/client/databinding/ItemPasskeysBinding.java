/*
 * Holds typed references to the seven child views of the item_passkeys layout: a divider, an icon
 * and five text views. inflate builds the tree and passes it to bind. bind resolves each child in
 * the listed order and throws a NullPointerException naming the first one it cannot find. Once
 * constructed, the object only exposes these views and the ConstraintLayout root through getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemPasskeysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  @NonNull
  public final FontTextView actionText;

  private ItemPasskeysBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
      @NonNull ImageView iconImage, @NonNull FontTextView titleText,
      @NonNull FontTextView subtitleText, @NonNull FontTextView primaryText,
      @NonNull FontTextView secondaryText, @NonNull FontTextView actionText) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPasskeysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPasskeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because the root is added to it by
    // hand below.
    View root = inflater.inflate(R.layout.item_passkeys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPasskeysBinding bind(@NonNull View rootView) {
    // On the first missing child, id names it in the exception below.
    int id;
    missingId: {
      // Each lookup writes its id before searching, so after any break id identifies exactly the
      // view that was absent.
      id = 2131428049;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = 2131428784;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.tv_create_label;
      // titleText is filled from tv_create_label and subtitleText from tv_create_value, the label
      // and value pair as the layout names them.
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_create_value;
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131431107;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = 2131431108;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // actionText is taken from tv_title, the last required child. If only it is missing, all six
      // earlier lookups pass and the message names tv_title.
      id = R.id.tv_title;
      FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children are found, so a wrong
      // root type is reported as a ClassCastException rather than a missing view.
      return new ItemPasskeysBinding((ConstraintLayout) rootView, dividerView, iconImage, titleText,
          subtitleText, primaryText, secondaryText, actionText);
    }
    // getResourceName resolves the id that failed into its resource name, so the message reads as
    // a layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
