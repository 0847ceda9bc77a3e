/*
 * Binds the labeled-divider layout: a ConstraintLayout holding two divider views and an
 * SNSSubtitle2TextView. inflate builds it from R.layout.sns_layout_labeled_divider and passes it
 * to bind, which finds the three children by id. bind returns a binding only when all three are
 * found, and otherwise throws a NullPointerException naming the first id not found.
 */
package com.ixrevan.sns.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrevan.sns.R;
import com.ixrevan.sns.core.widget.SNSSubtitle2TextView;

public final class LabeledDividerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View endDivider;

  @NonNull
  public final View startDivider;

  @NonNull
  public final SNSSubtitle2TextView text;

  /**
   * Keeps the views as given; bind checks each for null before calling this.
   */
  public LabeledDividerBinding(@NonNull ConstraintLayout rootView, @NonNull View endDivider,
      @NonNull View startDivider, @NonNull SNSSubtitle2TextView text) {
    this.rootView = rootView;
    this.endDivider = endDivider;
    this.startDivider = startDivider;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LabeledDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only borrows parent's layout params; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.sns_layout_labeled_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LabeledDividerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Example: if end_divider is found but start_divider is not, the break leaves id at
      // R.id.start_divider, and text is never looked up.
      id = R.id.end_divider;
      View endDivider = ViewBindings.findChildViewById(rootView, id);
      if (endDivider == null) {
        break missingId;
      }

      id = R.id.start_divider;
      View startDivider = ViewBindings.findChildViewById(rootView, id);
      if (startDivider == null) {
        break missingId;
      }

      id = R.id.text;
      SNSSubtitle2TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new LabeledDividerBinding((ConstraintLayout) rootView, endDivider, startDivider, text);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message ends
    // with a name such as one ending in id/start_divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
