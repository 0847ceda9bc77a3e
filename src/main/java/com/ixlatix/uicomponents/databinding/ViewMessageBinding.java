/*
 * Holds the message layout's four children: the close icon, start icon, title and content views.
 * inflate adds the layout's views to the given parent and binds that parent, so the binding's root
 * is the caller's own ViewGroup. bind resolves the four ids in order and builds the binding only
 * if all are present. The first missing one ends the search with a NullPointerException naming
 * that id.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final FontTextView contentView;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final FontTextView titleView;

  private ViewMessageBinding(@NonNull View rootView, @NonNull ImageView closeIcon,
      @NonNull FontTextView contentView, @NonNull ImageView startIcon,
      @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.contentView = contentView;
    this.startIcon = startIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order is close icon, content, start icon, title. For example, if only the title is
    // missing, three lookups succeed before the fourth breaks out.
    missingId: {
      id = R.id.message_close_icon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.message_content;
      FontTextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.message_start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.message_title;
      FontTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewMessageBinding(rootView, closeIcon, contentView, startIcon, titleView);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, which is why its return value is
    // ignored and parent is bound.
    inflater.inflate(R.layout.view_message, parent);
    return bind(parent);
  }
}
