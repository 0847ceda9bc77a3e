/*
 * Binds the item_trailing_tp_order layout to typed fields for one list item. Both inflate
 * overloads funnel into bind, which looks up each required view in order and either returns a
 * complete binding or throws at the first missing id. Several ordinal-named fields are bound to
 * ids with other names: thirdText to value_text, fourthText to amount_text and sixthText to
 * status_text. A maintainer renaming ids must follow the bind calls, not the field names.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.flowlayout.FlowLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;

public final class ItemTrailingTpOrderBinding implements ViewBinding {
  /**
   * The root view; bind casts the same object into layoutContent as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final FontTextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Filled by casting the root, not by an id lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  /**
   * Bound to the value_text id, not to an id matching its own name.
   */
  @NonNull
  public final FontTextView thirdText;

  /**
   * Bound to the amount_text id.
   */
  @NonNull
  public final FontTextView fourthText;

  /**
   * The only TagView field. The result of findChildViewById is cast to TagView on assignment, so
   * another view type under fifth_text throws ClassCastException instead of taking the missing-id
   * path.
   */
  @NonNull
  public final TagView fifthText;

  /**
   * Bound to the status_text id.
   */
  @NonNull
  public final FontTextView sixthText;

  @NonNull
  public final FontTextView seventhText;

  @NonNull
  public final View separator;

  /**
   * Private, so instances exist only after bind has confirmed every argument is non-null.
   */
  private ItemTrailingTpOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull FontTextView labelText, @NonNull View divider,
      @NonNull FlowLayout flowLayout, @NonNull ConstraintLayout layoutContent,
      @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull FontTextView fourthText,
      @NonNull TagView fifthText, @NonNull FontTextView sixthText,
      @NonNull FontTextView seventhText, @NonNull View separator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.divider = divider;
    this.flowLayout = flowLayout;
    this.layoutContent = layoutContent;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrailingTpOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrailingTpOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attachToRoot true would make inflate return the parent
    // rather than this layout's root. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_trailing_tp_order, parent, false);
    if (attachToParent) {
      // Attached manually so that bind still receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrailingTpOrderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recent lookup, so a break leaves the failing id in place for the
    // error message.
    missingId: {
      id = R.id.action_button;
      ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.label_text;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flow_layout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws before first_text and the later
      // ids are looked up.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.first_text;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.value_text;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TagView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.status_text;
      FontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.seventh_text;
      FontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // rootView is cast a second time here, making rootView and layoutContent one object.
      return new ItemTrailingTpOrderBinding((ConstraintLayout) rootView, actionButton, labelText,
          divider, flowLayout, layoutContent, firstText, secondText, thirdText, fourthText,
          fifthText, sixthText, seventhText, separator);
    }
    // Example: if flow_layout is missing, the three earlier lookups succeed, id is left at
    // R.id.flow_layout, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
