/*
 * Holds typed references to the views of the activity_spot_pnl_analysis layout, so callers reach
 * them through fields instead of repeated id lookups. A caller either inflates the layout through
 * one of the inflate overloads, both of which end in bind, or passes an already inflated root to
 * bind directly. bind looks up each of twenty-five required children by id in a fixed order. Only
 * when every one is found does it pass them all to the private constructor, which stores them in
 * final fields. If any child is absent, no instance is made and a NullPointerException names the
 * first missing id.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixlatix.uicomponents.widget.ObToolbar;

/** 现货收益分析页面 View Binding Class，代表 activity_spot_pnl_analysis.xml 布局文件 */
public final class ActivitySpotPnlAnalysisBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root it is given to LinearLayout,
     * so the layout's top element must be a LinearLayout, or bind fails with a ClassCastException
     * after all the lookups succeed.
     */
    @NonNull
    private final LinearLayout root;
    /**
     * Each public field from here down is set once by the constructor to the view bind found for
     * the matching id. The fields are final, so each keeps pointing at the same view object for
     * the life of this binding.
     */
    @NonNull
    public final CoordinatorScrollview scrollView;
    /**
     * Typed as plain View, so bind accepts a view of any class that carries the anchor_view id.
     */
    @NonNull
    public final View anchorView;
    /**
     * topPanel, chartPanel, summaryPanel, detailPanel and footerPanel are all ConstraintLayout.
     * bind finds them by id anywhere below the root, so they need not be direct children of it.
     */
    @NonNull
    public final ConstraintLayout topPanel;
    @NonNull
    public final ConstraintLayout chartPanel;
    @NonNull
    public final ConstraintLayout summaryPanel;
    @NonNull
    public final ConstraintLayout detailPanel;
    /**
     * Shares the LinearLayout type with the root but is a separate view found by the header_layout
     * id; the lookup in bind searches below the root, not the root itself.
     */
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final ConstraintLayout footerPanel;
    @NonNull
    public final ObToolbar toolbar;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * tabLayout and subTabLayout have the same FontTabLayout type, and only their ids, tab_layout
     * and sub_tab_layout, tell them apart in bind.
     */
    @NonNull
    public final FontTabLayout tabLayout;
    @NonNull
    public final FontTabLayout subTabLayout;
    /**
     * The ordinal in each text field name counts only within that field's own type. firstFontText
     * therefore falls between the second and third numerical groups in lookup order and does not
     * start a group of its own.
     */
    @NonNull
    public final NumericalTextView firstNumericalText;
    @NonNull
    public final UnderlineFontTextView firstUnderlineText;
    @NonNull
    public final BoldNumericalTextView firstBoldNumericalText;
    @NonNull
    public final NumericalTextView secondNumericalText;
    @NonNull
    public final UnderlineFontTextView secondUnderlineText;
    @NonNull
    public final BoldNumericalTextView secondBoldNumericalText;
    @NonNull
    public final FontTextView firstFontText;
    @NonNull
    public final BoldNumericalTextView thirdBoldNumericalText;
    @NonNull
    public final NumericalTextView thirdNumericalText;
    @NonNull
    public final FontTextView secondFontText;
    @NonNull
    public final NumericalTextView fourthNumericalText;
    @NonNull
    public final UnderlineFontTextView thirdUnderlineText;
    @NonNull
    public final BoldNumericalTextView fourthBoldNumericalText;

    private ActivitySpotPnlAnalysisBinding(
                                           @NonNull LinearLayout rootView,
                                           @NonNull CoordinatorScrollview scrollView,
                                           @NonNull View anchorView,
                                           @NonNull ConstraintLayout topPanel,
                                           @NonNull ConstraintLayout chartPanel,
                                           @NonNull ConstraintLayout summaryPanel,
                                           @NonNull ConstraintLayout detailPanel,
                                           @NonNull LinearLayout headerLayout,
                                           @NonNull ConstraintLayout footerPanel,
                                           @NonNull ObToolbar toolbar,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull FontTabLayout tabLayout,
                                           @NonNull FontTabLayout subTabLayout,
                                           @NonNull NumericalTextView firstNumericalText,
                                           @NonNull UnderlineFontTextView firstUnderlineText,
                                           @NonNull BoldNumericalTextView firstBoldNumericalText,
                                           @NonNull NumericalTextView secondNumericalText,
                                           @NonNull UnderlineFontTextView secondUnderlineText,
                                           @NonNull BoldNumericalTextView secondBoldNumericalText,
                                           @NonNull FontTextView firstFontText,
                                           @NonNull BoldNumericalTextView thirdBoldNumericalText,
                                           @NonNull NumericalTextView thirdNumericalText,
                                           @NonNull FontTextView secondFontText,
                                           @NonNull NumericalTextView fourthNumericalText,
                                           @NonNull UnderlineFontTextView thirdUnderlineText,
                                           @NonNull BoldNumericalTextView fourthBoldNumericalText) {
        this.root = rootView;
        this.scrollView = scrollView;
        this.anchorView = anchorView;
        this.topPanel = topPanel;
        this.chartPanel = chartPanel;
        this.summaryPanel = summaryPanel;
        this.detailPanel = detailPanel;
        this.headerLayout = headerLayout;
        this.footerPanel = footerPanel;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.subTabLayout = subTabLayout;
        this.firstNumericalText = firstNumericalText;
        this.firstUnderlineText = firstUnderlineText;
        this.firstBoldNumericalText = firstBoldNumericalText;
        this.secondNumericalText = secondNumericalText;
        this.secondUnderlineText = secondUnderlineText;
        this.secondBoldNumericalText = secondBoldNumericalText;
        this.firstFontText = firstFontText;
        this.thirdBoldNumericalText = thirdBoldNumericalText;
        this.thirdNumericalText = thirdNumericalText;
        this.secondFontText = secondFontText;
        this.fourthNumericalText = fourthNumericalText;
        this.thirdUnderlineText = thirdUnderlineText;
        this.fourthBoldNumericalText = fourthBoldNumericalText;
    }

    /**
     * Returns the outermost view of the layout, the same object that was passed to bind, typed as
     * LinearLayout rather than the plain View the ViewBinding interface declares.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the inflater builds no LayoutParams for the root from any
     * container, and the root is left detached for the caller to place.
     */
    @NonNull
    public static ActivitySpotPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySpotPnlAnalysisBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
        // from the parent's type while leaving the attaching to the step below. attachToParent
        // true needs a non-null parent, because addView is called on it directly.
        View root = inflater.inflate(R.layout.activity_spot_pnl_analysis, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds the required ids, not only on a freshly inflated one.
     * Each lookup goes through ViewBindings.findChildViewById, which searches the root's
     * descendants, and the order of the checks decides which id is reported when several are
     * missing.
     */
    @NonNull
    public static ActivitySpotPnlAnalysisBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out to the exception below, reporting its id.
        int id;
        // The labeled block lets each failed lookup jump with break straight past the return to
        // the error path, while id still holds the value that failed. The return is reached only
        // by passing all twenty-five checks.
        missingId: {
            // id is overwritten before every lookup, so after a break it names exactly the child
            // that was not found. For example, if toolbar and recycler_view are both absent, the
            // break at the toolbar check fires first and the message reports toolbar.
            id = R.id.scroll_view;
            CoordinatorScrollview scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.anchor_view;
            View anchorView = ViewBindings.findChildViewById(rootView, id);
            if (anchorView == null) {
                break missingId;
            }

            id = R.id.top_panel;
            ConstraintLayout topPanel = ViewBindings.findChildViewById(rootView, id);
            if (topPanel == null) {
                break missingId;
            }

            id = R.id.chart_panel;
            ConstraintLayout chartPanel = ViewBindings.findChildViewById(rootView, id);
            if (chartPanel == null) {
                break missingId;
            }

            id = R.id.summary_panel;
            ConstraintLayout summaryPanel = ViewBindings.findChildViewById(rootView, id);
            if (summaryPanel == null) {
                break missingId;
            }

            id = R.id.detail_panel;
            ConstraintLayout detailPanel = ViewBindings.findChildViewById(rootView, id);
            if (detailPanel == null) {
                break missingId;
            }

            id = R.id.header_layout;
            LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.footer_panel;
            ConstraintLayout footerPanel = ViewBindings.findChildViewById(rootView, id);
            if (footerPanel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ObToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.sub_tab_layout;
            FontTabLayout subTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (subTabLayout == null) {
                break missingId;
            }

            id = R.id.first_numerical_text;
            NumericalTextView firstNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (firstNumericalText == null) {
                break missingId;
            }

            id = R.id.first_underline_text;
            UnderlineFontTextView firstUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (firstUnderlineText == null) {
                break missingId;
            }

            id = R.id.first_bold_numerical_text;
            BoldNumericalTextView firstBoldNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (firstBoldNumericalText == null) {
                break missingId;
            }

            id = R.id.second_numerical_text;
            NumericalTextView secondNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (secondNumericalText == null) {
                break missingId;
            }

            id = R.id.second_underline_text;
            UnderlineFontTextView secondUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (secondUnderlineText == null) {
                break missingId;
            }

            id = R.id.second_bold_numerical_text;
            BoldNumericalTextView secondBoldNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (secondBoldNumericalText == null) {
                break missingId;
            }

            id = R.id.first_font_text;
            FontTextView firstFontText = ViewBindings.findChildViewById(rootView, id);
            if (firstFontText == null) {
                break missingId;
            }

            id = R.id.third_bold_numerical_text;
            BoldNumericalTextView thirdBoldNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (thirdBoldNumericalText == null) {
                break missingId;
            }

            id = R.id.third_numerical_text;
            NumericalTextView thirdNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (thirdNumericalText == null) {
                break missingId;
            }

            id = R.id.second_font_text;
            FontTextView secondFontText = ViewBindings.findChildViewById(rootView, id);
            if (secondFontText == null) {
                break missingId;
            }

            id = R.id.fourth_numerical_text;
            NumericalTextView fourthNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (fourthNumericalText == null) {
                break missingId;
            }

            id = R.id.third_underline_text;
            UnderlineFontTextView thirdUnderlineText = ViewBindings.findChildViewById(rootView, id);
            if (thirdUnderlineText == null) {
                break missingId;
            }

            id = R.id.fourth_bold_numerical_text;
            BoldNumericalTextView fourthBoldNumericalText = ViewBindings.findChildViewById(rootView, id);
            if (fourthBoldNumericalText == null) {
                break missingId;
            }

            // The cast of the root happens only here, so a root of another type passes every
            // lookup and then fails with a ClassCastException instead of the missing-view message.
            return new ActivitySpotPnlAnalysisBinding((LinearLayout) rootView, scrollView, anchorView,
                    topPanel, chartPanel, summaryPanel, detailPanel, headerLayout, footerPanel,
                    toolbar, recyclerView, tabLayout, subTabLayout, firstNumericalText,
                    firstUnderlineText, firstBoldNumericalText, secondNumericalText,
                    secondUnderlineText, secondBoldNumericalText, firstFontText,
                    thirdBoldNumericalText, thirdNumericalText, secondFontText,
                    fourthNumericalText, thirdUnderlineText, fourthBoldNumericalText);
        }
        // getResourceName turns the numeric id into its resource name, so the message identifies
        // the view in the layout rather than printing a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException here signals that the layout and this binding disagree about
        // which views exist, not that a null argument was passed. Callers never receive a partly
        // built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
