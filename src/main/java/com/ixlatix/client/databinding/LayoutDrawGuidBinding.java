/*
 * Binds a layout that is inflated straight into a caller-supplied parent, which then acts as the
 * binding root. There is no detached inflate overload, so a parent is always required. bind then
 * looks for two text views under that parent and fails on the first one missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutDrawGuidBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  private LayoutDrawGuidBinding(@NonNull View rootView, @NonNull TextView firstText,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDrawGuidBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the next call inflates into parent and the binding
    // uses parent as its root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater adds the inflated views to parent,
    // so no separate addView step is needed.
    inflater.inflate(R.layout.layout_draw_guid, parent);
    // parent, not the inflated view, is passed as the root. The two text views are therefore
    // searched under parent, and getRoot returns parent.
    return bind(parent);
  }

  @NonNull
  public static LayoutDrawGuidBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_draw_guid;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_draw_name;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // rootView is stored uncast as a plain View, since the parent may be any ViewGroup.
      return new LayoutDrawGuidBinding(rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
