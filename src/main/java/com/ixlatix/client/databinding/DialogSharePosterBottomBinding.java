/*
 * Binds the dialog_share_poster_bottom layout, a ConstraintLayout root with twelve required
 * children: two constraint Groups, three image views, a nested ConstraintLayout, a loading view, a
 * list and four text views. inflate builds the tree from the layout and passes its root to bind.
 * bind checks the twelve ids one after another in the order the fields are declared. It returns a
 * binding only when all are present, and otherwise throws a NullPointerException carrying the
 * resource name of the first missing id. Callers reach the top view through getRoot and each child
 * through its public final field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.SimpleLoadingView;

public final class DialogSharePosterBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnGroup and copyGroup are ConstraintLayout Group helpers: changing a Group's visibility
   * applies it to each view the Group references in the layout.
   */
  @NonNull
  public final Group btnGroup;

  @NonNull
  public final Group copyGroup;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSharePic;

  /**
   * A nested ConstraintLayout distinct from rootView, which bind finds among the root's
   * descendants by the id lo_layout.
   */
  @NonNull
  public final ConstraintLayout loLayout;

  @NonNull
  public final SimpleLoadingView loadingView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * tvCancel is a plain TextView while the other three text fields are FontTextView, so the view
   * classes in the layout must match these field types.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final FontTextView tvCopyLink;

  @NonNull
  public final FontTextView tvDesc;

  @NonNull
  public final FontTextView tvSaveTips;

  /**
   * Private and called only from bind, after all twelve lookups succeed.
   */
  private DialogSharePosterBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group btnGroup, @NonNull Group copyGroup, @NonNull ImageView ivClose,
      @NonNull ImageView ivShare, @NonNull ImageView ivSharePic,
      @NonNull ConstraintLayout loLayout, @NonNull SimpleLoadingView loadingView,
      @NonNull RecyclerView rvList, @NonNull TextView tvCancel,
      @NonNull FontTextView tvCopyLink, @NonNull FontTextView tvDesc,
      @NonNull FontTextView tvSaveTips) {
    this.rootView = rootView;
    this.btnGroup = btnGroup;
    this.copyGroup = copyGroup;
    this.ivClose = ivClose;
    this.ivShare = ivShare;
    this.ivSharePic = ivSharePic;
    this.loLayout = loLayout;
    this.loadingView = loadingView;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvCopyLink = tvCopyLink;
    this.tvDesc = tvDesc;
    this.tvSaveTips = tvSaveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static DialogSharePosterBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSharePosterBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, while a non-null parent still gives the root
    // its layout params. Attaching happens below only on request, and then parent must not be
    // null.
    View root = inflater.inflate(R.layout.dialog_share_poster_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSharePosterBottomBinding bind(@NonNull View rootView) {
    // A failed lookup leaves its id in place for the error message.
    int id;
    // Each step stores the id first so the throw below can report it. For example, with
    // iv_share_pic missing, the seven ids after it are never searched and the message names
    // iv_share_pic.
    missingId: {
      id = R.id.btn_group;
      Group btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.copy_group;
      Group copyGroup = ViewBindings.findChildViewById(rootView, id);
      if (copyGroup == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_pic;
      ImageView ivSharePic = ViewBindings.findChildViewById(rootView, id);
      if (ivSharePic == null) {
        break missingId;
      }

      id = R.id.lo_layout;
      ConstraintLayout loLayout = ViewBindings.findChildViewById(rootView, id);
      if (loLayout == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SimpleLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_copy_link;
      FontTextView tvCopyLink = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyLink == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      FontTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_save_tips;
      FontTextView tvSaveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTips == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new DialogSharePosterBottomBinding((ConstraintLayout) rootView, btnGroup, copyGroup,
          ivClose, ivShare, ivSharePic, loLayout, loadingView, rvList, tvCancel, tvCopyLink, tvDesc,
          tvSaveTips);
    }
    // getResourceName gives the full package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
