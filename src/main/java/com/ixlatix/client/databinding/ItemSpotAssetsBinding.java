/*
 * Binds the item_spot_assets layout: bind looks up a fixed sequence of child ids under a
 * ConstraintLayout root and stops at the first one not found, reporting it by resource name in a
 * NullPointerException. When every lookup succeeds, the found views and the root go to the private
 * constructor and are exposed as public final fields. Both inflate overloads inflate the layout
 * and route the result through bind, so a layout that lacks any listed child fails at inflation
 * time.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemSpotAssetsBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NumericalTextView amount;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final NumericalTextView changeAmount;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final UnderlineFontTextView underlinedText;

  @NonNull
  public final FontTextView caption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final FontTextView subtitle;

  @NonNull
  public final TagView tag;

  @NonNull
  public final FontTextView title;

  /**
   * Parameter order differs from field declaration order. Arguments are passed positionally, so
   * the order in bind must match this list.
   */
  private ItemSpotAssetsBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull NumericalTextView amount,
      @NonNull NumericalTextView changeAmount,
      @NonNull Barrier barrier,
      @NonNull ImageView icon,
      @NonNull FontTextView title,
      @NonNull TagView tag,
      @NonNull FontTextView subtitle,
      @NonNull ConstraintLayout contentLayout,
      @NonNull FontTextView label,
      @NonNull UnderlineFontTextView underlinedText,
      @NonNull FontTextView caption) {
    this.rootView = rootView;
    this.amount = amount;
    this.changeAmount = changeAmount;
    this.barrier = barrier;
    this.icon = icon;
    this.title = title;
    this.tag = tag;
    this.subtitle = subtitle;
    this.contentLayout = contentLayout;
    this.label = label;
    this.underlinedText = underlinedText;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpotAssetsBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found.
    int id;
    // Each lookup breaks out of this labelled block on null, so only a complete set of views
    // reaches the return inside it.
    missingId: {
      id = 2131427502;
      NumericalTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = 2131427503;
      NumericalTextView changeAmount = ViewBindings.findChildViewById(rootView, id);
      if (changeAmount == null) {
        break missingId;
      }

      id = 2131427523;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427874;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131427968;
      FontTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131427973;
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = 2131427974;
      FontTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Taken from rootView without a lookup, so it can never trigger the missing-id path. A root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_countdown_time;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl_title;
      UnderlineFontTextView underlinedText = ViewBindings.findChildViewById(rootView, id);
      if (underlinedText == null) {
        break missingId;
      }

      id = R.id.tv_unrealized_pnl_value;
      FontTextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ItemSpotAssetsBinding((ConstraintLayout) rootView, amount, changeAmount, barrier,
          icon, title, tag, subtitle, contentLayout, label, underlinedText, caption);
    }
    // Reached only through a break. getResourceName turns the failing id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSpotAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpotAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root the parent's layout parameters.
    // attachToParent true then adds it explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_spot_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
