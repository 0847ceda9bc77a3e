/*
 * Binds a message layout that is inflated straight into a caller's parent. That parent becomes the
 * binding's root, and one ConstraintLayout child is the only required view. inflate attaches the
 * layout's views to parent and then binds parent itself.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;

public final class ViewBaseMessageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * A child found under the root by id; despite its name, it is not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private ViewBaseMessageBinding(@NonNull View rootView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is attached to parent during inflation, and parent, not the inflated content, is
   * what gets bound and returned through getRoot. A null parent throws before inflating.
   */
  @NonNull
  public static ViewBaseMessageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_base_message, parent);
    return bind(parent);
  }

  /**
   * With only one lookup, the exception always names root_layout when it fires. rootView is used
   * as a plain View without a cast.
   */
  @NonNull
  public static ViewBaseMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      return new ViewBaseMessageBinding(rootView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
