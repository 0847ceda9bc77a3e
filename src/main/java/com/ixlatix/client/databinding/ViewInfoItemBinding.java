/*
 * Gives typed access to the view_info_item layout, whose root is a FrameLayout holding two
 * TextView children. The inflate overloads build the view and pass it to bind, which checks that
 * both children exist before the binding object is created.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class ViewInfoItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private ViewInfoItemBinding(@NonNull FrameLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is returned detached and has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only shapes the root's layout params; attaching is left to the addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInfoItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131431025;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException.
      return new ViewInfoItemBinding((FrameLayout) rootView, firstText, secondText);
    }
    // The message names whichever id the block stopped on: if tv_content is present but the second
    // child is not, it names the second id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
