/*
 * Holds direct references to the views of the item_switch_account layout, whose root is a
 * SwipeMenuLayout, so callers can use them without repeated lookups. Both inflate overloads end in
 * bind, which finds each required descendant by id in a fixed order. It either builds the binding
 * or throws naming the first id it could not find. Apart from these final references the object
 * keeps no state, and swipeMenuLayout and getRoot() return the same root object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class ItemSwitchAccountBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Flow flow;

  @NonNull
  public final AppCompatImageView accountAvatar;

  @NonNull
  public final AppCompatImageView accountStatusIcon;

  /**
   * Filled in bind by casting the root rather than by an id lookup, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final NumericalTextView balanceText;

  @NonNull
  public final FontTextView subtitleText;

  @NonNull
  public final FontTextView actionText;

  @NonNull
  public final FontTextView deleteText;

  private ItemSwitchAccountBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow flow,
      @NonNull AppCompatImageView accountAvatar, @NonNull AppCompatImageView accountStatusIcon,
      @NonNull SwipeMenuLayout swipeMenuLayout, @NonNull FontTextView titleText,
      @NonNull NumericalTextView balanceText, @NonNull FontTextView subtitleText,
      @NonNull FontTextView actionText, @NonNull FontTextView deleteText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.accountAvatar = accountAvatar;
    this.accountStatusIcon = accountStatusIcon;
    this.swipeMenuLayout = swipeMenuLayout;
    this.titleText = titleText;
    this.balanceText = balanceText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwitchAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params for the root, and
    // the explicit addView does the attaching. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_switch_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwitchAccountBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a null result breaks out of this labeled block
    // with id still naming the failed view; e.g. if flow and tv_account are both absent, flow is
    // checked first and is the only one reported.
    missingId: {
      id = R.id.content_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.account_avatar;
      AppCompatImageView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.account_status_icon;
      AppCompatImageView accountStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountStatusIcon == null) {
        break missingId;
      }

      // This cast runs after four lookups but before the other five, so a root of another type
      // with tv_account missing fails with ClassCastException, not with the missing-id message.
      SwipeMenuLayout swipeMenuLayout = (SwipeMenuLayout) rootView;

      id = R.id.tv_account;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.balance_text;
      NumericalTextView balanceText = ViewBindings.findChildViewById(rootView, id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      // subtitleText is looked up under R.id.tv_delete, a different view from deleteText under
      // R.id.delete_text.
      FontTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.action_text;
      FontTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.delete_text;
      FontTextView deleteText = ViewBindings.findChildViewById(rootView, id);
      if (deleteText == null) {
        break missingId;
      }

      return new ItemSwitchAccountBinding((SwipeMenuLayout) rootView, contentLayout, flow,
          accountAvatar, accountStatusIcon, swipeMenuLayout, titleText, balanceText, subtitleText,
          actionText, deleteText);
    }
    // getResourceName turns the saved integer into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
