/*
 * Binds the futures profit-and-loss analysis layout, rooted in a LinearLayout, to thirty-three
 * child views: containers, dividers, a refresh layout, scrolling views, two tab layouts, a list
 * and many number and label text views. inflate builds the root from activity_futures_pnl_analysis
 * and passes it to bind. bind looks the children up one by one in a fixed order and calls the
 * private constructor only when all of them are present; the first miss throws a
 * NullPointerException naming that id. Fields are final, so a binding never points at other views
 * after it is built.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.textview.BoldNumericalTextView;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.scroll.CoordinatorScrollview;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFuturesPnlAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * Receives the SmartRefreshLayout that bind passes as refreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout pnlSwipeRefreshLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final View thirdView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FontTextView firstFontTextView;

  @NonNull
  public final NoticeStatusView noticeStatusView;

  @NonNull
  public final ConstraintLayout secondConstraintLayout;

  @NonNull
  public final View fourthView;

  /**
   * Holds the list found under R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView rvPnlData;

  @NonNull
  public final CoordinatorScrollview scrollView;

  /**
   * fontTextView2, fontTextView3 and fontTextView4 hold the views under select_all_future_tv,
   * select_trading_pair_tv and select_unrealized_pnl_tv, in that order.
   */
  @NonNull
  public final FontTextView fontTextView2;

  @NonNull
  public final FontTextView fontTextView3;

  @NonNull
  public final FontTextView fontTextView4;

  @NonNull
  public final FontTabLayout firstTabLayout;

  @NonNull
  public final FontTabLayout secondTabLayout;

  @NonNull
  public final ConstraintLayout thirdConstraintLayout;

  /**
   * Holds the view found under tv_7_day_amount.
   */
  @NonNull
  public final BoldNumericalTextView totalEquityTextView;

  @NonNull
  public final FontTextView fifthFontTextView;

  /**
   * Holds the view found under tv_7_day_quote_change.
   */
  @NonNull
  public final NumericalTextView assetsConvertTextView;

  /**
   * firstUnderlineTextView holds tv_7_today_pnl, while secondUnderlineTextView holds tv_today_pnl.
   */
  @NonNull
  public final UnderlineFontTextView firstUnderlineTextView;

  /**
   * Holds the view found under tv_all_amount.
   */
  @NonNull
  public final BoldNumericalTextView todayProfitLossTextView;

  @NonNull
  public final FontTextView sixthFontTextView;

  /**
   * Holds the view found under tv_convert_amount.
   */
  @NonNull
  public final NumericalTextView todayProfitLossTextView2;

  /**
   * Holds the view found under tv_toady_quote_change.
   */
  @NonNull
  public final NumericalTextView sevenDayProfitLossTextView2;

  /**
   * Holds the view found under tv_today_amount.
   */
  @NonNull
  public final BoldNumericalTextView sevenDayProfitLossTextView;

  @NonNull
  public final FontTextView seventhFontTextView;

  @NonNull
  public final UnderlineFontTextView secondUnderlineTextView;

  /**
   * Holds the view found under tv_total_account_equity.
   */
  @NonNull
  public final FontTextView fontTextView8;

  /**
   * All thirty-four parameters are positional and many share a type, so the call in bind must keep
   * exactly this order. The numbered parameter names follow lookup order: for example
   * firstBoldNumericalTextView is the first BoldNumericalTextView bind finds, under
   * tv_7_day_amount, and it is stored in totalEquityTextView.
   */
  private ActivityFuturesPnlAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout, @NonNull ConstraintLayout constraintLayout,
      @NonNull View firstView, @NonNull View secondView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout secondLinearLayout, @NonNull View thirdView,
      @NonNull FrameLayout frameLayout, @NonNull FontTextView firstFontTextView,
      @NonNull NoticeStatusView noticeStatusView,
      @NonNull ConstraintLayout secondConstraintLayout, @NonNull View fourthView,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorScrollview scrollView,
      @NonNull FontTextView secondFontTextView, @NonNull FontTextView thirdFontTextView,
      @NonNull FontTextView fourthFontTextView, @NonNull FontTabLayout firstTabLayout,
      @NonNull FontTabLayout secondTabLayout, @NonNull ConstraintLayout thirdConstraintLayout,
      @NonNull BoldNumericalTextView firstBoldNumericalTextView,
      @NonNull FontTextView fifthFontTextView, @NonNull NumericalTextView firstNumericalTextView,
      @NonNull UnderlineFontTextView firstUnderlineTextView,
      @NonNull BoldNumericalTextView secondBoldNumericalTextView,
      @NonNull FontTextView sixthFontTextView, @NonNull NumericalTextView secondNumericalTextView,
      @NonNull NumericalTextView thirdNumericalTextView,
      @NonNull BoldNumericalTextView thirdBoldNumericalTextView,
      @NonNull FontTextView seventhFontTextView,
      @NonNull UnderlineFontTextView secondUnderlineTextView,
      @NonNull FontTextView eighthFontTextView) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
    this.constraintLayout = constraintLayout;
    this.firstView = firstView;
    this.secondView = secondView;
    this.pnlSwipeRefreshLayout = refreshLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdView = thirdView;
    this.frameLayout = frameLayout;
    this.firstFontTextView = firstFontTextView;
    this.noticeStatusView = noticeStatusView;
    this.secondConstraintLayout = secondConstraintLayout;
    this.fourthView = fourthView;
    this.rvPnlData = recyclerView;
    this.scrollView = scrollView;
    this.fontTextView2 = secondFontTextView;
    this.fontTextView3 = thirdFontTextView;
    this.fontTextView4 = fourthFontTextView;
    this.firstTabLayout = firstTabLayout;
    this.secondTabLayout = secondTabLayout;
    this.thirdConstraintLayout = thirdConstraintLayout;
    this.totalEquityTextView = firstBoldNumericalTextView;
    this.fifthFontTextView = fifthFontTextView;
    this.assetsConvertTextView = firstNumericalTextView;
    this.firstUnderlineTextView = firstUnderlineTextView;
    this.todayProfitLossTextView = secondBoldNumericalTextView;
    this.sixthFontTextView = sixthFontTextView;
    this.todayProfitLossTextView2 = secondNumericalTextView;
    this.sevenDayProfitLossTextView2 = thirdNumericalTextView;
    this.sevenDayProfitLossTextView = thirdBoldNumericalTextView;
    this.seventhFontTextView = seventhFontTextView;
    this.secondUnderlineTextView = secondUnderlineTextView;
    this.fontTextView8 = eighthFontTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFuturesPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFuturesPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root while attach stays false;
    // adding it by hand afterwards means a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_futures_pnl_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFuturesPnlAnalysisBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first miss, so when several children are absent only the earliest is
    // reported. For example, if notice_status and tv_today_pnl are both missing, id still holds
    // notice_status when the block is left, and only that name appears in the message.
    missingId: {
      // The first seven lookups use integer literals rather than R.id fields, so a rename or
      // removal in the layout shows up only at run time.
      id = 2131427445;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131427989;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = 2131428068;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131428073;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131428535;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131428539;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = 2131429165;
      LinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      // From here on the ids come from R.id, so removing one of these views from the resources
      // breaks the build instead of failing at run time.
      id = R.id.line_today_7_day_pnl;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = R.id.more_pnl_data_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more_pnl_data_tv;
      FontTextView firstFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstFontTextView == null) {
        break missingId;
      }

      id = R.id.notice_status;
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.overview_container_fr;
      ConstraintLayout secondConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondConstraintLayout == null) {
        break missingId;
      }

      id = R.id.pnl_divider_view;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      // This list is stored in rvPnlData, not in a field named after recycler_view.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      CoordinatorScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select_all_future_tv;
      FontTextView secondFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondFontTextView == null) {
        break missingId;
      }

      id = R.id.select_trading_pair_tv;
      FontTextView thirdFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdFontTextView == null) {
        break missingId;
      }

      id = R.id.select_unrealized_pnl_tv;
      FontTextView fourthFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fourthFontTextView == null) {
        break missingId;
      }

      id = R.id.tab_period_select;
      FontTabLayout firstTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_pnl_group;
      FontTabLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.today_amount_container;
      ConstraintLayout thirdConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tv_7_day_amount;
      BoldNumericalTextView firstBoldNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstBoldNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_7_day_amount_unit;
      FontTextView fifthFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fifthFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_7_day_quote_change;
      NumericalTextView firstNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_7_today_pnl;
      UnderlineFontTextView firstUnderlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstUnderlineTextView == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      BoldNumericalTextView secondBoldNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondBoldNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      FontTextView sixthFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (sixthFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_convert_amount;
      NumericalTextView secondNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_toady_quote_change;
      NumericalTextView thirdNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_today_amount;
      BoldNumericalTextView thirdBoldNumericalTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdBoldNumericalTextView == null) {
        break missingId;
      }

      id = R.id.tv_today_amount_unit;
      FontTextView seventhFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (seventhFontTextView == null) {
        break missingId;
      }

      id = R.id.tv_today_pnl;
      UnderlineFontTextView secondUnderlineTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondUnderlineTextView == null) {
        break missingId;
      }

      id = R.id.tv_total_account_equity;
      FontTextView eighthFontTextView = ViewBindings.findChildViewById(rootView, id);
      if (eighthFontTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityFuturesPnlAnalysisBinding((LinearLayout) rootView, linearLayout,
          constraintLayout, firstView, secondView, refreshLayout, horizontalScrollView,
          secondLinearLayout, thirdView, frameLayout, firstFontTextView, noticeStatusView,
          secondConstraintLayout, fourthView, recyclerView, scrollView, secondFontTextView,
          thirdFontTextView, fourthFontTextView, firstTabLayout, secondTabLayout,
          thirdConstraintLayout, firstBoldNumericalTextView, fifthFontTextView,
          firstNumericalTextView, firstUnderlineTextView, secondBoldNumericalTextView,
          sixthFontTextView, secondNumericalTextView, thirdNumericalTextView,
          thirdBoldNumericalTextView, seventhFontTextView, secondUnderlineTextView,
          eighthFontTextView);
    }
    // getResourceName turns the numeric id left over from the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
