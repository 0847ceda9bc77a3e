/*
 * Binds the activity_freeze_account_success layout, whose root is a LinearLayout, to a button, an
 * icon and two texts. bind resolves each one by id in turn and returns a binding only when all
 * four exist; otherwise it reports the first absent id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ActivityFreezeAccountSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with id R.id.confirmButton.
   */
  @NonNull
  public final ObButton doneButton;

  @NonNull
  public final ImageView successIcon;

  /**
   * Filled from the view with id R.id.successTitleText.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView messageText;

  private ActivityFreezeAccountSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton doneButton, @NonNull ImageView successIcon,
      @NonNull FontTextView titleText, @NonNull FontTextView messageText) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.successIcon = successIcon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezeAccountSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezeAccountSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned for bind. Parent, if present, only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_freeze_account_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreezeAccountSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The id searched is confirmButton, so the layout must keep that id for doneButton to
      // resolve. If the view is missing, the message names confirmButton.
      id = R.id.confirmButton;
      ObButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.successIcon;
      ImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      // A missing title is reported under successTitleText, the id searched, not under the field
      // name.
      id = R.id.successTitleText;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.messageText;
      FontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // All four children are non-null here. The cast requires the layout root to be a
      // LinearLayout.
      return new ActivityFreezeAccountSuccessBinding((LinearLayout) rootView, doneButton,
          successIcon, titleText, messageText);
    }
    // Reaching this point means a break fired, and id holds the last id searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
