/*
 * Binds the item_home_add_widget_list layout, where the FrameLayout root is exposed twice: as the
 * private root and as the public contentFrame. Alongside it, a slot frame and a divider are found
 * by id. inflate builds the tree and passes its root to bind, which checks the ids in order and
 * throws naming the first one absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;

public final class ItemHomeAddWidgetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout slotFrame;

  /**
   * Points to the same object as rootView, so changes made through contentFrame apply to the root
   * itself.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View dividerView;

  private ItemHomeAddWidgetListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout slotFrame, @NonNull FrameLayout contentFrame,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.slotFrame = slotFrame;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAddWidgetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAddWidgetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_add_widget_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAddWidgetListBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error can name the missing view.
    int id;
    missingId: {
      id = R.id.slotFrame;
      FrameLayout slotFrame = ViewBindings.findChildViewById(rootView, id);
      if (slotFrame == null) {
        break missingId;
      }

      // No lookup is made here because contentFrame is the root. findChildViewById searches only
      // the root's children and their descendants, so an id set on the root itself would never be
      // found.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ItemHomeAddWidgetListBinding((FrameLayout) rootView, slotFrame, contentFrame,
          dividerView);
    }
    // Reached only through a break; for example, with slotFrame absent the message names slotFrame
    // and dividerView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
