/*
 * Binds the dialog title text header into a ViewGroup the caller supplies. inflate adds the
 * layout's views to parent, and bind looks up the close icon and the title text under it. The
 * parent is kept as the root, so getRoot returns the caller's own ViewGroup.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutDialogTitleTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final FontTextView titleText;

  private LayoutDialogTitleTextBinding(@NonNull View rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull FontTextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check is explicit because @NonNull is only an annotation, so a null parent fails here
    // rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_dialog_title_text, parent);
    // bind gets parent, so lookups cover all of parent's descendants, including views it held
    // before this call.
    return bind(parent);
  }

  @NonNull
  public static LayoutDialogTitleTextBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The close icon is checked before the title, so it is the one reported when both are
      // missing.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutDialogTitleTextBinding(rootView, closeIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
