/*
 * Binds the second platform share info layout: the inflate overloads build the view tree and hand
 * it to bind, which looks up five required children under a ConstraintLayout root. A binding is
 * returned only when every lookup succeeds; otherwise bind throws, naming the first child it
 * failed to find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutPlatformShareInfoV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final View divider;

  private LayoutPlatformShareInfoV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ImageView secondIcon,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText, @NonNull View divider) {
    this.rootView = rootView;
    this.icon = icon;
    this.secondIcon = secondIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlatformShareInfoV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPlatformShareInfoV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes the result the new root view, which bind requires; attaching
    // afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_platform_share_info_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPlatformShareInfoV2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Every null lookup breaks to the throw after this block, leaving id set to the failing
    // child's ID.
    missingId: {
      id = 2131428931;
      // Declared as AppCompatImageView, so the view found under this ID must be of that class or
      // the assignment throws ClassCastException.
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131428935;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = 2131431379;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.tv_share_slogan;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.v_share_divider;
      // Typed as plain View, so this lookup accepts any view class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only reached after all five lookups return non-null; the cast requires a ConstraintLayout
      // root.
      return new LayoutPlatformShareInfoV2Binding((ConstraintLayout) rootView, icon, secondIcon,
          firstText, secondText, divider);
    }
    // Resolves the failed ID to its package:type/entry name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
