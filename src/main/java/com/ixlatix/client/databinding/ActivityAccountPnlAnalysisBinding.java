/*
 * Binds the views of the activity_account_pnl_analysis layout. inflate builds the view tree and
 * hands its root to bind, which looks up each required child by id and stores it in a public final
 * field. bind tries the ids in a fixed order and stops at the first one it cannot find, reporting
 * that id's resource name in a NullPointerException. Because of this, a returned binding never
 * holds a null view. getRoot gives back the root LinearLayout for use as a content view.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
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

/**
 * Each public field holds a child lookup result from bind. The object holds no other state and
 * does not change after construction.
 */
public final class ActivityAccountPnlAnalysisBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. bind throws ClassCastException if the layout
   * root is of another type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under its literal id as the first lookup in bind.
   */
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Holds the AppCompatImageView that bind found under its literal id, passed in as the
   * constructor's imageView argument.
   */
  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Set from the view with id more_pnl_data_fl.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Set from the view with id more_pnl_data_tv.
   */
  @NonNull
  public final FontTextView fontText1;

  /**
   * Set from the view with id notice_status.
   */
  @NonNull
  public final NoticeStatusView noticeStatusView;

  /**
   * Set from the view with id overview_container_fr.
   */
  @NonNull
  public final ConstraintLayout constraintLayout3;

  /**
   * Set from the view with id pnl_divider_view.
   */
  @NonNull
  public final View view5;

  /**
   * Set from the view with id recycler_view. bind assigns it but sets no adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Set from the view with id scroll_container.
   */
  @NonNull
  public final CoordinatorScrollview scrollView;

  @NonNull
  public final FontTextView fontText2;

  @NonNull
  public final FontTextView fontText3;

  @NonNull
  public final FontTextView fontText4;

  /**
   * Set from the view with id tab_period_select.
   */
  @NonNull
  public final FontTabLayout tabLayout1;

  /**
   * Set from the view with id tab_pnl_group.
   */
  @NonNull
  public final FontTabLayout tabLayout2;

  /**
   * Set from the view with id today_amount_container.
   */
  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * Set from the view with id tv_180_amount, via the constructor argument boldNumberText1.
   */
  @NonNull
  public final BoldNumericalTextView unrealizedValueView;

  /**
   * Set from the view with id tv_180_amount_unit.
   */
  @NonNull
  public final FontTextView fontText5;

  /**
   * Set from the view with id tv_180_pnl.
   */
  @NonNull
  public final UnderlineFontTextView feeDetailView;

  /**
   * Set from the view with id tv_180_quote_change.
   */
  @NonNull
  public final NumericalTextView unrealizedChangeView;

  /**
   * Set from the view with id tv_7_day_amount.
   */
  @NonNull
  public final BoldNumericalTextView feeValueView;

  /**
   * Set from the view with id tv_7_day_amount_unit.
   */
  @NonNull
  public final FontTextView fontText6;

  /**
   * Set from the view with id tv_7_day_quote_change.
   */
  @NonNull
  public final NumericalTextView feeChangeView;

  /**
   * Set from the view with id tv_7_today_pnl.
   */
  @NonNull
  public final UnderlineFontTextView realizedDetailView;

  /**
   * Set from the view with id tv_all_amount.
   */
  @NonNull
  public final BoldNumericalTextView realizedValueView;

  /**
   * Set from the view with id tv_amount_unit.
   */
  @NonNull
  public final FontTextView fontText7;

  /**
   * Set from the view with id tv_convert_amount.
   */
  @NonNull
  public final NumericalTextView realizedChangeView;

  /**
   * Set from the view with id tv_toady_quote_change.
   */
  @NonNull
  public final NumericalTextView totalChangeView;

  /**
   * Set from the view with id tv_today_amount.
   */
  @NonNull
  public final BoldNumericalTextView totalValueView;

  /**
   * Set from the view with id tv_today_amount_unit.
   */
  @NonNull
  public final FontTextView fontText8;

  /**
   * Set from the view with id tv_today_pnl.
   */
  @NonNull
  public final UnderlineFontTextView totalDetailView;

  /**
   * Set from the view with id tv_total_account_equity, the last id bind checks.
   */
  @NonNull
  public final FontTextView footerTextView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null. Parameters are stored one to one, several of them under field names that differ from the
   * parameter names.
   */
  private ActivityAccountPnlAnalysisBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull View view1, @NonNull View view2,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull AppCompatImageView imageView, @NonNull LinearLayout linearLayout2,
      @NonNull View view3, @NonNull View view4, @NonNull FrameLayout frameLayout,
      @NonNull FontTextView fontText1, @NonNull NoticeStatusView noticeStatusView,
      @NonNull ConstraintLayout constraintLayout3, @NonNull View view5,
      @NonNull RecyclerView recyclerView, @NonNull CoordinatorScrollview scrollView,
      @NonNull FontTextView fontText2, @NonNull FontTextView fontText3,
      @NonNull FontTextView fontText4, @NonNull FontTabLayout tabLayout1,
      @NonNull FontTabLayout tabLayout2, @NonNull ConstraintLayout constraintLayout4,
      @NonNull BoldNumericalTextView boldNumberText1, @NonNull FontTextView fontText5,
      @NonNull UnderlineFontTextView underlineText1, @NonNull NumericalTextView numberText1,
      @NonNull BoldNumericalTextView boldNumberText2, @NonNull FontTextView fontText6,
      @NonNull NumericalTextView numberText2, @NonNull UnderlineFontTextView underlineText2,
      @NonNull BoldNumericalTextView boldNumberText3, @NonNull FontTextView fontText7,
      @NonNull NumericalTextView numberText3, @NonNull NumericalTextView numberText4,
      @NonNull BoldNumericalTextView boldNumberText4, @NonNull FontTextView fontText8,
      @NonNull UnderlineFontTextView underlineText3, @NonNull FontTextView fontText9) {
    // Field assignments follow parameter order. rootView is not public and is exposed only through
    // getRoot.
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.view1 = view1;
    this.view2 = view2;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.refreshLayout = refreshLayout;
    this.horizontalScrollView = horizontalScrollView;
    this.backImageView = imageView;
    this.linearLayout2 = linearLayout2;
    this.view3 = view3;
    this.view4 = view4;
    this.frameLayout = frameLayout;
    this.fontText1 = fontText1;
    this.noticeStatusView = noticeStatusView;
    this.constraintLayout3 = constraintLayout3;
    this.view5 = view5;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.fontText2 = fontText2;
    this.fontText3 = fontText3;
    this.fontText4 = fontText4;
    this.tabLayout1 = tabLayout1;
    this.tabLayout2 = tabLayout2;
    this.constraintLayout4 = constraintLayout4;
    this.unrealizedValueView = boldNumberText1;
    this.fontText5 = fontText5;
    this.feeDetailView = underlineText1;
    this.unrealizedChangeView = numberText1;
    this.feeValueView = boldNumberText2;
    this.fontText6 = fontText6;
    this.feeChangeView = numberText2;
    this.realizedDetailView = underlineText2;
    this.realizedValueView = boldNumberText3;
    this.fontText7 = fontText7;
    this.realizedChangeView = numberText3;
    this.totalChangeView = numberText4;
    this.totalValueView = boldNumberText4;
    this.fontText8 = fontText8;
    this.totalDetailView = underlineText3;
    this.footerTextView = fontText9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root view that bind received, not a copy or a new inflation.
    return rootView;
  }

  @NonNull
  public static ActivityAccountPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // always left to the explicit addView below, driven by attachToParent.
    View root = inflater.inflate(R.layout.activity_account_pnl_analysis, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child.
      parent.addView(root);
    }
    // Any missing child surfaces here as the exception from bind, after the root may already have
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccountPnlAnalysisBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every lookup below either succeeds and falls through to the next or breaks out of this
    // block. Only a run in which all lookups succeed reaches the return.
    missingId: {
      // This and the next several lookups use literal integer ids. The null check works the same
      // as for the R.id constants further down.
      id = 2131427445;
      // findChildViewById searches below the root for the id. A null result means the layout has
      // no such view.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = 2131427988;
      ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = 2131427989;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = 2131428068;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131428073;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = 2131428452;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      // Guidelines are fetched as views like any other, so a missing one aborts the bind too.
      id = 2131428453;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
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

      id = 2131428734;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131429165;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // From here on, the ids are named R.id constants.
      id = R.id.line_7_180_pnl;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.line_today_7_day_pnl;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.more_pnl_data_fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more_pnl_data_tv;
      FontTextView fontText1 = ViewBindings.findChildViewById(rootView, id);
      if (fontText1 == null) {
        break missingId;
      }

      // The generic lookup is typed by the variable it is assigned to. A view with this id but of
      // another class fails with a ClassCastException, not a break.
      id = R.id.notice_status;
      NoticeStatusView noticeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (noticeStatusView == null) {
        break missingId;
      }

      id = R.id.overview_container_fr;
      ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout3 == null) {
        break missingId;
      }

      id = R.id.pnl_divider_view;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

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
      FontTextView fontText2 = ViewBindings.findChildViewById(rootView, id);
      if (fontText2 == null) {
        break missingId;
      }

      id = R.id.select_trading_pair_tv;
      FontTextView fontText3 = ViewBindings.findChildViewById(rootView, id);
      if (fontText3 == null) {
        break missingId;
      }

      id = R.id.select_unrealized_pnl_tv;
      FontTextView fontText4 = ViewBindings.findChildViewById(rootView, id);
      if (fontText4 == null) {
        break missingId;
      }

      id = R.id.tab_period_select;
      // Two FontTabLayouts are found here and in the next lookup. They are stored as tabLayout1
      // and tabLayout2, in that order.
      FontTabLayout tabLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout1 == null) {
        break missingId;
      }

      id = R.id.tab_pnl_group;
      FontTabLayout tabLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout2 == null) {
        break missingId;
      }

      id = R.id.today_amount_container;
      ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_180_amount;
      BoldNumericalTextView boldNumberText1 = ViewBindings.findChildViewById(rootView, id);
      if (boldNumberText1 == null) {
        break missingId;
      }

      id = R.id.tv_180_amount_unit;
      FontTextView fontText5 = ViewBindings.findChildViewById(rootView, id);
      if (fontText5 == null) {
        break missingId;
      }

      id = R.id.tv_180_pnl;
      UnderlineFontTextView underlineText1 = ViewBindings.findChildViewById(rootView, id);
      if (underlineText1 == null) {
        break missingId;
      }

      id = R.id.tv_180_quote_change;
      NumericalTextView numberText1 = ViewBindings.findChildViewById(rootView, id);
      if (numberText1 == null) {
        break missingId;
      }

      id = R.id.tv_7_day_amount;
      BoldNumericalTextView boldNumberText2 = ViewBindings.findChildViewById(rootView, id);
      if (boldNumberText2 == null) {
        break missingId;
      }

      id = R.id.tv_7_day_amount_unit;
      FontTextView fontText6 = ViewBindings.findChildViewById(rootView, id);
      if (fontText6 == null) {
        break missingId;
      }

      id = R.id.tv_7_day_quote_change;
      NumericalTextView numberText2 = ViewBindings.findChildViewById(rootView, id);
      if (numberText2 == null) {
        break missingId;
      }

      id = R.id.tv_7_today_pnl;
      UnderlineFontTextView underlineText2 = ViewBindings.findChildViewById(rootView, id);
      if (underlineText2 == null) {
        break missingId;
      }

      id = R.id.tv_all_amount;
      BoldNumericalTextView boldNumberText3 = ViewBindings.findChildViewById(rootView, id);
      if (boldNumberText3 == null) {
        break missingId;
      }

      id = R.id.tv_amount_unit;
      FontTextView fontText7 = ViewBindings.findChildViewById(rootView, id);
      if (fontText7 == null) {
        break missingId;
      }

      id = R.id.tv_convert_amount;
      NumericalTextView numberText3 = ViewBindings.findChildViewById(rootView, id);
      if (numberText3 == null) {
        break missingId;
      }

      id = R.id.tv_toady_quote_change;
      NumericalTextView numberText4 = ViewBindings.findChildViewById(rootView, id);
      if (numberText4 == null) {
        break missingId;
      }

      id = R.id.tv_today_amount;
      BoldNumericalTextView boldNumberText4 = ViewBindings.findChildViewById(rootView, id);
      if (boldNumberText4 == null) {
        break missingId;
      }

      id = R.id.tv_today_amount_unit;
      FontTextView fontText8 = ViewBindings.findChildViewById(rootView, id);
      if (fontText8 == null) {
        break missingId;
      }

      id = R.id.tv_today_pnl;
      UnderlineFontTextView underlineText3 = ViewBindings.findChildViewById(rootView, id);
      if (underlineText3 == null) {
        break missingId;
      }

      // Last lookup. If it succeeds, every required child was found.
      id = R.id.tv_total_account_equity;
      FontTextView fontText9 = ViewBindings.findChildViewById(rootView, id);
      if (fontText9 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Swapping two of the same type
      // would still compile but would put the wrong views in those fields.
      return new ActivityAccountPnlAnalysisBinding((LinearLayout) rootView, linearLayout1,
          constraintLayout1, constraintLayout2, view1, view2, guideline1, guideline2,
          refreshLayout, horizontalScrollView, imageView, linearLayout2, view3, view4,
          frameLayout, fontText1, noticeStatusView, constraintLayout3, view5, recyclerView,
          scrollView, fontText2, fontText3, fontText4, tabLayout1, tabLayout2, constraintLayout4,
          boldNumberText1, fontText5, underlineText1, numberText1, boldNumberText2, fontText6,
          numberText2, underlineText2, boldNumberText3, fontText7, numberText3, numberText4,
          boldNumberText4, fontText8, underlineText3, fontText9);
    }
    // Reached only through a break. Turns the failed integer id into its resource name, so a
    // failure at R.id.recycler_view, for example, is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Makes a layout that lacks a required view fail at bind time rather than later, when a field
    // is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
