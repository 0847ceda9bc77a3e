/*
 * Gives typed access to the four required views of the fragment_switch_account layout, under a
 * ConstraintLayout root: an ObButton, an AppCompatImageView, a RecyclerView and a FontTextView.
 * The inflate overloads build the layout and funnel into bind. bind fails with the missing view's
 * resource name if any lookup returns null.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ObButton button;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FontTextView fontLabel;

  /**
   * Reachable only from bind, which has already checked every reference for null, so the fields
   * never hold null.
   */
  private FragmentSwitchAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ObButton button, @NonNull AppCompatImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull FontTextView fontLabel) {
    this.rootView = rootView;
    this.button = button;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.fontLabel = fontLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so its return value is the layout's own root, which is then added
   * with addView if requested. attachToParent true needs a non-null parent, and parent also
   * supplies the root's layout parameters.
   */
  @NonNull
  public static FragmentSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run button, image, list, label, and only the first missing view is reported even if
   * later ones are missing too. The cast in the final return requires rootView to be a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131427598;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131428938;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_assets;
      FontTextView fontLabel = ViewBindings.findChildViewById(rootView, id);
      if (fontLabel == null) {
        break missingId;
      }

      return new FragmentSwitchAccountBinding((ConstraintLayout) rootView, button, imageView,
          recyclerView, fontLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
