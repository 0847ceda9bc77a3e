/*
 * Gives typed access to the views of layout_dialog_title_text_center, two image views called
 * ivBack and ivClose and a title text. The layout is inflated straight into a caller-supplied
 * parent rather than having a root of its own. inflate requires that parent, inflates into it and
 * then binds against it, so getRoot returns the parent. bind searches beneath the given view for
 * the three ids in order and throws, naming the first one that is missing.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutDialogTitleTextCenterBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FontTextView tvTitle;

  private LayoutDialogTitleTextCenterBinding(@NonNull View root,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivClose,
      @NonNull FontTextView tvTitle) {
    this.root = root;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutDialogTitleTextCenterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parameter is annotated non-null, but a null from a Java caller is still rejected here,
    // with a NullPointerException named parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent. The parent therefore becomes this
    // binding's root, and views already inside it stay in place.
    inflater.inflate(R.layout.layout_dialog_title_text_center, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutDialogTitleTextCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is made on the root, so any view containing the three ids can serve as it.
      return new LayoutDialogTitleTextCenterBinding(rootView, ivBack, ivClose, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
