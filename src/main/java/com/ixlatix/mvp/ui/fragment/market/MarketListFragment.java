/*
 * Shows a spot market list whose favorites are kept under the "SPOT" type. loadData runs
 * loadSpotSymbols on an IO thread, which picks items by argument category, set category or plate
 * key, sorts them and marks favorites, and onSymbolsLoaded on the main thread replaces or diffs
 * the adapter data and switches between the list and a status view. Arguments are read at creation
 * and again on an "update_tab_id" event, while category and basis come through setters. A sort
 * view, shown only for the ETF zone tab or when a plate key is present, writes the chosen sort
 * into MarketListManager and forces a reload. String events drive reloads, a long press opens a
 * favorite popup, and a tap opens the K-line screen for rows with a known symbol entity.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.maintenance.PageIncludeFilter;
import com.ixlatix.app.market.FavoriteViewModel;
import com.ixlatix.app.market.MarketViewModel;
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.MarketItemDiffCallback;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.adapter.market.MarketListAdapter;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.widget.StatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di5.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import placeholder.FeatureGridAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import rx.DisposableHolder;

import java.util.ArrayList;
import java.util.List;
import com.ixlatix.app.database.entity.FavoriteSymbols;
import com.ixlatix.client.R;

import org.simple.eventbus.EventBus;

public class MarketListFragment extends MarketDisposableFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private StatusView statusView;
    private MarketListAdapter adapter;
    private SymbolSwitchSortView sortView;
    private LoadingProgressDialog loadingDialog;

    private MarketViewModel marketViewModel;
    private FavoriteViewModel favoriteViewModel;

    /**
     * The value "ob_etf_zone" marks the ETF zone. The id is also passed to sortIfQueryEmpty.
     */
    private String tabId;
    /**
     * A non-null plate key, like the ETF zone, turns the sort view on. It also selects the items
     * when no category applies.
     */
    private String plateKey;
    private int lastSortType = -1;
    /**
     * Category and basis from the arguments. When the category is non-empty, these win over the
     * values set through setCategory and setBasis.
     */
    private String spotCategory;
    private String spotBasis;
    /**
     * Set through setCategory; "ob_common_all" is handled the same as no category.
     */
    private String category;
    private String basis = "";

    /**
     * isCollected is the state captured when the popup opened, not a fresh lookup.
     */
    private void toggleFavorite(boolean isCollected, MarketItemEntity item, int position) {
        if (isCollected) {
            favoriteViewModel.removeFavorite("SPOT", item.getSymbol(), null);
        } else {
            favoriteViewModel.addFavorite("SPOT", item.getSymbol(), null, getChildFragmentManager(), requireView());
        }
    }

    @Override
    protected boolean isRefreshPending() {
        return false;
    }

    /**
     * Called from onCreate and again for "update_tab_id", so a changed arguments bundle takes
     * effect. Bundle.getString leaves null for any missing key.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            tabId = arguments.getString("tab_id");
            plateKey = arguments.getString("plate_key");
            spotCategory = arguments.getString("arg_crypto_spot_category");
            spotBasis = arguments.getString("arg_crypto_spot_basis");
        }
    }

    private boolean hasSpotCategory() {
        return !TextUtils.isEmpty(spotCategory);
    }

    private boolean isEtfZone() {
        return "ob_etf_zone".equals(tabId);
    }

    /**
     * Runs on the IO thread. Example: with no argument category and category "ob_common_all", the
     * items come from getCategoryBasisItems(plateKey, basis). Every branch replaces the initial
     * empty list. It emits once and never completes; a callback ends the subscription by removing
     * it, and anything thrown here goes to onSymbolsError.
     */
    private void loadSpotSymbols(ObservableEmitter<List<MarketItemEntity>> emitter) throws Exception {
        List<MarketItemEntity> items = new ArrayList<>();
        String tabId = this.tabId;
        if (hasSpotCategory()) {
            items = PlateCategoryHelper.INSTANCE.getBasisItems(spotCategory, spotBasis);
        } else if (!TextUtils.isEmpty(category) && !category.equals("ob_common_all")) {
            items = PlateCategoryHelper.INSTANCE.getBasisItems(category, basis);
        } else {
            items = PlateCategoryHelper.INSTANCE.getCategoryBasisItems(plateKey, basis);
        }
        // Items are sorted by the shared sort index first, then passed to sortIfQueryEmpty with an
        // empty query and this tab's id.
        MarketUtils.sortMarketItems(items, MarketListManager.getInstance().getCurrentIndex());
        MarketUtils.sortIfQueryEmpty("", tabId, items);
        for (MarketItemEntity item : items) {
            item.setCollected(favoriteViewModel.isSpotFavorite(item.getSymbol()));
        }
        emitter.onNext(items);
    }

    /**
     * Runs on the main thread. A null result skips the adapter but still reaches the visibility
     * check below. A non-null list, even an empty one, updates the adapter.
     */
    private void onSymbolsLoaded(final DisposableHolder<Disposable> disposableHolder,
                                 final boolean isRefresh,
                                 List<MarketItemEntity> contracts) throws Exception {
        removeDisposable(disposableHolder.get());
        isLoading = true;
        if (contracts != null) {
            // Example: 30 rows shown and 30 new items on a non-forced load take the diff path; any
            // other size, or a refresh, replaces the data.
            boolean sameSize = adapter.getItemCount() == contracts.size();
            if (isRefresh || !sameSize) {
                showRecyclerView();
                adapter.refreshData(contracts);
            } else {
                adapter.updateWithDiffCallback(this, new MarketItemDiffCallback(contracts), true, () -> showRecyclerView());
            }
            onDataLoaded(contracts);
        }
        // An empty result hides the list and shows the no-data status set up in onViewCreated; a
        // non-empty result does the reverse.
        if (!ListUtils.isEmpty(contracts)) {
            statusView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            statusView.showStatus(3);
            statusView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * An error only marks the fragment idle and drops the subscription; the views stay as they
     * were.
     */
    private void onSymbolsError(final DisposableHolder<Disposable> disposableHolder, Throwable throwable) throws Exception {
        isLoading = true;
        removeDisposable(disposableHolder.get());
    }

    /**
     * The long press is consumed in every case; a missing row returns before refresh is touched.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MarketItemEntity item = this.adapter.getItem(position);
        if (item == null) return true;
        showFavoritePopup(view, item, position);
        // Pull-to-refresh stays off while the popup is shown
        refreshLayout.setEnableRefresh(false);
        // Stops the parent from intercepting the rest of this gesture.
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    /**
     * Listener for the sort view; the old sort type is not used. The new index is written to
     * MarketListManager first so that loadSpotSymbols sorts by it. lastSortType is then updated,
     * so a later "selected" event with the same index does not force a reload. The
     * "update_sort_type" path forces the reload before the choice is passed to MarketViewModel.
     */
    private void onSortChanged(int oldSortType, int newSortType) {
        MarketListManager.getInstance().setCurrentIndex(newSortType);
        lastSortType = newSortType;
        onEventReceived("update_sort_type");
        marketViewModel.setSort(newSortType);
    }

    private void onCollectedChanged(List<FavoriteSymbols> favorites) {
        // The list is not read. Each row's flag is looked up again and every row is rebound.
        List<MarketItemEntity> items = adapter.getData();
        for (MarketItemEntity item : items) {
            item.setCollected(favoriteViewModel.isSpotFavorite(item.getSymbol()));
        }
        adapter.notifyItemRangeChanged(0, items.size());
    }

    /**
     * Any change in logo visibility rebinds every row; the Boolean value is ignored.
     */
    private void notifyDataChanged(Boolean show) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleFavorite2(boolean isCollected, MarketItemEntity item, int position) {
        toggleFavorite(isCollected, item, position);
    }

    private void showSymbolDialog(MarketItemEntity item) {
        AppSession.checkNotificationThenOpen(getActivity(), getChildFragmentManager(), item.getSymbol(), "SPOT");
    }

    private void enableRefresh() {
        refreshLayout.setEnableRefresh(true);
    }

    private void onDataLoaded(List<MarketItemEntity> contracts) {
    }

    // Swaps the placeholder adapter for the real one once data is available
    private void showRecyclerView() {
        // Only the first call swaps adapters. Later calls find the MarketListAdapter attached and
        // do nothing.
        if (recyclerView.getAdapter() instanceof FeatureGridAdapter) {
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Handles "selected" events. When the index has changed and the sort view is shown, the index
     * goes to the sort view with true, and no load starts and lastSortType is not updated here.
     * Without the sort view, it forces a refresh and records the index. An unchanged index asks
     * for a non-forced load, which is skipped while another load runs.
     */
    private void onSortTypeChanged() {
        int sortType = MarketListManager.getInstance().getCurrentIndex();
        if (sortType != lastSortType) {
            if (isEtfZone() || plateKey != null) {
                sortView.setSortFromCode(sortType, true);
            } else {
                loadData(true);
                lastSortType = sortType;
            }
        } else {
            loadData(false);
        }
    }

    /**
     * isCollected is read once and captured by the toggle callback, so the action matches the
     * title.
     */
    private void showFavoritePopup(View anchor, @NonNull MarketItemEntity item, int position) {
        boolean isCollected = favoriteViewModel.isSpotFavorite(item.getSymbol());
        String title = isCollected ? ResourceStrings.getString("ob_common_cancel_optional") : ResourceStrings.getString("ob_add_optional");
        // Pull-to-refresh, turned off by the long press, is turned back on only through the last
        // callback passed here.
        DialogUtils.showAnchoredPopup(
                hostActivity,
                anchor,
                title,
                false,
                () -> toggleFavorite2(isCollected, item, position),
                null,
                () -> showSymbolDialog(item),
                () -> enableRefresh()
        );
    }

    /**
     * Rereads the arguments, then asks for a non-forced load, which is skipped if a load is
     * already running.
     */
    private void onTabIdChanged() {
        readArguments();
        loadData(false);
    }

    @Override
    public MaintenanceFilter getPageFilter() {
        return new PageIncludeFilter("spot");
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_list, container, false);
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void initData(Bundle outState) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setBasis(String basis) {
        this.basis = basis;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Favorite state is per fragment, while MarketViewModel is shared across the host activity
        // and receives the chosen sort.
        favoriteViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        marketViewModel = new ViewModelProvider(requireActivity()).get(MarketViewModel.class);
        loadingDialog = new LoadingProgressDialog(hostActivity);
        sortView = (SymbolSwitchSortView) view.findViewById(R.id.market_sort_view);
        statusView = (StatusView) view.findViewById(R.id.status_view);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // With no item animator, diff updates rebind rows in place.
        recyclerView.setItemAnimator(null);
        statusView.setStatusText(ResourceStrings.getString("ob_common_no_data"));
        LinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(hostActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fifteen skeleton rows hold the space until showRecyclerView swaps in the real adapter.
        FeatureGridAdapter placeholderAdapter = new FeatureGridAdapter(R.layout.item_skeleton_home_rank, 15);
        recyclerView.setAdapter(placeholderAdapter);
        adapter = new MarketListAdapter(false);
        // Asks the presenter for collected symbols and coin market data, refreshes the plate
        // categories, and closes the header after five seconds at most; an "update_all_symbols"
        // event closes it sooner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refresh) {
                EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");
                EventBus.getDefault().post("getLeverMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET");
                PlateCategoryRepo.refreshData();
                refresh.finishRefresh(5000);
            }
        });
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketItemEntity item = MarketListFragment.this.adapter.getItem(position);
                if (item == null) return;
                // A tap on a row whose symbol has no entity in MarketListManager does nothing.
                MarketSymbolEntity symbol = MarketListManager.getInstance().getSymbolEntity(item.getSymbol());
                if (symbol == null) return;
                AppSession.openKLine(hostActivity, symbol);
            }
        });
        sortView.setSortStateListener(this::onSortChanged);
        // The sort view appears only for the ETF zone or when a plate key is present. lastSortType
        // is seeded with the current index, so a "selected" event right after this is not seen as
        // a change, and the sort is set from code with false here.
        if (isEtfZone() || plateKey != null) {
            sortView.setVisibility(View.VISIBLE);
            int sortType = MarketListManager.getInstance().getCurrentIndex();
            lastSortType = sortType;
            sortView.setSortFromCode(sortType, false);
        } else {
            sortView.setVisibility(View.GONE);
        }
        // This load is forced because isLoading starts false, and a non-forced first load would be
        // skipped.
        loadData(true);
        // This list observes getFavoritesLiveData, tied to the view lifecycle.
        favoriteViewModel.getFavoritesLiveData().observe(getViewLifecycleOwner(), this::onCollectedChanged);
        marketViewModel.getLogoVisibleLiveData().observe(getViewLifecycleOwner(), this::notifyDataChanged);
    }

    @Override
    public void onEventReceived(Object event) {
        // Events must be Strings; any other type fails the cast with a ClassCastException.
        if (event == null) return;
        String type = (String) event;
        if ("selected".equals(type)) {
            onSortTypeChanged();
        } else if ("update_symbols".equals(type)) {
            loadData(false);
        } else if ("update_all_symbols".equals(type)) {
            // refreshLayout is null until onViewCreated has run. This event only closes the header
            // and starts no load.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else if ("update_sort_type".equals(type)) {
            loadData(true);
        } else if ("update_tab_id".equals(type)) {
            onTabIdChanged();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(boolean isRefresh) {
        // A forced load cancels a running one, and a non-forced load is dropped while one runs.
        // The holder lets each callback remove its own subscription, and removeDisposable ignores
        // a null if a callback runs before set.
        if (shouldSkipLoad(isRefresh)) return;
        isLoading = false;
        DisposableHolder<Disposable> disposableHolder = new DisposableHolder<>();
        Disposable disposable = Observable.create(this::loadSpotSymbols)
                .compose(RxTransformers.bindUntilActivityDestroy(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contracts -> onSymbolsLoaded(disposableHolder, isRefresh, contracts),
                        error -> onSymbolsError(disposableHolder, error)
                );
        disposableHolder.set(disposable);
        addDisposable(disposable);
    }
}
