/*
 * Wraps the favorite-login synchronize layout, a ConstraintLayout holding a FontTextView and an
 * AppCompatImageView. inflate creates the root detached, adds it to parent if asked, and calls
 * bind, which returns an instance only when both children are present and otherwise throws a
 * NullPointerException naming the first missing id.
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

public final class LayoutFavoriteLoginSynchronizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView syncText;

  @NonNull
  public final AppCompatImageView syncIcon;

  private LayoutFavoriteLoginSynchronizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView syncText, @NonNull AppCompatImageView syncIcon) {
    this.rootView = rootView;
    this.syncText = syncText;
    this.syncIcon = syncIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteLoginSynchronizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place getRoot() in a
    // view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteLoginSynchronizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_favorite_login_synchronize, parent, false);
    // Runs only after inflation with attachToRoot false, so the root is never added twice; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteLoginSynchronizeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.sync_text;
      FontTextView syncText = ViewBindings.findChildViewById(rootView, id);
      if (syncText == null) {
        break missingId;
      }

      id = R.id.sync_icon;
      AppCompatImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; otherwise ClassCastException is thrown
      // after both lookups succeed.
      return new LayoutFavoriteLoginSynchronizeBinding((ConstraintLayout) rootView, syncText,
          syncIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
