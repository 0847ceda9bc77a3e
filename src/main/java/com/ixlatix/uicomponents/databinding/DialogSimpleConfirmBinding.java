/*
 * Binds the views of the dialog_simple_confirm layout to typed fields: a check box, its row, its
 * label, an outer URL text and a nested binding for the included content. The inflate overloads
 * inflate the layout and hand the root to bind. bind looks up each required child in a fixed order
 * and throws for the first one that is absent, so a returned binding has every field set.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.CheckBoxView;

public final class DialogSimpleConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBoxView cbCheck;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final DialogSimpleCenterBinding layoutContent;

  @NonNull
  public final FontTextView tvCheckText;

  @NonNull
  public final TextView tvOuterUrl;

  private DialogSimpleConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBoxView cbCheck, @NonNull LinearLayout layoutCheck,
      @NonNull DialogSimpleCenterBinding layoutContent, @NonNull FontTextView tvCheckText,
      @NonNull TextView tvOuterUrl) {
    this.rootView = rootView;
    this.cbCheck = cbCheck;
    this.layoutCheck = layoutCheck;
    this.layoutContent = layoutContent;
    this.tvCheckText = tvCheckText;
    this.tvOuterUrl = tvOuterUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout parameters, and attaching is left
    // to the addView below.
    View root = inflater.inflate(R.layout.dialog_simple_confirm, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; the one-argument overload
      // passes null with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleConfirmBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failure can report which one is missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error code below, while success
    // returns from inside it. The label and the later local variable, both named missingId, do not
    // clash because labels have their own namespace.
    missingId: {
      id = R.id.cbCheck;
      CheckBoxView cbCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbCheck == null) {
        break missingId;
      }

      id = R.id.layoutCheck;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_content;
      View layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }
      // The included subtree is bound before tvCheckText and tvOuterUrl are looked up, so anything
      // thrown inside that nested bind surfaces ahead of their checks.
      DialogSimpleCenterBinding binding_layoutContent = DialogSimpleCenterBinding.bind(layoutContent);

      id = R.id.tvCheckText;
      FontTextView tvCheckText = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckText == null) {
        break missingId;
      }

      id = R.id.tvOuterUrl;
      TextView tvOuterUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvOuterUrl == null) {
        break missingId;
      }

      return new DialogSimpleConfirmBinding((LinearLayout) rootView, cbCheck, layoutCheck,
          binding_layoutContent, tvCheckText, tvOuterUrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
