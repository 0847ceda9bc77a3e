/*
 * Holds typed references to the views of the dialog_bottom_adjust_margin_mode layout, whose root
 * is a LinearLayout. Callers either call inflate, which builds the layout and then calls bind, or
 * pass an existing root to bind. bind looks up each required child by ID, wraps the included
 * margin mode switch in its own binding class, and throws if any child is absent. The constructor
 * is private and every field is final, so bind is the only way to build an instance, and every
 * field is set once one exists.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.UnderlineCheckBoxView;

public final class DialogBottomAdjustMarginModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UnderlineCheckBoxView checkBox;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  /**
   * Holds the binding for the included margin_mode_switch layout rather than the raw view, so
   * callers reach that layout's children through this field.
   */
  @NonNull
  public final ViewMarginModeSwitchBinding marginModeSwitch;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  private DialogBottomAdjustMarginModeBinding(@NonNull LinearLayout rootView,
      @NonNull UnderlineCheckBoxView checkBox, @NonNull NestedScrollView scrollView,
      @NonNull TextView title, @NonNull ViewMarginModeSwitchBinding marginModeSwitch,
      @NonNull RecyclerView primaryList, @NonNull RecyclerView secondaryList) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.scrollView = scrollView;
    this.title = title;
    this.marginModeSwitch = marginModeSwitch;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomAdjustMarginModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root gets no layout params from a parent and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomAdjustMarginModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false. With true, LayoutInflater returns the parent
    // instead of the new root, and bind needs the root. The parent, when given, still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_bottom_adjust_margin_mode, parent, false);
    // Attaching needs a non-null parent; passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomAdjustMarginModeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each step stores its ID in id before the lookup, so after a break id names the view that
      // was not found. Lookups run in field order, and only the first missing view is reported.
      id = R.id.checkBox;
      UnderlineCheckBoxView checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.margin_mode_switch;
      // The included layout is found as a plain View and then handed to its binding class.
      View marginModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (marginModeSwitch == null) {
        break missingId;
      }
      ViewMarginModeSwitchBinding binding_marginModeSwitch = ViewMarginModeSwitchBinding.bind(marginModeSwitch);

      id = R.id.primary_list;
      RecyclerView primaryList = ViewBindings.findChildViewById(rootView, id);
      if (primaryList == null) {
        break missingId;
      }

      id = R.id.secondary_list;
      RecyclerView secondaryList = ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogBottomAdjustMarginModeBinding((LinearLayout) rootView, checkBox, scrollView,
          title, binding_marginModeSwitch, primaryList, secondaryList);
    }
    // Reached only through a break. For example, if title is absent, id holds R.id.title, and
    // getResourceName turns it into the full package:id/title name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
