/*
 * Binds the fragment_base_state_fragment layout, a FrameLayout root with a content container and a
 * status view below it, to a small object whose inflate methods create the tree and pass its root
 * to bind.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.StatusView;

public final class FragmentBaseStateFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final StatusView statusView;

  /**
   * Only bind calls this, and only after both lookups succeeded.
   */
  private FragmentBaseStateFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull StatusView statusView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the layout root for bind; a parent, if given, only
    // supplies layout params. Attaching follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseStateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labelled block with the id of the first missing view.
    int id;
    // Checks contentContainer before statusView, so if both are missing the error names
    // contentContainer. The FrameLayout cast of the root comes only after both lookups.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentBaseStateFragmentBinding((FrameLayout) rootView, contentContainer,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
