/*
 * Binds the dialog_user_avatar layout, whose root is a ConstraintLayout, to a preview image and a
 * recycler list. inflate builds the tree and hands it to bind, which resolves both children and
 * creates the binding only if neither is missing. Otherwise it throws with the missing view's
 * resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds dialog_user_avatar.
 */
public final class DialogUserAvatarBinding implements ViewBinding {
  /**
   * Held as ConstraintLayout so getRoot can return that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RecyclerView avatarRecycler;

  private DialogUserAvatarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImage, @NonNull RecyclerView avatarRecycler) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.avatarRecycler = avatarRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is attached through addView only when asked; a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.dialog_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // preview_image is checked first, so if it and avatar_recycler are both absent, only
      // preview_image is named in the exception.
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.avatar_recycler;
      RecyclerView avatarRecycler = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecycler == null) {
        break missingId;
      }

      // The cast succeeds only if the view passed to bind is a ConstraintLayout.
      return new DialogUserAvatarBinding((ConstraintLayout) rootView, previewImage, avatarRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
