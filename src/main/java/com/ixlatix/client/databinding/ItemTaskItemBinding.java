/*
 * Holds direct references to the four required descendants of the item_task_item layout under a
 * ConstraintLayout root: an ObButton, a TaskCouponProgressBar and two UnderlineFontTextView
 * fields. Both inflate overloads end in bind, which looks the views up in order and either builds
 * the binding or throws naming the first missing id.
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
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.TaskCouponProgressBar;

public final class ItemTaskItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final TaskCouponProgressBar progressBar;

  @NonNull
  public final UnderlineFontTextView titleText;

  @NonNull
  public final UnderlineFontTextView descriptionText;

  private ItemTaskItemBinding(@NonNull ConstraintLayout rootView, @NonNull ObButton actionButton,
      @NonNull TaskCouponProgressBar progressBar, @NonNull UnderlineFontTextView titleText,
      @NonNull UnderlineFontTextView descriptionText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only provides layout params; addView attaches the row
    // when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskItemBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so after a break it still names the view that was not
    // found; e.g. a missing action_button stops the search at the first step.
    missingId: {
      id = R.id.action_button;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      TaskCouponProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // titleText comes from an integer literal id, while descriptionText below is looked up under
      // R.id.tv_title.
      id = 2131431339;
      UnderlineFontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      UnderlineFontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after all four lookups succeed.
      return new ItemTaskItemBinding((ConstraintLayout) rootView, actionButton, progressBar,
          titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
