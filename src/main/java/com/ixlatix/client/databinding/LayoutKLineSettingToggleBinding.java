/*
 * Binds a setting-row layout to typed fields: a FrameLayout root holding a ConstraintLayout
 * content area, two image views and a FontTextView title. inflate builds the tree and calls bind,
 * which resolves the four children in a fixed order. bind returns a binding only when all four are
 * present and otherwise throws, naming the first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinomex.privates.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutKLineSettingToggleBinding implements ViewBinding {
  /**
   * FrameLayout root returned by getRoot; contentView, icon1, icon2 and title are all found
   * beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  /**
   * Resolved from the tv_text id, so the field name and the resource name differ.
   */
  @NonNull
  public final FontTextView title;

  private LayoutKLineSettingToggleBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull FontTextView title) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKLineSettingToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKLineSettingToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields layout params fitted to parent and returns
    // the root itself, which is what bind expects.
    View root = inflater.inflate(R.layout.layout_k_line_setting_toggle, parent, false);
    // attachToParent set with a null parent fails at addView; parent is required whenever
    // attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKLineSettingToggleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping construction, and the code after the block reports
    // the id still held in id.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131428928;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131428951;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.tv_text;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws a ClassCastException after all four
      // lookups succeed.
      return new LayoutKLineSettingToggleBinding((FrameLayout) rootView, contentView, icon1, icon2,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
