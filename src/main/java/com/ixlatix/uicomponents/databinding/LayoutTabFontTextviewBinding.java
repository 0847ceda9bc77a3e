/*
 * Inflates the tab text layout into a required parent and resolves its sub-tag frame, end icon and
 * title text under that parent. Because the parent is the root, getRoot returns the caller's
 * container, and bind must be given a view that already holds these three children.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * A view binding for the layout {@link R.layout#layout_tab_font_textview}.
 */
public final class LayoutTabFontTextviewBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final FrameLayout subTagLayout;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final FontTextView title;

  private LayoutTabFontTextviewBinding(@NonNull View root, @NonNull FrameLayout subTagLayout,
      @NonNull ImageView endIcon, @NonNull FontTextView title) {
    this.root = root;
    this.subTagLayout = subTagLayout;
    this.endIcon = endIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTabFontTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not enforce non-null at run time, so a null parent is rejected here
    // before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind searches parent
    // itself.
    inflater.inflate(R.layout.layout_tab_font_textview, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTabFontTextviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first. If frame_layout_sub_tag is present but iv_end_icon is not, the
      // exception text names iv_end_icon, and tv_title is never searched.
      id = R.id.frame_layout_sub_tag;
      FrameLayout subTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (subTagLayout == null) {
        break missingId;
      }

      id = R.id.iv_end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new LayoutTabFontTextviewBinding(rootView, subTagLayout, endIcon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
