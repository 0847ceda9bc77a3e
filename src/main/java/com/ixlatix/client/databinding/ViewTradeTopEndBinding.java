/*
 * Binds the view_trade_top_end layout, inflated directly into a caller's parent, to typed fields
 * for an icon, a LinearLayout content container, a FontTextView and a divider. The caller's parent
 * becomes the binding root, so getRoot returns that parent rather than a view of its own. bind
 * searches beneath it for the four ids and throws a NullPointerException naming the first one
 * absent.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewTradeTopEndBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView textView;

  @NonNull
  public final View divider;

  private ViewTradeTopEndBinding(@NonNull View rootView, @NonNull AppCompatImageView iconView,
      @NonNull LinearLayout contentLayout, @NonNull FontTextView textView, @NonNull View divider) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.textView = textView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists here: the content is always attached to parent during inflation.
   */
  @NonNull
  public static ViewTradeTopEndBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated content because parent is non-null. The returned view is ignored,
    // since bind works from parent.
    inflater.inflate(R.layout.view_trade_top_end, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTradeTopEndBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves the block with id set to the failed lookup. Example: it is R.id.textView when
    // iconView and contentLayout were found but textView was not.
    missingId: {
      id = R.id.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type may serve as the root.
      return new ViewTradeTopEndBinding(rootView, iconView, contentLayout, textView, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
