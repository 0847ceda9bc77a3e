/*
 * Binds the activity_http_forbidden_server_err layout: a ConstraintLayout root with an
 * AppCompatImageView and a FontTextView. inflate creates the tree and passes it to bind, which
 * finds both children by ID. It either returns an instance holding them with the root or throws a
 * NullPointerException naming the first ID not found.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityHttpForbiddenServerErrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final FontTextView messageText;

  private ActivityHttpForbiddenServerErrBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconView, @NonNull FontTextView messageText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpForbiddenServerErrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and must be attached by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpForbiddenServerErrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the check below, so attachToParent true with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activity_http_forbidden_server_err, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpForbiddenServerErrBinding bind(@NonNull View rootView) {
    int id;
    // There are two lookups: if icon_view is missing, message_text is never looked up and
    // icon_view is the ID reported.
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.message_text;
      FontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ActivityHttpForbiddenServerErrBinding((ConstraintLayout) rootView, iconView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
