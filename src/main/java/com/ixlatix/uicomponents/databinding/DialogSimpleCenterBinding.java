/*
 * Binds the dialog_simple_center layout, whose NestedScrollView root holds a FontTextView for
 * content. Both inflate overloads reach bind, which finds the text by id and stores it with the
 * root. The root is exposed both by getRoot() and as the container field.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogSimpleCenterBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for it.
   */
  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final FontTextView tvContent;

  private DialogSimpleCenterBinding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView container, @NonNull FontTextView tvContent) {
    this.rootView = rootView;
    this.container = container;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here; the parent only supplies layout parameters, and addView needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_simple_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NestedScrollView throws
      // ClassCastException before tv_content is checked.
      NestedScrollView container = (NestedScrollView) rootView;

      id = R.id.tv_content;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new DialogSimpleCenterBinding((NestedScrollView) rootView, container, tvContent);
    }
    // Only a missing tv_content can reach here, named in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
