/*
 * Binds a LinearLayout-rooted screen that holds a toolbar, a RecyclerView and a button from the
 * uicomponents library. inflate creates the root detached, adds it to a parent only when
 * attachToParent is true, and passes it to bind. bind looks up the toolbar, the list and the
 * button in that order and throws with the resource name of the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.widget.ObToolbar;

/**
 * Binds layout_kyc_card_type.
 */
public final class LayoutKycCardTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObToolbar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ObButton continueButton;

  /**
   * Private, so a binding can only be built by bind after all three views were found.
   */
  private LayoutKycCardTypeBinding(@NonNull LinearLayout rootView, @NonNull ObToolbar toolbar, @NonNull RecyclerView recyclerView, @NonNull ObButton continueButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKycCardTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKycCardTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created without attaching, so the addView below is the only place it joins
    // parent.
    View root = inflater.inflate(R.layout.layout_kyc_card_type, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKycCardTypeBinding bind(@NonNull View rootView) {
    int id;
    // The label scopes the three lookups; a break skips construction and falls through to the
    // exception with id set to the failed lookup.
    missingId: {
      id = R.id.toolbar;
      ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Searched only beneath rootView, so this ID being reused in other layouts does not affect
      // which RecyclerView is found.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.continue_button;
      ObButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout, as inflate always produces for this
      // layout; other roots passed to bind throw ClassCastException.
      return new LayoutKycCardTypeBinding((LinearLayout) rootView, toolbar, recyclerView, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
