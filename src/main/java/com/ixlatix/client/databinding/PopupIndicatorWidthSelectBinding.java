/*
 * Binds a popup of three width options, each a FrameLayout with an AppCompatImageView, to indexed
 * fields under a LinearLayout root. inflate creates the view tree and defers to bind. bind looks
 * up all six children, frames first and icons second, and throws naming the first one missing.
 * bind does not check that each icon sits inside its matching frame; every lookup searches from
 * the root.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.R;

public final class PopupIndicatorWidthSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame0;

  @NonNull
  public final FrameLayout frame1;

  @NonNull
  public final FrameLayout frame2;

  @NonNull
  public final AppCompatImageView icon0;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  private PopupIndicatorWidthSelectBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame0, @NonNull FrameLayout frame1, @NonNull FrameLayout frame2,
      @NonNull AppCompatImageView icon0, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2) {
    this.rootView = rootView;
    this.frame0 = frame0;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.icon0 = icon0;
    this.icon1 = icon1;
    this.icon2 = icon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupIndicatorWidthSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupIndicatorWidthSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and ids come from the imported R class. Passing parent with attachToRoot false
    // lets it shape layout params without adding the view.
    View root = inflater.inflate(R.layout.popup_indicator_width_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupIndicatorWidthSelectBinding bind(@NonNull View rootView) {
    // Leaving the block means the child view with the current id is missing.
    int id;
    missingId: {
      id = 2131428657;
      FrameLayout frame0 = ViewBindings.findChildViewById(rootView, id);
      if (frame0 == null) {
        break missingId;
      }

      // Ids taken from R.id are required exactly like the numeric ones. If one is absent from
      // this layout, bind throws.
      id = R.id.item1;
      FrameLayout frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.item2;
      FrameLayout frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      // The three icon ids are consecutive numeric constants, but each is still looked up and
      // null-checked on its own. If icon2 is missing, id is left at its value and the message
      // names it.
      id = 2131428842;
      AppCompatImageView icon0 = ViewBindings.findChildViewById(rootView, id);
      if (icon0 == null) {
        break missingId;
      }

      id = 2131428843;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131428844;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new PopupIndicatorWidthSelectBinding((LinearLayout) rootView, frame0, frame1, frame2,
          icon0, icon1, icon2);
    }
    // The exception reports the resource name of the last id tried, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
