/*
 * Gives typed access to the views of the layout_market_price_warning_setting layout. The inflate
 * overloads build the view tree and pass its root to bind. bind looks up one ObButton, one
 * NumberInputView and ten FontTextViews by id and hands them to the private constructor. The
 * lookups run in a fixed order and stop at the first absent id, which is reported by its resource
 * name. The object only holds final references into the inflated tree, and it can be created only
 * through inflate or bind.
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
import com.ixlatix.client.R;

import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;

public final class LayoutMarketPriceWarningSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ObButton btnCreate;

  @NonNull
  public final FontTextView tvAlertTypeLabel;

  @NonNull
  public final FontTextView tvSetPriceLabel;

  @NonNull
  public final FontTextView tvInputValuation;

  @NonNull
  public final NumberInputView priceInput;

  @NonNull
  public final FontTextView tvAlertType;

  @NonNull
  public final FontTextView tvSymbol;

  @NonNull
  public final FontTextView tvCurrentPriceLabel;

  @NonNull
  public final FontTextView tvClosePrice;

  @NonNull
  public final FontTextView tvCloseValuation;

  @NonNull
  public final FontTextView tvTips;

  @NonNull
  public final FontTextView tvRate;

  /**
   * Arguments are positional and ten share the FontTextView type, so swapping two of them in bind
   * still compiles but binds a field to the wrong view.
   */
  private LayoutMarketPriceWarningSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ObButton button, @NonNull FontTextView firstText, @NonNull FontTextView secondText,
      @NonNull FontTextView thirdText, @NonNull NumberInputView numberInput,
      @NonNull FontTextView fourthText, @NonNull FontTextView fifthText,
      @NonNull FontTextView sixthText, @NonNull FontTextView seventhText,
      @NonNull FontTextView eighthText, @NonNull FontTextView ninthText,
      @NonNull FontTextView tenthText) {
    this.rootView = rootView;
    this.btnCreate = button;
    this.tvAlertTypeLabel = firstText;
    this.tvSetPriceLabel = secondText;
    this.tvInputValuation = thirdText;
    this.priceInput = numberInput;
    this.tvAlertType = fourthText;
    this.tvSymbol = fifthText;
    this.tvCurrentPriceLabel = sixthText;
    this.tvClosePrice = seventhText;
    this.tvCloseValuation = eighthText;
    this.tvTips = ninthText;
    this.tvRate = tenthText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketPriceWarningSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketPriceWarningSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching happens through the addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_market_price_warning_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketPriceWarningSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each lookup writes id before searching and breaks out of this block on null. A full match
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = 2131427950;
      ObButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = 2131427958;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131427960;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131428621;
      FontTextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131428627;
      NumberInputView numberInput = ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      // From here some ids come from R. select_reminder_type feeds tvAlertType, tran_pair_tv feeds
      // tvSymbol and tv_cur_price_title feeds tvCurrentPriceLabel, so field names and layout ids
      // differ.
      id = R.id.select_reminder_type;
      FontTextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.tran_pair_tv;
      FontTextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.tv_cur_price_title;
      FontTextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131431383;
      FontTextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131431455;
      FontTextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      FontTextView ninthText = ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = R.id.up_down_rate_value_tv;
      FontTextView tenthText = ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      // Reached only after all twelve child views were found; the cast throws ClassCastException
      // if rootView is not a LinearLayout.
      return new LayoutMarketPriceWarningSettingBinding((LinearLayout) rootView, button, firstText,
          secondText, thirdText, numberInput, fourthText, fifthText, sixthText, seventhText,
          eighthText, ninthText, tenthText);
    }
    // Example: if the view at R.id.tv_tips is absent, id still holds that value and the remaining
    // lookup is skipped. getResourceName then yields a name ending in id/tv_tips, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
