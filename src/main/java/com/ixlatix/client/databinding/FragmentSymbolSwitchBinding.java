/*
 * Holds typed references to the views of the fragment_symbol_switch layout, so callers read fields
 * instead of repeating id lookups. The two inflate overloads create the view tree and hand its
 * root to bind. bind finds each required child by id in a fixed order and builds the instance only
 * when every one is present; the first missing view ends the search, and a NullPointerException
 * names its resource. The search history subtree is wrapped in its own nested binding, and the
 * root is cast to LinearLayout, so getRoot and rootLayout return the same object.
 */
package com.ixlatix.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixlatix.app.view.MarketPlateTabAndBasisView;
import com.ixlatix.client.R;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.SearchEmptyView;
import com.ixlatix.uicomponents.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSymbolSwitchBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes this same LinearLayout as rootLayout too, so the two fields
     * always point at one object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final InputTextView searchInput;

    @NonNull
    public final SymbolSwitchSortView sortView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final SearchEmptyView emptyView;

    /**
     * Nested binding built over the view found at R.id.search_record_view, so the views inside
     * that subtree are reached through this field rather than directly.
     */
    @NonNull
    public final LayoutSearchHistoryBlockBinding searchLayout;

    @NonNull
    public final View dividerView;

    @NonNull
    public final StatusView statusView;

    @NonNull
    public final FontTabLayout tabLayout;

    @NonNull
    public final MarketPlateTabAndBasisView marketPlateTabView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor itself stores the references without checking them.
     */
    private FragmentSymbolSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull InputTextView searchInput, @NonNull SymbolSwitchSortView sortView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LinearLayout rootLayout, @NonNull SearchEmptyView emptyView,
            @NonNull LayoutSearchHistoryBlockBinding searchLayout,
            @NonNull View dividerView, @NonNull StatusView statusView,
            @NonNull FontTabLayout tabLayout,
            @NonNull MarketPlateTabAndBasisView marketPlateTabView) {
        this.rootView = rootView;
        this.searchInput = searchInput;
        this.sortView = sortView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.rootLayout = rootLayout;
        this.emptyView = emptyView;
        this.searchLayout = searchLayout;
        this.dividerView = dividerView;
        this.statusView = statusView;
        this.tabLayout = tabLayout;
        this.marketPlateTabView = marketPlateTabView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no container supplies layout params for the root; same as
     * calling inflate(inflater, null, false).
     */
    @NonNull
    public static FragmentSymbolSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSymbolSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root;
        // attachment is false here and done by addView below when asked, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_symbol_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSymbolSwitchBinding bind(@NonNull View rootView) {
        // When a required view is missing, id holds its resource id for the error message.
        int id;
        // Labeled block: each break leaves it with id still set to the lookup that failed, so only
        // the first missing view is reported and later ones are not searched; the success path
        // returns from inside, so the code after the block runs only on failure.
        missingId: {
            // The id is a numeric literal rather than an R.id constant; if the lookup fails,
            // getResourceName below still turns it into a readable name for the message.
            id = 2131428626;
            InputTextView searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.market_sort_view;
            SymbolSwitchSortView sortView = ViewBindings.findChildViewById(rootView, id);
            if (sortView == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast, not searched for, so it can't be reported missing; a root that is
            // not a LinearLayout throws ClassCastException here instead of the missing-view error.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.search_empty_view;
            SearchEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.search_record_view;
            // Looked up as a plain View and then wrapped in LayoutSearchHistoryBlockBinding, so
            // callers reach that subtree through a typed binding.
            View searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }
            LayoutSearchHistoryBlockBinding binding_searchLayout = LayoutSearchHistoryBlockBinding.bind(searchLayout);

            id = R.id.sort_title_divider;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.status_view;
            StatusView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            FontTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tab_layout_plate_container;
            MarketPlateTabAndBasisView marketPlateTabView = ViewBindings.findChildViewById(rootView, id);
            if (marketPlateTabView == null) {
                break missingId;
            }

            return new FragmentSymbolSwitchBinding(rootLayout, searchInput, sortView,
                    recyclerView, refreshLayout, rootLayout, emptyView, binding_searchLayout,
                    dividerView, statusView, tabLayout, marketPlateTabView);
        }
        // Reached only after a break; getResourceName gives the package:type/entry form of the
        // failing id for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
