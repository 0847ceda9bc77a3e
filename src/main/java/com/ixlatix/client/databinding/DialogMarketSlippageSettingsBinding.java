/*
 * Holds the slippage input, icon, title and text views of the dialog_market_slippage_settings
 * layout, found once by id under a ConstraintLayout root. inflate passes the inflated root to
 * bind, which either returns a holder with all four views or throws naming the first id it could
 * not find.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.SingsNumberInputView;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;

public final class DialogMarketSlippageSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SingsNumberInputView etSlippage;

  @NonNull
  public final NoticeStatusView icon;

  @NonNull
  public final FontTextView tvContent;

  @NonNull
  public final FontTextView tvTitle;

  private DialogMarketSlippageSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SingsNumberInputView etSlippage, @NonNull NoticeStatusView icon,
      @NonNull FontTextView tvContent, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.etSlippage = etSlippage;
    this.icon = icon;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketSlippageSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketSlippageSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root even when
    // a parent supplies layout params.
    View root = inflater.inflate(R.layout.dialog_market_slippage_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketSlippageSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if et_slippage and et_slippage_icon are found but et_slippage_text is not, the
    // exception names et_slippage_text and the title lookup never runs.
    missingId: {
      id = R.id.et_slippage;
      SingsNumberInputView etSlippage = ViewBindings.findChildViewById(rootView, id);
      if (etSlippage == null) {
        break missingId;
      }

      // The icon, tvContent and tvTitle fields come from ids prefixed et_slippage_, namely
      // et_slippage_icon, et_slippage_text and et_slippage_title.
      id = R.id.et_slippage_icon;
      NoticeStatusView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.et_slippage_text;
      FontTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.et_slippage_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for the
      // cast to pass.
      return new DialogMarketSlippageSettingsBinding((ConstraintLayout) rootView, etSlippage, icon,
          tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
