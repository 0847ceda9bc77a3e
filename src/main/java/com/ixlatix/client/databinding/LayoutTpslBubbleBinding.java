/*
 * Gives typed access to layout_tpsl_bubble, whose ConstraintLayout root is exposed twice, as
 * getRoot and as bubbleLayout, alongside one text view. bind performs a single lookup, for
 * tv_desc, and throws naming that id if it is absent.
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

public final class LayoutTpslBubbleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bubbleLayout;

  @NonNull
  public final FontTextView tvDesc;

  /**
   * Private; bind passes the same root object for both rootView and bubbleLayout.
   */
  private LayoutTpslBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bubbleLayout, @NonNull FontTextView tvDesc) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTpslBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTpslBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tpsl_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTpslBubbleBinding bind(@NonNull View rootView) {
    // The root layout itself is also exposed as a view field.
    ConstraintLayout bubbleLayout = (ConstraintLayout) rootView;

    // The cast above runs before this lookup, so a root of the wrong type fails with
    // ClassCastException even if tv_desc exists.
    int id = R.id.tv_desc;
    FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
    if (tvDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and bubbleLayout refer to one object, so a visibility or layout change made through
    // either field shows through the other.
    return new LayoutTpslBubbleBinding((ConstraintLayout) rootView, bubbleLayout, tvDesc);
  }
}
