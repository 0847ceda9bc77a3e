/*
 * Binds R.layout.fragment_spot's children to typed fields, including three child layouts that are
 * wrapped in their own generated bindings. inflate builds an unattached root, optionally adds it
 * to parent, and calls bind on that root. bind walks twenty-three required ids in a fixed nested
 * order, handing the views for main_content, top_actionbar and transaction_marquee to the nested
 * bindings' own bind methods. The root is cast to ConstraintLayout only once every lookup has
 * succeeded. The first absent id ends the chain with a NullPointerException naming that resource.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlatix.app.trade.slot.TradeTopEndView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.adapter.transaction.TradeKChartCloseView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;
import com.ixlatix.uicomponents.widget.NoticeStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * All fields are final and assigned only by the private constructor, so a binding reflects exactly
 * the views found during one bind call.
 */
public final class FragmentSpotBinding implements ViewBinding {
    @NonNull
    public final AppBarLayout appBarLayout;
    /**
     * Nested binding built from the view with R.id.top_actionbar, rather than a raw view
     * reference.
     */
    @NonNull
    public final LayoutSpotExchangeActionbarBinding actionbarBinding;
    @NonNull
    public final ConstraintLayout constraintLayoutEnd;
    /**
     * Bound from R.id.tb_layout_parent and distinct from the root layout, even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * Nested binding built from the R.id.main_content view. Its own views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final LayoutSpotExchangeContentBinding contentBinding;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final ImageView imageEnd;
    @NonNull
    public final ImageView imageStart;
    /**
     * Bound from R.id.trade_chart_close_view.
     */
    @NonNull
    public final TradeKChartCloseView kChartCloseView;
    /**
     * Bound from R.id.trade_symbol_sticky_header.
     */
    @NonNull
    public final LinearLayout linearLayoutEnd;
    /**
     * Bound from R.id.trade_order_area.
     */
    @NonNull
    public final LinearLayout linearLayoutStart;
    /**
     * Nested binding built from the R.id.transaction_marquee view. It is the last nested binding
     * created before the two text lookups that end the chain.
     */
    @NonNull
    public final LayoutTradeMarqueeBinding marqueeBinding;
    /**
     * Bound from R.id.notice_status_marquee, while noticeStatusView comes from
     * R.id.notice_status_network.
     */
    @NonNull
    public final NoticeStatusMarqueeView noticeMarqueeView;
    @NonNull
    public final NoticeStatusView noticeStatusView;
    /**
     * Bound from a raw numeric id as a plain View, so any view type with that id is accepted.
     */
    @NonNull
    public final View placeholderView;
    /**
     * Bound from R.id.smart_refresh_layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Private root, exposed through getRoot as a ConstraintLayout because bind casts the root view
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bound from R.id.tab_layout.
     */
    @NonNull
    public final FontTabLayout tabLayout;
    /**
     * textFirst is bound from R.id.tv_trade_type_futures and textSecond from
     * R.id.tv_trade_type_spot.
     */
    @NonNull
    public final FontTextView textFirst;
    @NonNull
    public final FontTextView textSecond;
    @NonNull
    public final TradeTopEndView topEndView;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Bound from R.id.stub_trade_chart_view. Once the stub is inflated elsewhere it leaves the
     * view hierarchy, but this field still refers to the ViewStub object, not to the view it
     * inflated.
     */
    @NonNull
    public final ViewStub viewStub;

