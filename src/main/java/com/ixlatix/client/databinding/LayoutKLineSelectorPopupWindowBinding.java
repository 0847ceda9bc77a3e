/*
 * Binds a popup layout made of a Flow helper and thirteen TextViews under a ConstraintLayout root
 * to typed fields. Both inflate overloads build the tree and hand it to bind, which is also usable
 * on its own. bind resolves each child in a fixed order and throws on the first one missing, so a
 * returned binding has every field set. Field names follow sorted string order (text1, text10 to
 * text13, then text2 to text9) rather than numeric order. Lookups assign views in that same
 * sequence.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

public final class LayoutKLineSelectorPopupWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Flow helper of the root ConstraintLayout; it is looked up first, so its absence is reported
   * before any TextView.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final TextView text13;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  /**
   * Parameters run in the same sorted order as the fields (text1, text10 to text13, text2 to
   * text9); bind passes arguments in exactly this order.
   */
  private LayoutKLineSelectorPopupWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flow, @NonNull TextView text1, @NonNull TextView text10, @NonNull TextView text11,
      @NonNull TextView text12, @NonNull TextView text13, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull TextView text7, @NonNull TextView text8,
      @NonNull TextView text9) {
    this.rootView = rootView;
    this.flow = flow;
    this.text1 = text1;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.text13 = text13;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineSelectorPopupWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach the returned root and supply its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineSelectorPopupWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater derive layout params from parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.layout_k_line_selector_popup_window, parent, false);
    // Attachment needs a non-null parent; passing true with null fails when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineSelectorPopupWindowBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A missing view breaks out of this block past the return, so the code after it runs only on
    // failure, with id naming the view not found.
    missingId: {
      id = 2131428298;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      // The mapping skips around: tv_amount goes to text1, while tv_change, tv_change_rate and
      // tv_close go to text10, text11 and text12.
      id = R.id.tv_amount;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView text10 = ViewBindings.findChildViewById(rootView, id);
      if (text10 == null) {
        break missingId;
      }

      id = R.id.tv_change_rate;
      TextView text11 = ViewBindings.findChildViewById(rootView, id);
      if (text11 == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView text12 = ViewBindings.findChildViewById(rootView, id);
      if (text12 == null) {
        break missingId;
      }

      id = 2131431030;
      TextView text13 = ViewBindings.findChildViewById(rootView, id);
      if (text13 == null) {
        break missingId;
      }

      id = 2131431129;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131431147;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131431247;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131431257;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = 2131431258;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = 2131431352;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      // tv_time and tv_vol land in text8 and text9, the last two fields in sorted order.
      id = R.id.tv_time;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      id = R.id.tv_vol;
      TextView text9 = ViewBindings.findChildViewById(rootView, id);
      if (text9 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws a ClassCastException, even though
      // every child was found.
      return new LayoutKLineSelectorPopupWindowBinding((ConstraintLayout) rootView, flow, text1,
          text10, text11, text12, text13, text2, text3, text4, text5, text6, text7, text8, text9);
    }
    // getResourceName converts the remembered id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
