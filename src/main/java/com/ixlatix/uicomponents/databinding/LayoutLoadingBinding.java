/*
 * Binds the loading overlay: a FrameLayout root holding a LoadingAnimView. inflate builds the
 * layout detached or attaches it by hand, and bind finds the animation view under the root. The
 * root is stored twice, as root and as container.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.widget.LoadingAnimView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * Same object as root, cast once in bind, with no child lookup behind it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LoadingAnimView loadingAnim;

  private LayoutLoadingBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull LoadingAnimView loadingAnim) {
    this.root = root;
    this.container = container;
    this.loadingAnim = loadingAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes the root's layout params, and attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id to report it.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a FrameLayout throws
      // ClassCastException even when the animation view exists.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.loading_anim_view;
      LoadingAnimView loadingAnim = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnim == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((FrameLayout) rootView, container, loadingAnim);
    }
    // Only one id is looked up, so this message always names loading_anim_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
