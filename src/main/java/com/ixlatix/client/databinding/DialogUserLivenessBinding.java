/*
 * Binds the dialog_user_liveness layout to typed fields: a ConstraintLayout root with two
 * LinearLayouts, a NoticeStatusView and three FontTextViews. The inflate overloads create the tree
 * and pass it to bind. bind finds the six children by id in a fixed order and builds the binding,
 * or throws naming the first id it could not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogUserLivenessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final LinearLayout llIcon;

  @NonNull
  public final NoticeStatusView viewStatus;

  @NonNull
  public final FontTextView tvBtn;

  @NonNull
  public final FontTextView tvSubTitle;

  @NonNull
  public final FontTextView tvTitle;

  /**
   * Reached only from bind once all six lookups succeed, so every field is non-null.
   */
  private DialogUserLivenessBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout lContent, @NonNull LinearLayout llIcon,
      @NonNull NoticeStatusView viewStatus, @NonNull FontTextView tvBtn,
      @NonNull FontTextView tvSubTitle, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.lContent = lContent;
    this.llIcon = llIcon;
    this.viewStatus = viewStatus;
    this.tvBtn = tvBtn;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserLivenessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserLivenessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. Attaching is done below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_user_liveness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserLivenessBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // If lContent and llIcon are found but viewStatus is not, id holds viewStatus at the break.
      // The message names it, and the three text views are never looked up.
      id = R.id.lContent;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.llIcon;
      LinearLayout llIcon = ViewBindings.findChildViewById(rootView, id);
      if (llIcon == null) {
        break missingId;
      }

      id = R.id.viewStatus;
      NoticeStatusView viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      id = R.id.tvBtn;
      FontTextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      FontTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The two LinearLayouts and the three
      // FontTextViews share types, so a swap would compile but bind the wrong views. A root that
      // is not a ConstraintLayout throws ClassCastException at the cast.
      return new DialogUserLivenessBinding((ConstraintLayout) rootView, lContent, llIcon,
          viewStatus, tvBtn, tvSubTitle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
