/*
 * Inflates the toast layout and resolves its icon, an inner linear layout and the message text
 * under a linear-layout root. inflate produces the root and hands it to bind, which checks the
 * three ids in order and throws naming the first one missing. The finished binding is immutable.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_toast}.
 */
public final class LayoutToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout toastLayout;

  @NonNull
  public final TextView message;

  private LayoutToastBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout toastLayout, @NonNull TextView message) {
    this.root = root;
    this.icon = icon;
    this.toastLayout = toastLayout;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is the layout root that bind casts.
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_msg;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // toastLayout is looked up by id rather than taken from the root, so it must exist as its
      // own view with the id layout_toast.
      id = R.id.layout_toast;
      LinearLayout toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new LayoutToastBinding((LinearLayout) rootView, icon, toastLayout, message);
    }
    // This line is reached only after a break. id then holds iv_msg, layout_toast or tv_msg,
    // whichever was checked and found missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
