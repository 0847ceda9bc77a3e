/*
 * Binds the spinner layout, whose root is a ConstraintLayout holding an AppCompatImageView and a
 * FontTextView. Callers either call inflate, which creates the view tree and optionally adds it to
 * a parent before binding, or call bind on an existing root. bind looks up the two children in
 * order and throws a NullPointerException naming the first one missing.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final FontTextView tvContent;

  private ViewSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivInfo, @NonNull FontTextView tvContent) {
    this.rootView = rootView;
    this.ivInfo = ivInfo;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the new ConstraintLayout rather than parent,
    // and bind needs that root.
    View root = inflater.inflate(R.layout.view_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Success returns inside this block. Only a failed lookup breaks out to the error path below,
    // with id holding the ID that failed.
    missingId: {
      id = R.id.iv_info;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is applied only after both children are found, so a root of
      // another type fails here with ClassCastException, not with the missing-view message.
      return new ViewSpinnerBinding((ConstraintLayout) rootView, ivInfo, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
