/*
 * Binds a layout whose views are inflated straight into a required parent, which then serves as
 * the binding's root. inflate attaches the content to the parent and calls bind on it. bind finds
 * two TextViews, a FrameLayout and an ImageView by ID in that order, and throws naming the first
 * one that is absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

/**
 * Binds layout_kyc_info_item.
 */
public final class LayoutKycInfoItemBinding implements ViewBinding {
  /**
   * Plain View because the root is the parent given to inflate or bind, not a view this layout
   * creates.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FrameLayout eyeLayout;

  @NonNull
  public final ImageView ivEye;

  private LayoutKycInfoItemBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull FrameLayout eyeLayout, @NonNull ImageView ivEye) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
    this.eyeLayout = eyeLayout;
    this.ivEye = ivEye;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent-free overload exists, because the content needs a parent to be attached to.
   */
  @NonNull
  public static LayoutKycInfoItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Explicit check, since the annotation does not prevent a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches immediately; inflating twice into the same parent adds a second copy of the
    // children.
    inflater.inflate(R.layout.layout_kyc_info_item, parent);
    // The parent is bound because the new children now live directly under it.
    return bind(parent);
  }

  @NonNull
  public static LayoutKycInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding its ID, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.eye_layout;
      FrameLayout eyeLayout = ViewBindings.findChildViewById(rootView, id);
      if (eyeLayout == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type containing these IDs is accepted.
      return new LayoutKycInfoItemBinding(rootView, tvTitle, tvContent, eyeLayout, ivEye);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
