/*
 * Binds the LinearLayout-rooted dialog_language_notification layout, exposing an ImageView and two
 * FontTextViews. Callers inflate it through inflate or pass an existing root to bind. bind checks
 * the three children in order and builds the object only if all are present; otherwise it throws
 * with the resource name of the first one absent.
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

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogLanguageNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView icon;

  /**
   * Bound to R.id.tv_content in bind.
   */
  @NonNull
  public final FontTextView titleText;

  /**
   * Bound to R.id.tvTitle in bind.
   */
  @NonNull
  public final FontTextView descriptionText;

  private DialogLanguageNotificationBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull FontTextView titleText, @NonNull FontTextView descriptionText) {
    this.root = root;
    this.icon = icon;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLanguageNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. attachToParent true with a null parent
    // throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_language_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageNotificationBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If both the icon and the tvTitle children are missing, only the icon's ID is reported, since
    // the search breaks at the first null.
    missingId: {
      id = 2131428826;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last, so a root of the wrong type passes all lookups
      // before failing with ClassCastException.
      return new DialogLanguageNotificationBinding((LinearLayout) rootView, icon, titleText,
          descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
