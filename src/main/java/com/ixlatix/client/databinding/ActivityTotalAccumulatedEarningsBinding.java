/*
 * Ties the layout R.layout.activity_total_accumulated_earnings to typed references. inflate builds
 * the view tree and hands its root to bind. bind looks up thirty-two required child views by id,
 * in a fixed order, and passes them with the root to the private constructor. A lookup that finds
 * nothing stops binding at once and throws with that id's resource name, so a caller gets either
 * every field filled or no binding at all. Every field is final, so an instance keeps pointing at
 * the views it was bound with.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ixlatix.client.R;

import com.ixlatix.mvp.ui.widget.earn.calendar.EarnCalendarView;
import com.ixlatix.uicomponents.button.ObButton;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.ObToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; every other view is
 * reached through the public final fields below.
 */
public final class ActivityTotalAccumulatedEarningsBinding implements ViewBinding {
    /**
     * The outermost view of the inflated layout, kept private and exposed only through getRoot.
     * bind casts it to ConstraintLayout, so a layout whose top element is another type fails there
     * with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Barrier and the three Guideline fields are ConstraintLayout helpers that position other
     * views. They are still required, so removing any of them from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ObButton confirmButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout contentTotalLayout;

    @NonNull
    public final EarnCalendarView earnCalendarView;

    @NonNull
    public final Guideline guidelineStart;

    @NonNull
    public final Guideline guidelineVerticalCenter;

    @NonNull
    public final Guideline guidelineVerticalEnd;

    @NonNull
    public final AppCompatImageView imgHelp1;

    @NonNull
    public final LinearLayout llCalendarTitle;

    /**
     * Bound to R.id.month_title_tv, not to an id that matches the field name. When editing the
     * layout, find each field by the id used in bind rather than by its name.
     */
    @NonNull
    public final FontTextView tv401k;

    @NonNull
    public final RecyclerView totalRecyclerView;

    @NonNull
    public final ObToolbar toolbar;

    @NonNull
    public final SmartRefreshLayout totalRefreshLayout;

    /**
     * Bound to R.id.select_before_month; totalTokensHelpImg2 below is bound to
     * R.id.select_next_month.
     */
    @NonNull
    public final AppCompatImageView totalTokensHelpImg;

    /**
     * This is a ConstraintLayout Group bound to R.id.select_calender_group, not an image. Setting
     * its visibility applies to the views it references in the layout.
     */
    @NonNull
    public final Group totalTokensHelpImg1;

    @NonNull
    public final AppCompatImageView totalTokensHelpImg2;

    @NonNull
    public final FontTabLayout totalTokensTabLayout;

    /**
     * bind fills totalTokensText through totalTokensText14, in that order, from the ids
     * tv_earnings_calendar_title through tv_total_earnings_value. For example, totalTokensText3 is
     * R.id.tv_fixed_earnings_value.
     */
    @NonNull
    public final FontTextView totalTokensText;

    @NonNull
    public final FontTextView totalTokensText2;

    @NonNull
    public final FontTextView totalTokensText3;

    @NonNull
    public final FontTextView totalTokensText4;

    @NonNull
    public final FontTextView totalTokensText5;

    @NonNull
    public final FontTextView totalTokensText6;

    @NonNull
    public final FontTextView totalTokensText7;

    @NonNull
    public final FontTextView totalTokensText8;

    @NonNull
    public final FontTextView totalTokensText9;

    @NonNull
    public final FontTextView totalTokensText10;

    @NonNull
    public final FontTextView totalTokensText11;

    @NonNull
    public final FontTextView totalTokensText12;

    @NonNull
    public final FontTextView totalTokensText13;

    @NonNull
    public final FontTextView totalTokensText14;

    private ActivityTotalAccumulatedEarningsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull ObButton confirmButton,
            @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout contentTotalLayout,
            @NonNull EarnCalendarView earnCalendarView, @NonNull Guideline guidelineStart,
            @NonNull Guideline guidelineVerticalCenter, @NonNull Guideline guidelineVerticalEnd,
            @NonNull AppCompatImageView imgHelp1, @NonNull LinearLayout llCalendarTitle,
            @NonNull FontTextView tv401k, @NonNull RecyclerView totalRecyclerView,
            @NonNull ObToolbar toolbar, @NonNull SmartRefreshLayout totalRefreshLayout,
            @NonNull AppCompatImageView totalTokensHelpImg,
            @NonNull Group totalTokensHelpImg1, @NonNull AppCompatImageView totalTokensHelpImg2,
            @NonNull FontTabLayout totalTokensTabLayout, @NonNull FontTextView totalTokensText,
            @NonNull FontTextView totalTokensText2, @NonNull FontTextView totalTokensText3,
            @NonNull FontTextView totalTokensText4, @NonNull FontTextView totalTokensText5,
            @NonNull FontTextView totalTokensText6, @NonNull FontTextView totalTokensText7,
            @NonNull FontTextView totalTokensText8, @NonNull FontTextView totalTokensText9,
            @NonNull FontTextView totalTokensText10, @NonNull FontTextView totalTokensText11,
            @NonNull FontTextView totalTokensText12, @NonNull FontTextView totalTokensText13,
            @NonNull FontTextView totalTokensText14) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.contentTotalLayout = contentTotalLayout;
        this.earnCalendarView = earnCalendarView;
        this.guidelineStart = guidelineStart;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.guidelineVerticalEnd = guidelineVerticalEnd;
        this.imgHelp1 = imgHelp1;
        this.llCalendarTitle = llCalendarTitle;
        this.tv401k = tv401k;
        this.totalRecyclerView = totalRecyclerView;
        this.toolbar = toolbar;
        this.totalRefreshLayout = totalRefreshLayout;
        this.totalTokensHelpImg = totalTokensHelpImg;
        this.totalTokensHelpImg1 = totalTokensHelpImg1;
        this.totalTokensHelpImg2 = totalTokensHelpImg2;
        this.totalTokensTabLayout = totalTokensTabLayout;
        this.totalTokensText = totalTokensText;
        this.totalTokensText2 = totalTokensText2;
        this.totalTokensText3 = totalTokensText3;
        this.totalTokensText4 = totalTokensText4;
        this.totalTokensText5 = totalTokensText5;
        this.totalTokensText6 = totalTokensText6;
        this.totalTokensText7 = totalTokensText7;
        this.totalTokensText8 = totalTokensText8;
        this.totalTokensText9 = totalTokensText9;
        this.totalTokensText10 = totalTokensText10;
        this.totalTokensText11 = totalTokensText11;
        this.totalTokensText12 = totalTokensText12;
        this.totalTokensText13 = totalTokensText13;
        this.totalTokensText14 = totalTokensText14;
    }

    /**
     * Returns the same root that bind received, for example to pass to setContentView. The return
     * type is narrowed from View to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument inflate with no parent and no attaching. Without a parent,
     * the inflater builds no LayoutParams for the root from its layout attributes, so whichever
     * container later takes the root decides them.
     */
    @NonNull
    public static ActivityTotalAccumulatedEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTotalAccumulatedEarningsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching is wanted. The parent is still used
        // to build LayoutParams for the root, and attaching happens separately so that root, not
        // parent, is the view handed to bind.
        View root = inflater.inflate(R.layout.activity_total_accumulated_earnings, parent, false);
        // Attaching is done by hand here, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does all the lookups, so a layout missing any required id fails here with
        // NullPointerException rather than at a later use.
        return bind(root);
    }

    /**
     * Can also be called on a view tree inflated elsewhere, as long as it contains all thirty-two
     * ids and its root is a ConstraintLayout.
     */
    @NonNull
    public static ActivityTotalAccumulatedEarningsBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // Each step assigns id first, then searches, then breaks out on null, so the first missing
        // view in this order is the one reported. Reaching the end of the block means every lookup
        // succeeded, and the method returns from inside it.
        missingId: {
            // The literal ids here and below are used as they stand. If one of them fails, the
            // exception path turns it into a resource name through getResourceName.
            id = 2131427513;
            // ViewBindings.findChildViewById searches the views under rootView and returns null
            // when none has the id. Its generic result is assigned straight to the declared type,
            // so a view with the right id but a different class throws ClassCastException instead
            // of taking the break.
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = 2131427612;
            ObButton confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131427613;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131427851;
            ConstraintLayout contentTotalLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentTotalLayout == null) {
                break missingId;
            }

            id = 2131428099;
            EarnCalendarView earnCalendarView = ViewBindings.findChildViewById(rootView, id);
            if (earnCalendarView == null) {
                break missingId;
            }

            id = 2131428463;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = 2131428465;
            Guideline guidelineVerticalCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalCenter == null) {
                break missingId;
            }

            id = 2131428471;
            Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineVerticalEnd == null) {
                break missingId;
            }

            id = 2131428801;
            AppCompatImageView imgHelp1 = ViewBindings.findChildViewById(rootView, id);
            if (imgHelp1 == null) {
                break missingId;
            }

            id = 2131429072;
            LinearLayout llCalendarTitle = ViewBindings.findChildViewById(rootView, id);
            if (llCalendarTitle == null) {
                break missingId;
            }

            // From here on, ids come from R.id constants; the lookup and null check work the same
            // way as for the literal ids above.
            id = R.id.month_title_tv;
            FontTextView tv401k = ViewBindings.findChildViewById(rootView, id);
            if (tv401k == null) {
                break missingId;
            }

            id = R.id.monthly_recyclerview;
            RecyclerView totalRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (totalRecyclerView == null) {
                break missingId;
            }

            id = R.id.ob_toolbar;
            ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout totalRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalRefreshLayout == null) {
                break missingId;
            }

            id = R.id.select_before_month;
            AppCompatImageView totalTokensHelpImg = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensHelpImg == null) {
                break missingId;
            }

            id = R.id.select_calender_group;
            Group totalTokensHelpImg1 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensHelpImg1 == null) {
                break missingId;
            }

            id = R.id.select_next_month;
            AppCompatImageView totalTokensHelpImg2 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensHelpImg2 == null) {
                break missingId;
            }

            id = R.id.tab_daily_monthly_select;
            FontTabLayout totalTokensTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensTabLayout == null) {
                break missingId;
            }

            id = R.id.tv_earnings_calendar_title;
            FontTextView totalTokensText = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText == null) {
                break missingId;
            }

            id = R.id.tv_fixed_earnings;
            FontTextView totalTokensText2 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText2 == null) {
                break missingId;
            }

            id = R.id.tv_fixed_earnings_value;
            FontTextView totalTokensText3 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText3 == null) {
                break missingId;
            }

            id = R.id.tv_flexible_savings_earnings;
            FontTextView totalTokensText4 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText4 == null) {
                break missingId;
            }

            id = R.id.tv_flexible_savings_earnings_value;
            FontTextView totalTokensText5 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText5 == null) {
                break missingId;
            }

            id = R.id.tv_spot_holding_earnings;
            FontTextView totalTokensText6 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText6 == null) {
                break missingId;
            }

            id = R.id.tv_spot_holding_earnings_value;
            FontTextView totalTokensText7 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText7 == null) {
                break missingId;
            }

            id = R.id.tv_swap_holding_earnings;
            FontTextView totalTokensText8 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText8 == null) {
                break missingId;
            }

            id = R.id.tv_swap_holding_earnings_value;
            FontTextView totalTokensText9 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText9 == null) {
                break missingId;
            }

            id = R.id.tv_today_earnings;
            FontTextView totalTokensText10 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText10 == null) {
                break missingId;
            }

            id = R.id.tv_today_earnings_value;
            FontTextView totalTokensText11 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText11 == null) {
                break missingId;
            }

            id = R.id.tv_total_cumulative_earnings_title;
            FontTextView totalTokensText12 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText12 == null) {
                break missingId;
            }

            id = R.id.tv_total_earnings;
            FontTextView totalTokensText13 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText13 == null) {
                break missingId;
            }

            id = R.id.tv_total_earnings_value;
            FontTextView totalTokensText14 = ViewBindings.findChildViewById(rootView, id);
            if (totalTokensText14 == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. Arguments must stay in constructor
            // order: many share a type, and a swap would still compile.
            return new ActivityTotalAccumulatedEarningsBinding((ConstraintLayout) rootView, barrier,
                    confirmButton, contentLayout, contentTotalLayout, earnCalendarView,
                    guidelineStart, guidelineVerticalCenter, guidelineVerticalEnd, imgHelp1,
                    llCalendarTitle, tv401k, totalRecyclerView, toolbar, totalRefreshLayout,
                    totalTokensHelpImg, totalTokensHelpImg1, totalTokensHelpImg2,
                    totalTokensTabLayout, totalTokensText, totalTokensText2, totalTokensText3,
                    totalTokensText4, totalTokensText5, totalTokensText6, totalTokensText7,
                    totalTokensText8, totalTokensText9, totalTokensText10, totalTokensText11,
                    totalTokensText12, totalTokensText13, totalTokensText14);
        }
        // Reached only by a break, so id is the first missing view's id. For example, if
        // R.id.ob_toolbar is absent, the first twelve lookups succeed and the message names that
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        // The message goes into a NullPointerException. getResourceName itself throws
        // Resources.NotFoundException if the id has no name in rootView's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
