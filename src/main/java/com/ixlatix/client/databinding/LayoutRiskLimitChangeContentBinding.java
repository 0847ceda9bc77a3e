/*
 * Binds the risk limit change content layout: bind finds two ImageView children and one
 * FontTextView under a ConstraintLayout root and keeps them in final public fields. The inflate
 * overloads only build the view tree and pass it to bind, so both paths apply the same checks and
 * fail the same way when a child is missing.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutRiskLimitChangeContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final FontTextView text;

  private LayoutRiskLimitChangeContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull FontTextView text) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiskLimitChangeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiskLimitChangeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; attachToParent true with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_risk_limit_change_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiskLimitChangeContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id pointing at the child
    // that was not found.
    missingId: {
      id = 2131428763;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131428986;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131431417;
      FontTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a ConstraintLayout for this
      // cast.
      return new LayoutRiskLimitChangeContentBinding((ConstraintLayout) rootView, firstImage,
          secondImage, text);
    }
    // The exception names the missing view by resource name, built from the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
