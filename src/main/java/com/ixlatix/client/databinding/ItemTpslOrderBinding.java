/*
 * Binds the item_tpsl_order layout to typed fields, so callers reach its views without repeated id
 * lookups. Both inflate overloads end in bind, and a caller that already holds an inflated root
 * can call bind directly. bind resolves each required id in a fixed order and throws at the first
 * one it cannot find, so a returned binding never has a null field. No state is shared between
 * instances; each binding wraps exactly one root view.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemTpslOrderBinding implements ViewBinding {
  /**
   * Same object as layoutContent, because bind casts the one root view into both fields; getRoot
   * returns it.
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
  public final ImageView startIcon;

  @NonNull
  public final ImageView endIcon;

  /**
   * Not found by id. bind fills it by casting the root, so it is the root itself under a second
   * name.
   */
  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final FontTextView valueText;

  @NonNull
  public final FontTextView priceText;

  @NonNull
  public final FontTextView quantityText;

  @NonNull
  public final FontTextView amountText;

  @NonNull
  public final FontTextView feeText;

  @NonNull
  public final FontTextView totalText;

  @NonNull
  public final FontTextView statusText;

  @NonNull
  public final View separator;

  /**
   * Private, so every instance comes through bind, which has already checked each argument against
   * null.
   */
  private ItemTpslOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton actionButton, @NonNull FontTextView labelText, @NonNull View divider,
      @NonNull ImageView startIcon, @NonNull ImageView endIcon,
      @NonNull ConstraintLayout layoutContent, @NonNull FontTextView valueText,
      @NonNull FontTextView priceText, @NonNull FontTextView quantityText,
      @NonNull FontTextView amountText, @NonNull FontTextView feeText,
      @NonNull FontTextView totalText, @NonNull FontTextView statusText, @NonNull View separator) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.labelText = labelText;
    this.divider = divider;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
    this.layoutContent = layoutContent;
    this.valueText = valueText;
    this.priceText = priceText;
    this.quantityText = quantityText;
    this.amountText = amountText;
    this.feeText = feeText;
    this.totalText = totalText;
    this.statusText = statusText;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTpslOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTpslOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true. With true, LayoutInflater returns
    // the parent instead of the inflated view, and bind needs the layout's own root. Passing the
    // parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.item_tpsl_order, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the inflated root as the value handed to
      // bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTpslOrderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block to the error path below. A binding is
    // returned only if every lookup succeeds.
    missingId: {
      id = R.id.action_button;
      // findChildViewById searches the views under rootView and returns null when no view carries
      // the id.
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

      id = R.id.start_icon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // Taken from the root rather than looked up. If the root is not a ConstraintLayout, this
      // cast throws ClassCastException before value_text and the later ids are checked.
      ConstraintLayout layoutContent = (ConstraintLayout) rootView;

      id = R.id.value_text;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.price_text;
      FontTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      FontTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      FontTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      FontTextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      FontTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.status_text;
      FontTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemTpslOrderBinding((ConstraintLayout) rootView, actionButton, labelText, divider,
          startIcon, endIcon, layoutContent, valueText, priceText, quantityText, amountText,
          feeText, totalText, statusText, separator);
    }
    // For example, if price_text is absent, id still equals R.id.price_text, so the message ends
    // with that view's full resource name in package:id/price_text form.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time, so no caller can receive a binding whose fields read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
