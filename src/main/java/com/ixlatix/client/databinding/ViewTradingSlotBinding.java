/*
 * Holds typed references to the view_trading_slot layout: a CardView root with an ObButton, a
 * constraint Group, three AppCompatImageView icons and two FontTextView texts. Each inflate path
 * builds a detached view, adds it to parent when attachToParent is true, and passes it to bind.
 * bind checks the seven children one after another in declared order. It returns a binding only
 * when every lookup succeeds, and otherwise throws a NullPointerException with the missing view's
 * resource name.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ViewTradingSlotBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card without a cast. bind supplies it by casting the
   * view it is given.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ObButton actionButton;

  /**
   * Looked up by id like the other children, so bind fails if the layout lacks it.
   */
  @NonNull
  public final Group slotGroup;

  @NonNull
  public final AppCompatImageView iconOne;

  @NonNull
  public final AppCompatImageView iconTwo;

  @NonNull
  public final AppCompatImageView iconThree;

  @NonNull
  public final FontTextView primaryText;

  @NonNull
  public final FontTextView secondaryText;

  private ViewTradingSlotBinding(@NonNull CardView rootView, @NonNull ObButton actionButton,
      @NonNull Group slotGroup, @NonNull AppCompatImageView iconOne,
      @NonNull AppCompatImageView iconTwo, @NonNull AppCompatImageView iconThree,
      @NonNull FontTextView primaryText, @NonNull FontTextView secondaryText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.slotGroup = slotGroup;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTradingSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the result has no parent, and the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTradingSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is supplied only to build layout params for the root. false keeps the view detached
    // until the next step.
    View root = inflater.inflate(R.layout.view_trading_slot, parent, false);
    // Must be paired with a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTradingSlotBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in a fixed order, so when several children are absent only the first is
    // reported. Example: with iconTwo and primaryText both missing, iconTwo is reported.
    missingId: {
      id = R.id.actionButton;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.slotGroup;
      Group slotGroup = ViewBindings.findChildViewById(rootView, id);
      if (slotGroup == null) {
        break missingId;
      }

      id = R.id.iconOne;
      AppCompatImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.iconTwo;
      AppCompatImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.iconThree;
      AppCompatImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.primaryText;
      FontTextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.secondaryText;
      FontTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      // The cast happens only after all seven children are found, so a non-CardView root with
      // every id present throws ClassCastException here.
      return new ViewTradingSlotBinding((CardView) rootView, actionButton, slotGroup, iconOne,
          iconTwo, iconThree, primaryText, secondaryText);
    }
    // Resolves the int id through rootView's Resources to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
