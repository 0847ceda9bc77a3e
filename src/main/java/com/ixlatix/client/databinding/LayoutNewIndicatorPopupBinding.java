/*
 * Binds R.layout.layout_new_indicator_popup, whose root must be a ConstraintLayout. inflate builds
 * the tree and passes the root to bind. bind finds an AppCompatImageView and then the TextView
 * with id tv_tips. If a lookup fails, bind throws a NullPointerException naming the first id it
 * could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

@SuppressWarnings("all")
public final class LayoutNewIndicatorPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView textView;

  private LayoutNewIndicatorPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewIndicatorPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the tree detached and skips resolving the root's layout
    // params against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewIndicatorPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout params; attachToRoot is false so that attaching
    // happens solely through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_new_indicator_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewIndicatorPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image view is looked up first; if it is absent, the block exits here and tv_tips is
      // never searched, so only this id appears in the message.
      id = 2131428789;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which is checked only
      // after both children were found.
      return new LayoutNewIndicatorPopupBinding((ConstraintLayout) rootView, imageView, textView);
    }
    // getResourceName gives the readable resource name for the failed id, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
