/*
 * Gives typed access to the views of the market screen. inflate builds the view tree from
 * R.layout.fragment_marketx and can attach it to a parent, then passes the root to bind. bind
 * looks up ten required child views by id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that resource. A binding object therefore
 * exists only when every view was found. The views go into final public fields, and the root stays
 * private behind getRoot.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlatix.app.market.slot.MarketBottomSlotBar;
import com.ixlatix.app.view.SearchHintSwitcher;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.FontTextView;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;

public final class FragmentMarketxBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout there and returned
     * unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final MarketBottomSlotBar marketBottomBarV2;

    @NonNull
    public final View marketDividerShadow;

    @NonNull
    public final NoticeStatusMarqueeView marketNoticeMarqueeView;

    @NonNull
    public final Toolbar marketToolbar;

    @NonNull
    public final SearchHintSwitcher searchHintSwitcher;

    @NonNull
    public final FontTabLayout tabLayout;

    @NonNull
    public final FontTextView textView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Only bind calls this private constructor, and only after every lookup has succeeded, so no
     * field is ever left null.
     */
    private FragmentMarketxBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imageButton, @NonNull ImageView imageView,
            @NonNull MarketBottomSlotBar marketBottomBarV2, @NonNull View marketDividerShadow,
            @NonNull NoticeStatusMarqueeView marketNoticeMarqueeView,
            @NonNull Toolbar marketToolbar, @NonNull SearchHintSwitcher searchHintSwitcher,
            @NonNull FontTabLayout tabLayout, @NonNull FontTextView textView,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.imageButton = imageButton;
        this.imageView = imageView;
        this.marketBottomBarV2 = marketBottomBarV2;
        this.marketDividerShadow = marketDividerShadow;
        this.marketNoticeMarqueeView = marketNoticeMarqueeView;
        this.marketToolbar = marketToolbar;
        this.searchHintSwitcher = searchHintSwitcher;
        this.tabLayout = tabLayout;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketxBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the inflater has no container to build layout params for the
        // root, and the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root layout params that suit that
        // container. Passing false keeps the inflater from attaching it, because attaching is done
        // separately below. When attachToParent is true, parent must not be null, since addView is
        // called on it.
        View root = inflater.inflate(R.layout.fragment_marketx, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketxBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        // Each step sets id before searching, so when a lookup returns null and break leaves the
        // block, id still holds the id that failed. For example, if imageButton and imageView are
        // found but the bottom slot bar is not, the break at the third check skips the other seven
        // lookups. The code after the block then reports that third id.
        missingId: {
            id = 2131428867;
            AppCompatImageView imageButton = ViewBindings.findChildViewById(rootView, id);
            if (imageButton == null) {
                break missingId;
            }

            id = 2131428927;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131429124;
            MarketBottomSlotBar marketBottomBarV2 = ViewBindings.findChildViewById(rootView, id);
            if (marketBottomBarV2 == null) {
                break missingId;
            }

            id = 2131429142;
            View marketDividerShadow = ViewBindings.findChildViewById(rootView, id);
            if (marketDividerShadow == null) {
                break missingId;
            }

            // The notice marquee, toolbar, search switcher, tab layout and pager are found through
            // named R.id constants. The other five use plain integer ids.
            id = R.id.notice_status_marquee;
            NoticeStatusMarqueeView marketNoticeMarqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marketNoticeMarqueeView == null) {
                break missingId;
            }

            id = R.id.ob_toolbar;
            Toolbar marketToolbar = ViewBindings.findChildViewById(rootView, id);
            if (marketToolbar == null) {
                break missingId;
            }

            id = R.id.switcher_search_hint;
            SearchHintSwitcher searchHintSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (searchHintSwitcher == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = 2131431436;
            FontTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root is cast only after all ten views are found. A root that is not a
            // ConstraintLayout therefore throws ClassCastException here rather than the
            // missing-view error.
            return new FragmentMarketxBinding((ConstraintLayout) rootView, imageButton, imageView,
                    marketBottomBarV2, marketDividerShadow, marketNoticeMarqueeView, marketToolbar,
                    searchHintSwitcher, tabLayout, textView, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/entry name, and that name
        // becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
