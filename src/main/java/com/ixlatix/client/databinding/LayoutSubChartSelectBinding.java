/*
 * Exposes the eleven check boxes of layout_sub_chart_select, whose root is a
 * FixedHorizontalScrollView. A caller inflates the layout, or passes an existing root to bind.
 * bind finds each check box among the root's descendants in declaration order and returns a
 * binding only when all eleven exist. The first missing one aborts the search and raises an
 * exception naming its resource. Fields are final and set once, so a binding always reflects the
 * views present when bind ran.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.uicomponents.widget.FixedHorizontalScrollView;

public final class LayoutSubChartSelectBinding implements ViewBinding {
  /**
   * The scroll view itself; bind's cast means the layout's top-level element must be a
   * FixedHorizontalScrollView.
   */
  @NonNull
  private final FixedHorizontalScrollView rootView;

  /**
   * Looked up first, so when several check boxes are missing the error names this one if it is
   * among them.
   */
  @NonNull
  public final CheckBox cbDepth;

  @NonNull
  public final CheckBox cbMacd;

  @NonNull
  public final CheckBox cbKdj;

  @NonNull
  public final CheckBox cbRsi;

  @NonNull
  public final CheckBox cbNtv;

  @NonNull
  public final CheckBox cbObv;

  @NonNull
  public final CheckBox cbBollSpread;

  @NonNull
  public final CheckBox cbChip;

  @NonNull
  public final CheckBox cbTradeData;

  @NonNull
  public final CheckBox cbUserNum;

  /**
   * Looked up last; its absence is reported only after the other ten have all been found.
   */
  @NonNull
  public final CheckBox cbHotRank;

  /**
   * Private and takes the eleven check boxes in the order bind finds them; swapping two arguments
   * of the same type would compile silently, so the order here must match the call in bind.
   */
  private LayoutSubChartSelectBinding(@NonNull FixedHorizontalScrollView rootView,
      @NonNull CheckBox cbDepth, @NonNull CheckBox cbMacd, @NonNull CheckBox cbKdj,
      @NonNull CheckBox cbRsi, @NonNull CheckBox cbNtv, @NonNull CheckBox cbObv,
      @NonNull CheckBox cbBollSpread, @NonNull CheckBox cbChip, @NonNull CheckBox cbTradeData,
      @NonNull CheckBox cbUserNum, @NonNull CheckBox cbHotRank) {
    this.rootView = rootView;
    this.cbDepth = cbDepth;
    this.cbMacd = cbMacd;
    this.cbKdj = cbKdj;
    this.cbRsi = cbRsi;
    this.cbNtv = cbNtv;
    this.cbObv = cbObv;
    this.cbBollSpread = cbBollSpread;
    this.cbChip = cbChip;
    this.cbTradeData = cbTradeData;
    this.cbUserNum = cbUserNum;
    this.cbHotRank = cbHotRank;
  }

  @Override
  @NonNull
  public FixedHorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSubChartSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSubChartSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is done by addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sub_chart_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSubChartSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block, skipping the remaining lookups and the
    // constructor call.
    missingId: {
      id = R.id.cb_depth;
      CheckBox cbDepth = ViewBindings.findChildViewById(rootView, id);
      if (cbDepth == null) {
        break missingId;
      }

      id = R.id.cb_macd;
      CheckBox cbMacd = ViewBindings.findChildViewById(rootView, id);
      if (cbMacd == null) {
        break missingId;
      }

      id = R.id.cb_kdj;
      CheckBox cbKdj = ViewBindings.findChildViewById(rootView, id);
      if (cbKdj == null) {
        break missingId;
      }

      id = R.id.cb_rsi;
      CheckBox cbRsi = ViewBindings.findChildViewById(rootView, id);
      if (cbRsi == null) {
        break missingId;
      }

      id = R.id.cb_ntv;
      CheckBox cbNtv = ViewBindings.findChildViewById(rootView, id);
      if (cbNtv == null) {
        break missingId;
      }

      id = R.id.cb_obv;
      CheckBox cbObv = ViewBindings.findChildViewById(rootView, id);
      if (cbObv == null) {
        break missingId;
      }

      id = R.id.cb_bollSpread;
      CheckBox cbBollSpread = ViewBindings.findChildViewById(rootView, id);
      if (cbBollSpread == null) {
        break missingId;
      }

      id = R.id.cb_chip;
      CheckBox cbChip = ViewBindings.findChildViewById(rootView, id);
      if (cbChip == null) {
        break missingId;
      }

      id = R.id.cb_trade_data;
      CheckBox cbTradeData = ViewBindings.findChildViewById(rootView, id);
      if (cbTradeData == null) {
        break missingId;
      }

      id = R.id.cb_user_num;
      CheckBox cbUserNum = ViewBindings.findChildViewById(rootView, id);
      if (cbUserNum == null) {
        break missingId;
      }

      id = R.id.cb_hot_rank;
      CheckBox cbHotRank = ViewBindings.findChildViewById(rootView, id);
      if (cbHotRank == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind receives a root of another type, even when
      // every check box was found.
      return new LayoutSubChartSelectBinding((FixedHorizontalScrollView) rootView, cbDepth, cbMacd,
          cbKdj, cbRsi, cbNtv, cbObv, cbBollSpread, cbChip, cbTradeData, cbUserNum, cbHotRank);
    }
    // Reached only by a break; if cb_depth through cb_chip are found but cb_trade_data is not, id
    // is R.id.cb_trade_data and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
