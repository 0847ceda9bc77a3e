/*
 * Binds the views of the item_pnl_analysis_contract_daily layout to typed final fields, so callers
 * can reach each view without looking it up themselves. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind looks up thirty-one child views by id, one
 * after another, and hands them to the private constructor, which stores them. The first lookup
 * that returns null stops bind with a NullPointerException naming that id. As a result, a binding
 * that is returned has every field set.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.assets.pnlanalyze.TouchBarChart;
import com.ixlatix.app.assets.pnlanalyze.calendarview.PnlCalendarView;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.text.UnderlineFontTextView;

/**
 * Instances come only from bind, because the constructor is private. The fields are final, so a
 * binding keeps the views it found when it was created.
 */
public final class ItemPnlAnalysisContractDailyBinding implements ViewBinding {
  /**
   * The view that bind received, held as a ConstraintLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FontTextView maxText;

  @NonNull
  public final FontTextView averageText;

  @NonNull
  public final FontTextView tradeCountText;

  @NonNull
  public final FontTextView winRateText;

  @NonNull
  public final UnderlineFontTextView underlineTotalText;

  @NonNull
  public final FontTextView profitText;

  @NonNull
  public final FontTextView totalText;

  @NonNull
  public final FontTextView yearText;

  @NonNull
  public final FontTextView monthText;

  /**
   * Bound to the view with id tv_gain_legend.
   */
  @NonNull
  public final FontTextView weekText;

  /**
   * Bound to the view with id tv_daily_pnl_title.
   */
  @NonNull
  public final UnderlineFontTextView underlineText;

  /**
   * Bound to the view with id tv_daily_pnl_start.
   */
  @NonNull
  public final FontTextView valueText;

  /**
   * Bound to the view with id tv_daily_pnl_end. The start and end ids map to valueText and
   * labelText, not to names that echo them.
   */
  @NonNull
  public final FontTextView labelText;

  /**
   * Bound to the view with id tab_layout, while tabLayout below is bound to
   * tab_daily_monthly_select.
   */
  @NonNull
  public final FontTabLayout secondTabLayout;

  @NonNull
  public final FontTabLayout tabLayout;

  /**
   * Bound to select_next_month. leftIcon is bound to select_before_month.
   */
  @NonNull
  public final ImageView rightIcon;

  /**
   * Bound to the view with id select_calender_group.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final PnlCalendarView calendarView;

  /**
   * Bound to the view with id placeholder_view. It is typed as plain View, so any view class under
   * that id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bound to the view with id month_title_tv.
   */
  @NonNull
  public final FontTextView titleText;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final TouchBarChart touchBarChart;

