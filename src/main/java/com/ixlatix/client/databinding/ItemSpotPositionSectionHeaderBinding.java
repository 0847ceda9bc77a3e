/*
 * Binds the item_spot_position_section_header layout, whose whole content is a single
 * FontTextView. bind does no child lookup and exposes that root both through getRoot() and as
 * titleView.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSpotPositionSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FontTextView rootView;

  @NonNull
  public final FontTextView titleView;

  private ItemSpotPositionSectionHeaderBinding(@NonNull FontTextView rootView,
      @NonNull FontTextView titleView) {
    this.rootView = rootView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FontTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotPositionSectionHeaderBinding bind(@NonNull View rootView) {
    // There are no id lookups to fail, so this explicit check gives a NullPointerException named
    // rootView instead of a failed cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // titleView and rootView are the same object. A root of any other type throws
    // ClassCastException.
    FontTextView titleView = (FontTextView) rootView;

    return new ItemSpotPositionSectionHeaderBinding((FontTextView) rootView, titleView);
  }

  @NonNull
  public static ItemSpotPositionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotPositionSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can supply layout parameters. Attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.item_spot_position_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
