/*
 * Binds a loading layout whose views are inflated directly into a caller-supplied parent. The
 * parent then serves as the binding's root. bind requires one LottieAnimationView beneath that
 * root. It throws if the view is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlatix.client.R;

public final class LayoutHeadLoadingBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LottieAnimationView loadingAnimation;

    private LayoutHeadLoadingBinding(@NonNull View rootView,
            @NonNull LottieAnimationView loadingAnimation) {
      this.rootView = rootView;
      this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
      return rootView;
  }

  /**
   * Takes only a required parent because the layout is added straight into it; there is no
   * overload that inflates without a container.
   */
  @NonNull
  public static LayoutHeadLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
      // Fails fast with a clear message before the inflater is called, since parent is used both
      // as the inflation target and as the root.
      if (parent == null) {
          throw new NullPointerException("parent");
      }
      // With no attachToRoot argument the inflated views are added to parent, so parent rather
      // than a new root is passed to bind.
      inflater.inflate(R.layout.layout_head_loading, parent);
      return bind(parent);
  }

  @NonNull
  public static LayoutHeadLoadingBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          id = R.id.loading_animation;
          LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
          if (loadingAnimation == null) {
              break missingId;
          }

          // The root stays a plain View with no cast, so any ViewGroup containing the animation
          // view is accepted.
          return new LayoutHeadLoadingBinding(rootView, loadingAnimation);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
