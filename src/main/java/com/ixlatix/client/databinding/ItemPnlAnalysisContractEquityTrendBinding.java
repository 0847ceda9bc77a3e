/*
 * Binds the nine child views of the item_pnl_analysis_contract_equity_trend layout, whose root is
 * a LinearLayout, to public final fields. inflate builds the tree from that layout and passes its
 * root to bind. bind finds each child by id in turn and hands the views to the private
 * constructor. The first view that is not found ends bind with a NullPointerException naming its
 * id, so no binding is ever made with an empty field.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.assets.pnlanalyze.PnlEquityTrendView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

public final class ItemPnlAnalysisContractEquityTrendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FontTextView peakText;

  @NonNull
  public final FontTextView endText;

  /**
   * Bound to the view with id tv_asset_value_title.
   */
  @NonNull
  public final FontTextView startText;

  /**
   * Bound to the view with id tv_spot_asset_value_title.
   */
  @NonNull
  public final UnderlineFontTextView underlineText;

  @NonNull
  public final PnlEquityTrendView equityTrendView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Arguments match only by position. Three parameters share the type FontTextView, so reordering
   * them would compile but bind the wrong views.
   */
  private ItemPnlAnalysisContractEquityTrendBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier barrier, @NonNull FontTextView peakText, @NonNull FontTextView endText,
      @NonNull FontTextView startText, @NonNull UnderlineFontTextView underlineText,
      @NonNull PnlEquityTrendView equityTrendView, @NonNull LinearLayout footerLayout,
      @NonNull FontTextView titleText, @NonNull LinearLayout headerLayout) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.peakText = peakText;
    this.endText = endText;
    this.startText = startText;
    this.underlineText = underlineText;
    this.equityTrendView = equityTrendView;
    this.footerLayout = footerLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPnlAnalysisContractEquityTrendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only supplies layout params during inflation. When attachToParent is
   * true, parent must be non-null, because the root is added to it with addView before bind runs.
   */
  @NonNull
  public static ItemPnlAnalysisContractEquityTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_contract_equity_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. That is checked only by the cast at the end, after all nine
   * lookups have passed.
   */
  @NonNull
  public static ItemPnlAnalysisContractEquityTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A null from any lookup breaks out of this block to the throw below. A full pass returns from
    // inside the block.
    missingId: {
      id = 2131427822;
      PnlEquityTrendView equityTrendView = ViewBindings.findChildViewById(rootView, id);
      if (equityTrendView == null) {
        break missingId;
      }

      id = 2131428527;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131428528;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131428530;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // barrier is found fifth here but passed second to the constructor. Only its position in the
      // argument list ties it to its field.
      id = R.id.title_barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.tv_asset_value_title;
      FontTextView startText = ViewBindings.findChildViewById(rootView, id);
      if (startText == null) {
        break missingId;
      }

      id = 2131431113;
      FontTextView endText = ViewBindings.findChildViewById(rootView, id);
      if (endText == null) {
        break missingId;
      }

      id = 2131431114;
      FontTextView peakText = ViewBindings.findChildViewById(rootView, id);
      if (peakText == null) {
        break missingId;
      }

      id = R.id.tv_spot_asset_value_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      // The cast to LinearLayout happens here. A root of another type throws ClassCastException,
      // not the missing-view exception.
      return new ItemPnlAnalysisContractEquityTrendBinding((LinearLayout) rootView, barrier,
          peakText, endText, startText, underlineText, equityTrendView, footerLayout, titleText,
          headerLayout);
    }
    // id still holds the id of the lookup that returned null, so the message names the first view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
