/*
 * Binds a LinearLayout-rooted block with a title TextView, an ImageView and a TagFlowLayout. The
 * inflate overloads create the root, attach it to a parent only on request, and pass it to bind.
 * bind resolves the three views in order and throws with the resource name of the first one
 * missing, so every binding it returns has all fields set.
 */
package com.ixlatix.client.databinding;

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
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.flow.TagFlowLayout;

/**
 * Binds layout_search_history_block.
 */
public final class LayoutSearchHistoryBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  /**
   * Private; reachable only from bind once all three views are found.
   */
  private LayoutSearchHistoryBlockBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull ImageView clearButton, @NonNull TagFlowLayout tagFlowLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.clearButton = clearButton;
    this.tagFlowLayout = tagFlowLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHistoryBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHistoryBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, which may be null, supplies only layout parameters.
    View root = inflater.inflate(R.layout.layout_search_history_block, parent, false);
    // With attachToParent true and a null parent, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHistoryBlockBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so a miss can be named after the block exits.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      // Checked last; if the title and this view were both absent, the title's ID alone is
      // reported.
      id = R.id.tag_flow_layout;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; bind on any other view type throws
      // ClassCastException.
      return new LayoutSearchHistoryBlockBinding((LinearLayout) rootView, titleView, clearButton, tagFlowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
