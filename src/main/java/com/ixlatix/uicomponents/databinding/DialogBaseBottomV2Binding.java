/*
 * Holds typed references to the views of the dialog_base_bottom_v2 layout. Either inflate overload
 * builds the layout and passes its root to bind, which looks up each child by id and constructs
 * the immutable instance. bind also works on a root that was inflated elsewhere. The
 * ConstraintLayout root is exposed both by getRoot() and as container.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class DialogBaseBottomV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final FrameLayout layoutContent;

  /**
   * Same object as rootView; bind casts the root instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout layoutTitle;

  private DialogBaseBottomV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutAction, @NonNull FrameLayout layoutContent,
      @NonNull ConstraintLayout container, @NonNull ConstraintLayout layoutTitle) {
    this.rootView = rootView;
    this.layoutAction = layoutAction;
    this.layoutContent = layoutContent;
    this.container = container;
    this.layoutTitle = layoutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBaseBottomV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBaseBottomV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed here, so the parent only supplies layout parameters; when the
    // flag is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_base_bottom_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBaseBottomV2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves its id in id and breaks out, so the error names the first missing
    // view in check order: if layout_action exists but layout_content does not, layout_content is
    // reported.
    missingId: {
      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layout_content;
      FrameLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.layout_title;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      return new DialogBaseBottomV2Binding((ConstraintLayout) rootView, layoutAction, layoutContent,
          container, layoutTitle);
    }
    // getResourceName turns the numeric id into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
