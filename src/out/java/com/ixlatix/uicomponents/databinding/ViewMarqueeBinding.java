/*
 * Binds the marquee layout's three children: a view-more FontTextView, the MarqueeText, and the
 * FrameLayout found under marquee_view_text_parent. inflate adds the layout's views to the given
 * parent and binds that parent, so getRoot returns the caller's ViewGroup. bind looks up each id
 * in order and returns a binding only when all three are found. The first one absent ends the
 * lookups and is named in a NullPointerException.
 */
package com.ixlatix.uicomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.uicomponents.R;
import com.ixlatix.uicomponents.marqueeview.MarqueeText;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewMarqueeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView viewMoreView;

  @NonNull
  public final MarqueeText marqueeText;

  @NonNull
  public final FrameLayout textParentLayout;

  private ViewMarqueeBinding(@NonNull View rootView, @NonNull FontTextView viewMoreView,
      @NonNull MarqueeText marqueeText, @NonNull FrameLayout textParentLayout) {
    this.rootView = rootView;
    this.viewMoreView = viewMoreView;
    this.marqueeText = marqueeText;
    this.textParentLayout = textParentLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMarqueeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The order is view-more, text, text parent. If the marquee text is missing, the exception
    // names marquee_view_text even when the parent layout is also absent.
    missingId: {
      id = R.id.marquee_view_more;
      FontTextView viewMoreView = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreView == null) {
        break missingId;
      }

      id = R.id.marquee_view_text;
      MarqueeText marqueeText = ViewBindings.findChildViewById(rootView, id);
      if (marqueeText == null) {
        break missingId;
      }

      id = R.id.marquee_view_text_parent;
      FrameLayout textParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (textParentLayout == null) {
        break missingId;
      }

      return new ViewMarqueeBinding(rootView, viewMoreView, marqueeText, textParentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewMarqueeBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so bind runs against parent rather
    // than against the return value.
    inflater.inflate(R.layout.view_marquee, parent);
    return bind(parent);
  }
}
