/*
 * Inflates the simple text list popup item layout, whose root is a frame layout with no required
 * children. bind only casts the root, so the container field and getRoot name the same view.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixlatix.uicomponents.R;

/**
 * A view binding for the layout {@link R.layout#layout_simple_text_list_popup_item}.
 */
public final class LayoutSimpleTextListPopupItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout container;

  private LayoutSimpleTextListPopupItemBinding(@NonNull FrameLayout root,
      @NonNull FrameLayout container) {
    this.root = root;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSimpleTextListPopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSimpleTextListPopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, because attaching calls addView on it.
    View root = inflater.inflate(R.layout.layout_simple_text_list_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSimpleTextListPopupItemBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is the only guard against a null root. A non-null view
    // that is not a FrameLayout throws ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;

    return new LayoutSimpleTextListPopupItemBinding((FrameLayout) rootView, container);
  }
}
