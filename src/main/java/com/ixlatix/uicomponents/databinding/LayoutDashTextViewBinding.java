/*
 * Binds the layout_dash_text_view layout, a LinearLayout root holding a DashLineHView and a
 * FontTextView found by id. The inflate methods create the tree and pass it to bind. bind checks
 * the dash line first, then the text, and throws naming the first missing id; otherwise it wraps
 * the root and both views.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.DashLineHView;

public final class LayoutDashTextViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DashLineHView dashLine;

  @NonNull
  public final FontTextView contentText;

  private LayoutDashTextViewBinding(@NonNull LinearLayout rootView,
      @NonNull DashLineHView dashLine, @NonNull FontTextView contentText) {
    this.rootView = rootView;
    this.dashLine = dashLine;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes from the XML are ignored, so layout params must
    // come from the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because inflate with attach true returns parent instead of the new
    // root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_dash_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashTextViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If dash_line_view is found but tv_content is not, id holds R.id.tv_content when the block
    // breaks, and that id is named in the message.
    missingId: {
      id = R.id.dash_line_view;
      DashLineHView dashLine = ViewBindings.findChildViewById(rootView, id);
      if (dashLine == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after both children
      // were found.
      return new LayoutDashTextViewBinding((LinearLayout) rootView, dashLine, contentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
