/*
 * Gives typed access to the views of the dialog_home_widget_description layout, so callers can
 * reach each one without looking it up again. Both inflate overloads inflate that layout and pass
 * its root to bind. bind looks up six required children by id in a fixed order. It throws a
 * NullPointerException naming the first one that is absent, or else wraps them with the root cast
 * to LinearLayout. After the private constructor sets the final references, the binding holds no
 * other state.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class DialogHomeWidgetDescriptionBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot, which narrows the return type from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final View footerView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final FontTextView descriptionText;

  @NonNull
  public final ViewPager2 viewPager;

  private DialogHomeWidgetDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull View headerView, @NonNull View footerView, @NonNull LinearLayout contentLayout,
      @NonNull FontTextView titleText, @NonNull FontTextView descriptionText,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.footerView = footerView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHomeWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflated root no layout parameters from a container and leaves it
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHomeWidgetDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root, while
    // the attach flag stays false. Attaching is done by hand below, so bind still receives the
    // layout root itself. With attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_home_widget_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHomeWidgetDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing:
      // header_view is checked first.
      id = R.id.header_view;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.footer_view;
      View footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.home_widget_title_text;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.description_text;
      FontTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout root is a
      // LinearLayout, and any other root type fails here with a ClassCastException instead of the
      // missing-view message.
      return new DialogHomeWidgetDescriptionBinding((LinearLayout) rootView, headerView, footerView,
          contentLayout, titleText, descriptionText, viewPager);
    }
    // Only a break reaches this line, so id still holds the last id assigned. For example, if
    // header_view is found but footer_view is not, the message names footer_view in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
