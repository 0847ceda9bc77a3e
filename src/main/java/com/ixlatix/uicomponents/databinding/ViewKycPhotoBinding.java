/*
 * Gives typed access to the view_kyc_photo layout, which is inflated directly into a required
 * parent so that the parent serves as the root. It exposes a photo image view, a plain View named
 * mask and a tip text. bind looks up the three ids in a fixed order beneath the given view and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewKycPhotoBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final View mask;

  @NonNull
  public final FontTextView tvTip;

  private ViewKycPhotoBinding(@NonNull View root, @NonNull ImageView ivPhoto, @NonNull View mask,
      @NonNull FontTextView tvTip) {
    this.root = root;
    this.ivPhoto = ivPhoto;
    this.mask = mask;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewKycPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the layout is attached to the parent and the parent is then bound, getRoot gives
    // back that parent rather than a separate layout root.
    inflater.inflate(R.layout.view_kyc_photo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewKycPhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      // mask is looked up without a cast, so a view of any type with that id is accepted.
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      FontTextView tvTip = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ViewKycPhotoBinding(rootView, ivPhoto, mask, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
