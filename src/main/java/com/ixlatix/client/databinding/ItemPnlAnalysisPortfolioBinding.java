/*
 * Binds the item_pnl_analysis_portfolio layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, to four required child fields: a PnlPortfolioView and three text views. bind
 * checks them in field order and stops at the first missing one with a NullPointerException.
 * inflate only creates the tree and forwards its root to bind.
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

import com.ixlatix.app.assets.pnlanalyze.PnlPortfolioView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemPnlAnalysisPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PnlPortfolioView portfolioView;

  @NonNull
  public final FontTextView firstText;

  @NonNull
  public final FontTextView secondText;

  @NonNull
  public final UnderlineFontTextView underlineText;

  private ItemPnlAnalysisPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull PnlPortfolioView portfolioView, @NonNull FontTextView firstText,
      @NonNull FontTextView secondText, @NonNull UnderlineFontTextView underlineText) {
    this.rootView = rootView;
    this.portfolioView = portfolioView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.underlineText = underlineText;
  }

  /**
   * Returns the narrower LinearLayout type, which the ViewBinding contract allows because it asks
   * only for a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPnlAnalysisPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPnlAnalysisPortfolioBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = 2131427829;
      PnlPortfolioView portfolioView = ViewBindings.findChildViewById(rootView, id);
      if (portfolioView == null) {
        break missingId;
      }

      // ItemPnlAnalysisEquityTrendBinding looks up the same two ids. An id only has to be unique
      // within one view tree, so reusing it across layouts does not clash.
      id = 2131431113;
      FontTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131431114;
      FontTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.tv_spot_portfolio_value_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      // If rootView is not a LinearLayout this cast throws ClassCastException, so bind must be
      // given the root of this layout and not one of its children.
      return new ItemPnlAnalysisPortfolioBinding((LinearLayout) rootView, portfolioView, firstText,
          secondText, underlineText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
