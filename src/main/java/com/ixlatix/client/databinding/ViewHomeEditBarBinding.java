/*
 * Binds the home edit bar layout, a LinearLayout root holding two ObButton buttons, an inner
 * LinearLayout and a divider view, and exposes each as a public field. Both inflate overloads end
 * in bind, which looks the four children up in order and throws with the missing resource name if
 * any is absent, so a constructed binding never holds a null field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_home_edit_bar}.
 */
public final class ViewHomeEditBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ObButton primaryButton;

  @NonNull
  public final ObButton secondaryButton;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final View divider;

  private ViewHomeEditBarBinding(@NonNull LinearLayout root, @NonNull ObButton primaryButton,
      @NonNull ObButton secondaryButton, @NonNull LinearLayout barLayout, @NonNull View divider) {
    this.root = root;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.barLayout = barLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeEditBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEditBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; when attachToParent is true
    // the view is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.view_home_edit_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEditBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // Lookup order decides the message: with both buttons missing, primaryButton is checked first
    // and is the one named.
    missingId: {
      id = R.id.primaryButton;
      ObButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ObButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.barLayout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so a view of any class with this id passes the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // LinearLayout.
      return new ViewHomeEditBarBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          barLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
