/*
 * Gives typed access to the view_hot_sector_bubble layout, whose root is a LinearLayout holding
 * two FontTextView children. Both inflate overloads end in bind, and bind can also be called on a
 * view tree the caller already has. bind finds each child once, so later code reads the public
 * fields instead of searching the tree again.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewHotSectorBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  private ViewHotSectorBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotSectorBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no layout params from a parent and is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHotSectorBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make layout params for the root; attaching is
    // done by hand below. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_hot_sector_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHotSectorBubbleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = 2131427695;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131427696;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ViewHotSectorBubbleBinding((LinearLayout) rootView, firstText, secondText);
    }
    // Only one id is ever reported: if both children are absent, the break happens after the first
    // lookup, so the message names the first id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
