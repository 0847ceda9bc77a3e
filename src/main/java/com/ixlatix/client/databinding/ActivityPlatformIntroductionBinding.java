/*
 * Binds the activity_platform_introduction layout, whose root is a ConstraintLayout, to an image,
 * a toolbar and a text view. Each inflate overload creates the tree and defers to bind. bind
 * resolves the three views in order and either returns a binding with all of them set or throws a
 * NullPointerException naming the first absent id.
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

import com.ixlatix.uicomponents.widget.ObToolbar;

public final class ActivityPlatformIntroductionBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout, and the instance getRoot returns. A root of
   * any other type makes bind throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final TextView descriptionText;

  private ActivityPlatformIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ObToolbar toolbar,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; the root is added to it afterwards
    // when attachToParent is true. For that reason parent must then be non-null.
    View root = inflater.inflate(com.ixlatix.client.R.layout.activity_platform_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlatformIntroductionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error below.
    int id;
    missingId: {
      // The image is checked first, so when several views are missing, the error names this id
      // before the toolbar or text.
      id = 2131429098;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.memo_hint_txt;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.multi_mmr_value;
      // A view under this id that is not a TextView throws ClassCastException at this assignment,
      // because the generic lookup result is cast to the declared type.
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      return new ActivityPlatformIntroductionBinding((ConstraintLayout) rootView, imageView,
          toolbar, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
