/*
 * Wraps the item_internal_messaging_list layout, exposing an avatar image, a badge TextView and
 * four font text views through final fields. Both inflate overloads create the tree and pass the
 * root to bind. bind checks the six children one after another and builds the instance only when
 * all of them exist. Otherwise it throws an exception naming the first absent ID.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemInternalMessagingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final FontTextView nameText;

  @NonNull
  public final FontTextView contentText;

  @NonNull
  public final FontTextView timeText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final FontTextView countText;

  private ItemInternalMessagingListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView avatarImage, @NonNull FontTextView nameText,
      @NonNull FontTextView contentText, @NonNull FontTextView timeText,
      @NonNull TextView badgeText, @NonNull FontTextView countText) {
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.contentText = contentText;
    this.timeText = timeText;
    this.badgeText = badgeText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemInternalMessagingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInternalMessagingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the returned view is the layout's own root; a non-null parent
    // still sets its LayoutParams.
    View root = inflater.inflate(R.layout.item_internal_messaging_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInternalMessagingListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so the error names the earliest missing child in the
    // order avatarImage, nameText, contentText, timeText, badgeText, titleText. For example, if
    // timeText and badgeText are both absent, only timeText is reported.
    missingId: {
      id = R.id.avatarImage;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      FontTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.contentText;
      FontTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.timeText;
      FontTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // countText is filled from the view whose ID is titleText. The layout must declare
      // titleText, and a missing count view is reported under that name.
      id = R.id.titleText;
      FontTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ItemInternalMessagingListBinding((ConstraintLayout) rootView, avatarImage,
          nameText, contentText, timeText, badgeText, countText);
    }
    // Converts the failing numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
