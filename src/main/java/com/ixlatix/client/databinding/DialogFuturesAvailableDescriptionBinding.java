/*
 * Binds the dialog layout with a ConstraintLayout root holding two FontTextViews. inflate creates
 * the tree and passes its root to bind, which looks up the content view and then the title view
 * and wraps them, throwing for the first one absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogFuturesAvailableDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * textView1 maps to R.id.tv_content and textView2 to R.id.tv_title, following bind's lookup
   * order.
   */
  @NonNull
  public final FontTextView textView1;

  @NonNull
  public final FontTextView textView2;

  private DialogFuturesAvailableDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView textView1, @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesAvailableDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesAvailableDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_futures_available_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesAvailableDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_content;
      FontTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only after the content view was found. If the title view is then missing, id
      // already holds R.id.tv_title and the message names it.
      id = R.id.tv_title;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new DialogFuturesAvailableDescriptionBinding((ConstraintLayout) rootView, textView1,
          textView2);
    }
    // getResourceName throws its own exception if these resources do not know the ID, and that
    // exception would replace this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