    /**
     * Returns the root with its narrowed ConstraintLayout type, so callers need no cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Private, so instances come only from bind. The parameter order follows bind's lookup order,
     * with the three nested bindings passed in their lookup positions, so added views must keep
     * this list and the call in step.
     */
    private FragmentSpotBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppBarLayout appBarLayout, @NonNull ViewPager2 viewPager, @NonNull CoordinatorLayout coordinatorLayout, @NonNull View placeholderView, @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull TradeTopEndView topEndView, @NonNull LayoutSpotExchangeContentBinding contentBinding, @NonNull NoticeStatusMarqueeView noticeMarqueeView, @NonNull NoticeStatusView noticeStatusView, @NonNull FrameLayout frameLayout, @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewStub viewStub, @NonNull FontTabLayout tabLayout, @NonNull ConstraintLayout contentLayout, @NonNull LayoutSpotExchangeActionbarBinding actionbarBinding, @NonNull TradeKChartCloseView kChartCloseView, @NonNull LinearLayout linearLayoutStart, @NonNull LinearLayout linearLayoutEnd, @NonNull ConstraintLayout constraintLayoutEnd, @NonNull LayoutTradeMarqueeBinding marqueeBinding, @NonNull FontTextView textFirst, @NonNull FontTextView textSecond) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.viewPager = viewPager;
        this.coordinatorLayout = coordinatorLayout;
        this.placeholderView = placeholderView;
        this.imageStart = imageStart;
        this.imageEnd = imageEnd;
        this.topEndView = topEndView;
        this.contentBinding = contentBinding;
        this.noticeMarqueeView = noticeMarqueeView;
        this.noticeStatusView = noticeStatusView;
        this.frameLayout = frameLayout;
        this.refreshLayout = refreshLayout;
        this.viewStub = viewStub;
        this.tabLayout = tabLayout;
        this.contentLayout = contentLayout;
        this.actionbarBinding = actionbarBinding;
        this.kChartCloseView = kChartCloseView;
        this.linearLayoutStart = linearLayoutStart;
        this.linearLayoutEnd = linearLayoutEnd;
        this.constraintLayoutEnd = constraintLayoutEnd;
        this.marqueeBinding = marqueeBinding;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
    }

    @NonNull
    public static FragmentSpotBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent or attachment, so the root gets no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSpotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so parent only supplies layout parameters. When
        // attachToParent is true the root is added afterwards with addView, and bind runs on the
        // new root rather than on parent.
        View root = inflater.inflate(R.layout.fragment_spot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSpotBinding bind(@NonNull View rootView) {
        // Receives the id of the first child found missing. Every path that reaches the throw at
        // the end assigns it exactly once.
        int i;
        // ViewBindings.findChildViewById searches the children of rootView and returns null when
        // no descendant has the id. Each cast throws ClassCastException if a view with that id has
        // another type.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, 2131427461);
        if (appBarLayout != null) {
            ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, 2131427581);
            if (viewPager != null) {
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, 2131427904);
                if (coordinatorLayout != null) {
                    View placeholderView = ViewBindings.findChildViewById(rootView, 2131428067);
                    if (placeholderView != null) {
                        ImageView imageStart = (ImageView) ViewBindings.findChildViewById(rootView, 2131428738);
                        if (imageStart != null) {
                            ImageView imageEnd = (ImageView) ViewBindings.findChildViewById(rootView, 2131428887);
                            if (imageEnd != null) {
                                TradeTopEndView topEndView = (TradeTopEndView) ViewBindings.findChildViewById(rootView, 2131429180);
                                if (topEndView != null) {
                                    // Found as a plain View and then passed to
                                    // LayoutSpotExchangeContentBinding.bind. The result is stored
                                    // without a null check, and any exception that call throws
                                    // leaves this method before the remaining lookups run.
                                    View contentView = ViewBindings.findChildViewById(rootView, R.id.main_content);
                                    if (contentView != null) {
                                        LayoutSpotExchangeContentBinding contentBinding = LayoutSpotExchangeContentBinding.bind(contentView);
                                        NoticeStatusMarqueeView noticeMarqueeView = (NoticeStatusMarqueeView) ViewBindings.findChildViewById(rootView, R.id.notice_status_marquee);
                                        if (noticeMarqueeView != null) {
                                            NoticeStatusView noticeStatusView = (NoticeStatusView) ViewBindings.findChildViewById(rootView, R.id.notice_status_network);
                                            if (noticeStatusView != null) {
                                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.reminder_and_marquee_layout);
                                                if (frameLayout != null) {
                                                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.smart_refresh_layout);
                                                    if (refreshLayout != null) {
                                                        // Only the stub itself is required here. bind does
                                                        // not inflate it, so the chart view behind it may
                                                        // not exist yet.
                                                        ViewStub viewStub = (ViewStub) ViewBindings.findChildViewById(rootView, R.id.stub_trade_chart_view);
                                                        if (viewStub != null) {
                                                            FontTabLayout tabLayout = (FontTabLayout) ViewBindings.findChildViewById(rootView, R.id.tab_layout);
                                                            if (tabLayout != null) {
                                                                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.tb_layout_parent);
                                                                if (contentLayout != null) {
                                                                    // Same pattern as main_content: a plain lookup, then
                                                                    // the nested actionbar binding built from that view.
                                                                    View actionbarView = ViewBindings.findChildViewById(rootView, R.id.top_actionbar);
                                                                    if (actionbarView != null) {
                                                                        LayoutSpotExchangeActionbarBinding actionbarBinding = LayoutSpotExchangeActionbarBinding.bind(actionbarView);
                                                                        TradeKChartCloseView kChartCloseView = (TradeKChartCloseView) ViewBindings.findChildViewById(rootView, R.id.trade_chart_close_view);
                                                                        if (kChartCloseView != null) {
                                                                            LinearLayout linearLayoutStart = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.trade_order_area);
                                                                            if (linearLayoutStart != null) {
                                                                                LinearLayout linearLayoutEnd = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.trade_symbol_sticky_header);
                                                                                if (linearLayoutEnd != null) {
                                                                                    ConstraintLayout constraintLayoutEnd = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.trade_top_tab_container);
                                                                                    if (constraintLayoutEnd != null) {
                                                                                        // The third nested binding is built the same way,
                                                                                        // directly after the container check and before the
                                                                                        // two text lookups.
                                                                                        View marqueeView = ViewBindings.findChildViewById(rootView, R.id.transaction_marquee);
                                                                                        if (marqueeView != null) {
                                                                                            LayoutTradeMarqueeBinding marqueeBinding = LayoutTradeMarqueeBinding.bind(marqueeView);
                                                                                            FontTextView textFirst = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trade_type_futures);
                                                                                            if (textFirst != null) {
                                                                                                FontTextView textSecond = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.tv_trade_type_spot);
                                                                                                if (textSecond != null) {
                                                                                                    // The cast of rootView to ConstraintLayout happens
                                                                                                    // only here, so a root of another type fails with
                                                                                                    // ClassCastException only after every child has been
                                                                                                    // found.
                                                                                                    return new FragmentSpotBinding((ConstraintLayout) rootView, appBarLayout, viewPager, coordinatorLayout, placeholderView, imageStart, imageEnd, topEndView, contentBinding, noticeMarqueeView, noticeStatusView, frameLayout, refreshLayout, viewStub, tabLayout, contentLayout, actionbarBinding, kChartCloseView, linearLayoutStart, linearLayoutEnd, constraintLayoutEnd, marqueeBinding, textFirst, textSecond);
                                                                                                }
                                                                                                // The else branches unwind in reverse lookup order.
                                                                                                // For example, if every view up to
                                                                                                // R.id.trade_top_tab_container is found but the
                                                                                                // marquee view is missing, i becomes
                                                                                                // R.id.transaction_marquee.
                                                                                                i = R.id.tv_trade_type_spot;
                                                                                            } else {
                                                                                                i = R.id.tv_trade_type_futures;
                                                                                            }
                                                                                        } else {
                                                                                            i = R.id.transaction_marquee;
                                                                                        }
                                                                                    } else {
                                                                                        i = R.id.trade_top_tab_container;
                                                                                    }
                                                                                } else {
                                                                                    i = R.id.trade_symbol_sticky_header;
                                                                                }
                                                                            } else {
                                                                                i = R.id.trade_order_area;
                                                                            }
                                                                        } else {
                                                                            i = R.id.trade_chart_close_view;
                                                                        }
                                                                    } else {
                                                                        i = R.id.top_actionbar;
                                                                    }
                                                                } else {
                                                                    i = R.id.tb_layout_parent;
                                                                }
                                                            } else {
                                                                i = R.id.tab_layout;
                                                            }
                                                        } else {
                                                            i = R.id.stub_trade_chart_view;
                                                        }
                                                    } else {
                                                        i = R.id.smart_refresh_layout;
                                                    }
                                                } else {
                                                    i = R.id.reminder_and_marquee_layout;
                                                }
                                            } else {
                                                i = R.id.notice_status_network;
                                            }
                                        } else {
                                            i = R.id.notice_status_marquee;
                                        }
                                    } else {
                                        i = R.id.main_content;
                                    }
                                } else {
                                    // The outer branches record raw numeric ids, matching the
                                    // numeric lookups at the start of the chain.
                                    i = 2131429180;
                                }
                            } else {
                                i = 2131428887;
                            }
                        } else {
                            i = 2131428738;
                        }
                    } else {
                        i = 2131428067;
                    }
                } else {
                    i = 2131427904;
                }
            } else {
                i = 2131427581;
            }
        } else {
            // Reached only when the very first lookup fails, so a missing app bar is reported
            // regardless of what else is absent.
            i = 2131427461;
        }
        // getResourceName converts the recorded id to its package:type/entry name for the message.
        // An id these resources do not know makes this call throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(i);
        // A missing child is reported as a NullPointerException carrying the resource name, the
        // same form the other bindings in this package use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