  /**
   * Parameters come in a different order from the one bind uses for its lookups, and arguments
   * match only by position. Many parameters share the type FontTextView, so swapping two of them
   * would still compile but would put the wrong view in each field.
   */
  private ItemPnlAnalysisContractDailyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull FontTextView maxText, @NonNull FontTextView averageText,
      @NonNull FontTextView tradeCountText, @NonNull FontTextView winRateText,
      @NonNull UnderlineFontTextView underlineTotalText, @NonNull FontTextView profitText,
      @NonNull FontTextView totalText, @NonNull FontTextView yearText,
      @NonNull FontTextView monthText, @NonNull FontTextView weekText,
      @NonNull UnderlineFontTextView underlineText, @NonNull FontTextView valueText,
      @NonNull FontTextView labelText, @NonNull FontTabLayout secondTabLayout,
      @NonNull FontTabLayout tabLayout, @NonNull ImageView rightIcon, @NonNull Group emptyGroup,
      @NonNull ImageView leftIcon, @NonNull Guideline guideline,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout dateLayout,
      @NonNull PnlCalendarView calendarView, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull FontTextView titleText,
      @NonNull LinearLayout summaryLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull ConstraintLayout topLayout, @NonNull Group group,
      @NonNull TouchBarChart touchBarChart) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.maxText = maxText;
    this.averageText = averageText;
    this.tradeCountText = tradeCountText;
    this.winRateText = winRateText;
    this.underlineTotalText = underlineTotalText;
    this.profitText = profitText;
    this.totalText = totalText;
    this.yearText = yearText;
    this.monthText = monthText;
    this.weekText = weekText;
    this.underlineText = underlineText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.secondTabLayout = secondTabLayout;
    this.tabLayout = tabLayout;
    this.rightIcon = rightIcon;
    this.emptyGroup = emptyGroup;
    this.leftIcon = leftIcon;
    this.guideline = guideline;
    this.contentLayout = contentLayout;
    this.dateLayout = dateLayout;
    this.calendarView = calendarView;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.summaryLayout = summaryLayout;
    this.bottomLayout = bottomLayout;
    this.topLayout = topLayout;
    this.group = group;
    this.touchBarChart = touchBarChart;
  }

  /**
   * Returns the view that was passed to bind, already cast to ConstraintLayout, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from. Layout attributes on the
   * layout's root element are therefore not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemPnlAnalysisContractDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false even when attaching, so the parent only supplies
   * layout params, and then adds the root by hand. This way bind always gets the layout's own root
   * rather than the parent. When attachToParent is true, parent must be non-null, because addView
   * is called on it directly.
   */
  @NonNull
  public static ItemPnlAnalysisContractDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pnl_analysis_contract_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so a missing view throws while the root is already
    // inside parent.
    return bind(root);
  }

  /**
   * The generic lookup casts each result to its local's declared type. A view of another class
   * under the expected id therefore throws ClassCastException instead of yielding null. rootView
   * must be a ConstraintLayout for the cast made when the binding is built.
   */
  @NonNull
  public static ItemPnlAnalysisContractDailyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Every null check breaks out of this labeled block. The only normal exit is the return at its
    // end, so the code after the block runs only when a view is missing.
    missingId: {
      // Some ids are written as int literals and others through R.id names. Both kinds go through
      // the same lookup and the same error path.
      id = 2131427539;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131427821;
      TouchBarChart touchBarChart = ViewBindings.findChildViewById(rootView, id);
      if (touchBarChart == null) {
        break missingId;
      }

      id = 2131427823;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = 2131427983;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = 2131429061;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131429134;
      LinearLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      // Example: if this lookup fails, id still holds R.id.month_title_tv. The exception message
      // is then the prefix followed by a resource name ending in id/month_title_tv, and the
      // lookups below are never tried.
      id = R.id.month_title_tv;
      FontTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.monthly_recyclerview;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.placeholder_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pnl_calender_view;
      PnlCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.recent_day_pnl_container;
      ConstraintLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.recent_day_pnl_container_futures;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.recent_summary_vertical_mid;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.select_before_month;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.select_calender_group;
      Group emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.select_next_month;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tab_daily_monthly_select;
      FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FontTabLayout secondTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTabLayout == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_end;
      FontTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_start;
      FontTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.tv_daily_pnl_title;
      UnderlineFontTextView underlineText = ViewBindings.findChildViewById(rootView, id);
      if (underlineText == null) {
        break missingId;
      }

      id = R.id.tv_gain_legend;
      FontTextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = 2131431145;
      FontTextView monthText = ViewBindings.findChildViewById(rootView, id);
      if (monthText == null) {
        break missingId;
      }

      id = 2131431367;
      FontTextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = 2131431368;
      FontTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = 2131431369;
      FontTextView profitText = ViewBindings.findChildViewById(rootView, id);
      if (profitText == null) {
        break missingId;
      }

      id = 2131431370;
      UnderlineFontTextView underlineTotalText = ViewBindings.findChildViewById(rootView, id);
      if (underlineTotalText == null) {
        break missingId;
      }

      id = 2131431371;
      FontTextView winRateText = ViewBindings.findChildViewById(rootView, id);
      if (winRateText == null) {
        break missingId;
      }

      id = 2131431372;
      FontTextView tradeCountText = ViewBindings.findChildViewById(rootView, id);
      if (tradeCountText == null) {
        break missingId;
      }

      id = 2131431373;
      FontTextView averageText = ViewBindings.findChildViewById(rootView, id);
      if (averageText == null) {
        break missingId;
      }

      id = 2131431374;
      FontTextView maxText = ViewBindings.findChildViewById(rootView, id);
      if (maxText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the lookup order above. rootView is cast
      // only here, after all thirty-one lookups have succeeded.
      return new ItemPnlAnalysisContractDailyBinding((ConstraintLayout) rootView, barrier, maxText,
          averageText, tradeCountText, winRateText, underlineTotalText, profitText, totalText,
          yearText, monthText, weekText, underlineText, valueText, labelText, secondTabLayout,
          tabLayout, rightIcon, emptyGroup, leftIcon, guideline, contentLayout, dateLayout,
          calendarView, divider, recyclerView, titleText, summaryLayout, bottomLayout, topLayout,
          group, touchBarChart);
    }
    // id holds the id of the lookup that failed, because each assignment to id comes before its
    // check and the block exits at the first null. getResourceName turns that id into a
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
