/*
 * Wraps a ConstraintLayout-rooted detail dialog and its two required text children. text1 is bound
 * from tv_content and text2 from tv_title. inflate creates the root and passes it to bind, which
 * either returns the holder or throws an error naming the missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogFuturesMtlDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView text1;

  @NonNull
  public final FontTextView text2;

  private DialogFuturesMtlDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView text1, @NonNull FontTextView text2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFuturesMtlDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFuturesMtlDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout root, which bind casts. Attaching is done only
    // by addView, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_futures_mtl_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFuturesMtlDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching. When a lookup returns null, the break
    // leaves id naming that child. For example, if tv_title is the missing one, id equals
    // R.id.tv_title in the message.
    missingId: {
      id = R.id.tv_content;
      FontTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new DialogFuturesMtlDetailBinding((ConstraintLayout) rootView, text1, text2);
    }
    // Reaching this line means one lookup failed. getResourceName converts the id into a readable
    // name, and it throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
