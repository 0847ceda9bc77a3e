/*
 * Binds the fragment_kyc_second_step layout, whose root is a ScrollView, to final fields for its
 * button, two linear layouts and several tip text views. inflate builds the tree without attaching
 * it first, then passes the root to bind. bind checks the required children by ID in a fixed order
 * and throws at the first missing one, naming it by its resource name. A successful pass
 * constructs the binding, and getRoot returns the same ScrollView that the scrollView field holds.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.text.FontTextView;

public final class FragmentKycSecondStepBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ObButton actionButton;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout linearbottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FontTextView textTip1;

  @NonNull
  public final FontTextView textTip2;

  @NonNull
  public final TextView textTipb;

  @NonNull
  public final TextView textTipbb;

  @NonNull
  public final TextView textTipbc;

  @NonNull
  public final TextView textTipc;

  @NonNull
  public final TextView textTipd;

  /**
   * Private; only bind calls it, after every view has been found, so each stored reference is
   * non-null.
   */
  private FragmentKycSecondStepBinding(@NonNull ScrollView rootView, @NonNull ObButton actionButton,
      @NonNull LinearLayout layoutTop, @NonNull LinearLayout linearbottom,
      @NonNull ScrollView scrollView, @NonNull FontTextView textTip1,
      @NonNull FontTextView textTip2, @NonNull TextView textTipb, @NonNull TextView textTipbb,
      @NonNull TextView textTipbc, @NonNull TextView textTipc, @NonNull TextView textTipd) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.layoutTop = layoutTop;
    this.linearbottom = linearbottom;
    this.scrollView = scrollView;
    this.textTip1 = textTip1;
    this.textTip2 = textTip2;
    this.textTipb = textTipb;
    this.textTipbb = textTipbb;
    this.textTipbc = textTipbc;
    this.textTipc = textTipc;
    this.textTipd = textTipd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, because attaching there would make inflate
    // return the parent instead of the inflated root; attachment happens by hand below.
    View root = inflater.inflate(com.ixlatix.client.R.layout.fragment_kyc_second_step, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycSecondStepBinding bind(@NonNull View rootView) {
    int id;
    // The ID is assigned before each lookup, so a break out of this block leaves the failing
    // view's ID in id for the error message.
    missingId: {
      id = 2131427596;
      ObButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131427701;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = 2131429031;
      LinearLayout linearbottom = ViewBindings.findChildViewById(rootView, id);
      if (linearbottom == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a ScrollView throws
      // ClassCastException, and this field ends up as the same object as rootView.
      ScrollView scrollView = (ScrollView) rootView;

      id = 2131431177;
      FontTextView textTip1 = ViewBindings.findChildViewById(rootView, id);
      if (textTip1 == null) {
        break missingId;
      }

      id = 2131431178;
      FontTextView textTip2 = ViewBindings.findChildViewById(rootView, id);
      if (textTip2 == null) {
        break missingId;
      }

      // Like the literal integers above, these R constants only need to match IDs in the inflated
      // layout, and each result is cast to the declared widget type.
      id = R.id.tv_spot_holding_earnings;
      TextView textTipb = ViewBindings.findChildViewById(rootView, id);
      if (textTipb == null) {
        break missingId;
      }

      id = R.id.tv_spot_holding_earnings_value;
      TextView textTipbb = ViewBindings.findChildViewById(rootView, id);
      if (textTipbb == null) {
        break missingId;
      }

      id = R.id.tv_spot_market_qty_unit;
      TextView textTipbc = ViewBindings.findChildViewById(rootView, id);
      if (textTipbc == null) {
        break missingId;
      }

      id = R.id.tv_spot_portfolio_value_title;
      TextView textTipc = ViewBindings.findChildViewById(rootView, id);
      if (textTipc == null) {
        break missingId;
      }

      id = R.id.tv_spot_trade;
      TextView textTipd = ViewBindings.findChildViewById(rootView, id);
      if (textTipd == null) {
        break missingId;
      }

      // Reached only if none of the checks above broke out.
      return new FragmentKycSecondStepBinding((ScrollView) rootView, actionButton, layoutTop,
          linearbottom, scrollView, textTip1, textTip2, textTipb, textTipbb, textTipbc, textTipc,
          textTipd);
    }
    // Only the first missing view is reported. For example, with actionButton present and
    // layoutTop absent, id still holds layoutTop's ID, so the message names it and linearbottom is
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
