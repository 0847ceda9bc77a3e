/*
 * Binds the home quick-menu editing layout: a LinearLayout root whose descendants include icons,
 * labels, item containers, dividers, a guideline and a ConstraintLayout, all exposed as public
 * fields. bind resolves sixteen children by id in a fixed sequence and then reuses the root itself
 * as the fourth container, so sixteen of the seventeen non-root fields come from lookups. Any
 * absent id aborts construction with an exception naming it; a finished binding has every field
 * set, with root and container4 being the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

/**
 * ViewBinding for {@link com.ixlatix.client.R.layout#view_home_edit_quick_menu}.
 */
public final class ViewHomeEditQuickMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same instance stored in container4.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final LinearLayout container1;

  @NonNull
  public final View dividerMiddle;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final LinearLayout container2;

  @NonNull
  public final FontTextView label1;

  @NonNull
  public final FontTextView label2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final LinearLayout container3;

  @NonNull
  public final FontTextView label3;

  @NonNull
  public final View divider;

  /**
   * A Guideline is itself a view, so it is found by the same id lookup as the visible children.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final LinearLayout container4;

  /**
   * Only stores references; private so all instances come from bind after every lookup has passed.
   */
  private ViewHomeEditQuickMenuBinding(@NonNull LinearLayout root, @NonNull View dividerTop,
      @NonNull ImageView icon1, @NonNull LinearLayout container1, @NonNull View dividerMiddle,
      @NonNull ImageView icon2, @NonNull LinearLayout container2, @NonNull FontTextView label1,
      @NonNull FontTextView label2, @NonNull ImageView icon3, @NonNull LinearLayout container3,
      @NonNull FontTextView label3, @NonNull View divider, @NonNull Guideline guideline,
      @NonNull ImageView icon4, @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon5,
      @NonNull LinearLayout container4) {
    this.root = root;
    this.dividerTop = dividerTop;
    this.icon1 = icon1;
    this.container1 = container1;
    this.dividerMiddle = dividerMiddle;
    this.icon2 = icon2;
    this.container2 = container2;
    this.label1 = label1;
    this.label2 = label2;
    this.icon3 = icon3;
    this.container3 = container3;
    this.label3 = label3;
    this.divider = divider;
    this.guideline = guideline;
    this.icon4 = icon4;
    this.contentLayout = contentLayout;
    this.icon5 = icon5;
    this.container4 = container4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewHomeEditQuickMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeEditQuickMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout parameters during inflation; when attachToParent is true it must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_home_edit_quick_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeEditQuickMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its id is reported after the block.
    int id;
    // If both icon_2 and label_3 were missing, id would hold icon_2 when the block breaks, since
    // icon_2 is checked earlier.
    missingId: {
      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.icon_1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.container_1;
      LinearLayout container1 = ViewBindings.findChildViewById(rootView, id);
      if (container1 == null) {
        break missingId;
      }

      id = R.id.divider_middle;
      View dividerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (dividerMiddle == null) {
        break missingId;
      }

      id = R.id.icon_2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.container_2;
      LinearLayout container2 = ViewBindings.findChildViewById(rootView, id);
      if (container2 == null) {
        break missingId;
      }

      id = R.id.label_1;
      FontTextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label_2;
      FontTextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.icon_3;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.container_3;
      LinearLayout container3 = ViewBindings.findChildViewById(rootView, id);
      if (container3 == null) {
        break missingId;
      }

      id = R.id.label_3;
      FontTextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      // Field names do not match ids one-to-one: the divider field comes from divider_bottom and
      // guideline from quick_menu_guideline, so a search by field name will not find these ids in
      // the layout.
      id = R.id.divider_bottom;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.quick_menu_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.icon_4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      // Assigned to a ConstraintLayout local, so a view of another class under this id fails with
      // ClassCastException rather than the missing-id exception.
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.icon_5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      // The root view itself also serves as the last container.
      LinearLayout container4 = (LinearLayout) rootView;

      // rootView fills two constructor slots, first as root and last as container4, so both fields
      // alias one view; its LinearLayout casts run only after all sixteen lookups succeed.
      return new ViewHomeEditQuickMenuBinding((LinearLayout) rootView, dividerTop, icon1,
          container1, dividerMiddle, icon2, container2, label1, label2, icon3, container3, label3,
          divider, guideline, icon4, contentLayout, icon5, container4);
    }
    // Failure path only: the numeric id left by the break becomes its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
