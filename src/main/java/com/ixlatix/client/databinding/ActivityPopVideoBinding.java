/*
 * Binds the activity_pop_video layout, rooted at a ConstraintLayout, to an image view and an
 * ExoPlayer StyledPlayerView. inflate creates the layout and passes its root to bind. bind
 * requires both children and either constructs the binding or throws an exception naming the first
 * one that is missing.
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

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.ixlatix.client.R;

public final class ActivityPopVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final StyledPlayerView playerView;

  private ActivityPopVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPopVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPopVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is what bind must
    // receive; attaching, when requested, is done by the addView call below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_pop_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPopVideoBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the first view that was not found.
    int id;
    // The image is looked up before the player, so when both are missing, the exception names the
    // image's id.
    missingId: {
      id = 2131428761;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root ends in
      // ClassCastException, not in the missing-view message.
      return new ActivityPopVideoBinding((ConstraintLayout) rootView, imageView, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
