/*
 * Binds a sign-up prompt layout made of a button and a message text inside a LinearLayout. inflate
 * creates the tree from the layout resource and passes its root to bind. bind resolves both
 * children by ID and throws, naming the first one missing, if either is absent.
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
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutItemRegisterGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final FontTextView messageText;

  private LayoutItemRegisterGuideBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton actionButton, @NonNull FontTextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemRegisterGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root if asked, so bind gets the layout root. A
    // true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_item_register_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemRegisterGuideBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup so a failed search can be reported by name.
    int id;
    missingId: {
      // The button is looked up first. If both children are missing, the message names
      // sign_up_btn.
      id = R.id.sign_up_btn;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.sign_up_tip_tv;
      FontTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutItemRegisterGuideBinding((LinearLayout) rootView, actionButton, messageText);
    }
    // Converts the failing ID to its resource name to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
