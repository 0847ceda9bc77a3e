/*
 * Shows a contract market list whose favorites are kept under the "SWAP" type. loadData runs
 * loadContracts on an IO thread, which picks the items by category, sorts them and marks
 * favorites, and onContractsLoaded on the main thread then either replaces the adapter data or
 * applies a diff. The reverse, plateName, marketId and basis fields are first read from the
 * arguments, and every MarketContractArgEntity event then replaces them; category comes only
 * through setCategory. A skeleton adapter fills the RecyclerView until the first result arrives. A
 * long press opens a favorite popup, a tap opens the K-line screen, and changes to the favorite or
 * logo LiveData rebind the rows without reloading.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.LoadingType;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.maintenance.PageIncludeFilter;
import com.ixlatix.app.market.FavoriteViewModel;
import com.ixlatix.app.market.MarketViewModel;
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.MarketItemDiffCallback;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.mvp.model.entity.market.MarketContractArgEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.adapter.market.MarketListAdapter;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.di5.AppComponent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import placeholder.FeatureGridAdapter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rx.DisposableHolder;

import java.util.List;
import com.ixlatix.app.database.entity.FavoriteSymbols;
import com.ixlatix.client.R;

import org.simple.eventbus.EventBus;

public class MarketContractListFragment extends MarketDisposableFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private MarketListAdapter adapter;
    private LoadingProgressDialog loadingDialog;

    private FavoriteViewModel favoriteViewModel;
    private MarketViewModel marketViewModel;

    /**
     * These are the inputs loadContracts reads on the IO thread. They start from the arguments,
     * and every MarketContractArgEntity event replaces reverse, plateName, marketId and basis.
     */
    private String marketId;
    /**
     * Set only through setCategory. Empty means the default contract list, "ob_common_all" means
     * the plate category items for plateName, and any other value is used as the filter in place
     * of plateName.
     */
    private String category;
    private boolean reverse = false;
    private String plateName = "";
    private String basis = "";
    /**
     * Holds the last sort index that forced a full reload. Starting at -1 means the first
     * "selected" event forces a refresh unless the current index is also -1.
     */
    private int lastSortType = -1;

    /**
     * The flag passed in is the state captured when the popup opened, so the choice between
     * removing and adding follows that snapshot.
     */
    private void toggleSwapFavorite(boolean isCollected, String symbol, int position) {
        if (isCollected) {
            favoriteViewModel.removeFavorite("SWAP", symbol, null);
        } else {
            favoriteViewModel.addFavorite("SWAP", symbol, null, getChildFragmentManager(), requireView());
        }
    }

    /**
     * Bundle.getString returns null for a missing key, so a missing plate name or id replaces the
     * "" default with null. Basis instead falls back to an empty string.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            reverse = arguments.getBoolean("arg_is_reverse");
            plateName = arguments.getString("arg_plate_name");
            marketId = arguments.getString("key_arg_id_name");
            basis = arguments.getString("arg_basis", "");
        }
    }

    /**
     * Runs on the IO thread from loadData. It emits once and never completes, so the subscription
     * stays open until a callback removes it. Anything thrown here reaches onContractsError
     * through Observable.create.
     */
    private void loadContracts(ObservableEmitter<List<MarketItemEntity>> emitter) throws Exception {
        List<MarketItemEntity> contracts;
        if (TextUtils.isEmpty(category)) {
            contracts = MarketListManager.getInstance().getMappedContractItems(marketId, reverse, plateName, basis, Long.MAX_VALUE);
        } else if (category.equals("ob_common_all")) {
            contracts = PlateCategoryHelper.INSTANCE.getCategoryItems(plateName);
        } else {
            contracts = MarketListManager.getInstance().getMappedContractItems(marketId, reverse, category, basis, Long.MAX_VALUE);
        }
        // The two sorts run in order: first by the sort index shared in MarketListManager, then
        // sortByMarketSort on that result.
        MarketUtils.sortMarketItems(contracts, MarketListManager.getInstance().getCurrentIndex());
        MarketUtils.sortByMarketSort(contracts);
        // The collected flags are set before emitting, so the first bind already shows the
        // favorite state.
        for (MarketItemEntity item : contracts) {
            item.setCollected(favoriteViewModel.isSwapFavorite(item.getSymbol()));
        }
        emitter.onNext(contracts);
    }

    /**
     * Runs on the main thread. Setting isLoading to true marks the fragment idle again, so
     * shouldSkipLoad lets the next non-forced load through. Removing the disposable from the
     * composite also disposes the still-open subscription.
     */
    private void onContractsLoaded(final DisposableHolder<Disposable> disposableHolder, final boolean isRefresh, List<MarketItemEntity> contracts) throws Exception {
        isLoading = true;
        removeDisposable(disposableHolder.get());
        if (CollectionCheckUtils.isEmpty(contracts)) {
            // An empty list shows the empty state only while the contract tab flag is set.
            // Otherwise the loading layout stays; reload clears that flag.
            if (MarketListManager.getInstance().getTabFlag("key_contract_tab")) {
                showEmptyState();
            } else {
                setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
            }
            return;
        }
        hideLoadingState();
        // Example: with 20 rows shown and 20 new items on a non-forced load, a diff is applied.
        // With 21 items, or on a refresh, the adapter data is replaced outright.
        boolean sameSize = contracts.size() == adapter.getItemCount();
        if (isRefresh || !sameSize) {
            showRecyclerView();
            adapter.refreshData(contracts);
        } else {
            // On the diff path, showRecyclerView is reached only through the completion callback.
            adapter.updateWithDiffCallback(this, new MarketItemDiffCallback(contracts), true, () -> showRecyclerView());
        }
    }

    /**
     * An error only clears the busy state and drops the subscription; the list and loading views
     * stay as they were.
     */
    private void onContractsError(final DisposableHolder<Disposable> disposableHolder, Throwable throwable) throws Exception {
        isLoading = true;
        removeDisposable(disposableHolder.get());
    }

    /**
     * Static because it touches no fragment state. It asks the presenter, through tagged EventBus
     * posts, for collected symbols and contract market data, then refreshes the plate categories.
     * finishRefresh(5000) closes the header after five seconds at the latest; an
     * "update_all_symbols" event closes it sooner.
     */
    private static void onRefreshRequested(RefreshLayout refresh) {
        EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");
        EventBus.getDefault().post("getContractMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET");
        PlateCategoryRepo.refreshData();
        refresh.finishRefresh(5000);
    }

    /**
     * Returns true so the long press is consumed, even when there is no item at the position.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        MarketItemEntity item = this.adapter.getItem(position);
        if (item != null) {
            showFavoritePopup(view, item, position);
            // Pull-to-refresh stays off while the popup is shown
            refreshLayout.setEnableRefresh(false);
            // Stops the parent from intercepting the rest of this touch gesture.
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    /**
     * The list is not read. Each row's flag is looked up again and every row is rebound.
     */
    private void onCollectedChanged(List<FavoriteSymbols> favorites) {
        List<MarketItemEntity> items = adapter.getData();
        for (MarketItemEntity item : items) {
            item.setCollected(favoriteViewModel.isSwapFavorite(item.getSymbol()));
        }
        adapter.notifyItemRangeChanged(0, items.size());
    }

    /**
     * Any change in logo visibility rebinds all rows; the Boolean value itself is not used.
     */
    private void notifyDataChanged(Boolean show) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void toggleFavorite(boolean isCollected, MarketItemEntity item, int position) {
        toggleSwapFavorite(isCollected, item.getSymbol(), position);
    }

    private void showSymbolDialog(MarketItemEntity item) {
        AppSession.checkNotificationThenOpen(getActivity(), getChildFragmentManager(), item.getSymbol(), "SWAP");
    }

    private void enableRefresh() {
        refreshLayout.setEnableRefresh(true);
    }

    // Swaps the placeholder adapter for the real one once data is available
    private void showRecyclerView() {
        // Only the first call swaps adapters. Later calls find the MarketListAdapter already
        // attached and do nothing.
        if (recyclerView.getAdapter() instanceof FeatureGridAdapter) {
            recyclerView.setAdapter(adapter);
            recyclerView.setHasFixedSize(true);
        }
    }

    /**
     * Handles "selected" events. Example: with lastSortType 0 and current index 2, it forces a
     * refresh and records 2. A second "selected" event with index 2 only asks for a non-forced
     * load, which is skipped while another load is running.
     */
    private void onSortTypeChanged() {
        int sortType = MarketListManager.getInstance().getCurrentIndex();
        if (sortType != lastSortType) {
            loadData(true);
            lastSortType = sortType;
        } else {
            loadData(false);
        }
    }

    private void showFavoritePopup(View anchor, MarketItemEntity item, int position) {
        // isCollected is read once when the popup opens and is captured by the toggle callback, so
        // the action matches the title shown.
        boolean isCollected = favoriteViewModel.isSwapFavorite(item.getSymbol());
        String title = isCollected ? ResourceStrings.getString("ob_common_cancel_optional") : ResourceStrings.getString("ob_add_optional");
        // Pull-to-refresh, turned off in onItemLongClick, is turned back on only through the last
        // callback passed here.
        DialogUtils.showAnchoredPopup(
                hostActivity,
                anchor,
                title,
                false,
                () -> toggleFavorite(isCollected, item, position),
                null,
                () -> showSymbolDialog(item),
                () -> enableRefresh()
        );
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_futures_list, container, false);
    }

    @Override
    public MaintenanceFilter getPageFilter() {
        return new PageIncludeFilter("futures");
    }

    @Override
    public void initData(Bundle outState) {
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void showLoading() {
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    /**
     * Clearing the tab flag makes an empty result keep the loading layout instead of the empty
     * state until the flag is set true again. It then requests fresh contract market data from the
     * presenter.
     */
    @Override
    public void reload() {
        super.reload();
        MarketListManager.getInstance().putTabFlag("key_contract_tab", false);
        setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
        EventBus.getDefault().post("getContractMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Favorite state is scoped to this fragment, while MarketViewModel is shared with
        // everything in the host activity.
        favoriteViewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        marketViewModel = new ViewModelProvider(requireActivity()).get(MarketViewModel.class);
        loadingDialog = new LoadingProgressDialog(hostActivity);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // With no item animator, diff updates change rows in place without animating them.
        recyclerView.setItemAnimator(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Fifteen skeleton rows hold the space until showRecyclerView swaps in the real adapter.
        FeatureGridAdapter placeholderAdapter = new FeatureGridAdapter(R.layout.item_skeleton_home_rank, 15);
        recyclerView.setAdapter(placeholderAdapter);
        refreshLayout.setOnRefreshListener(MarketContractListFragment::onRefreshRequested);
        adapter = new MarketListAdapter(false);
        adapter.setOnItemLongClickListener(this::onItemLongClick);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MarketItemEntity item = MarketContractListFragment.this.adapter.getItem(position);
                if (item == null) return;
                // With no category, the K-line screen gets "ob_contract" as its source; otherwise
                // it gets plateName. The result returns to the host activity under request code
                // 100.
                Intent intent = TextUtils.isEmpty(category)
                        ? FuturesKLineActivity.createIntent(hostActivity, item.getSymbol(), "ob_contract")
                        : FuturesKLineActivity.createIntent(hostActivity, item.getSymbol(), plateName);
                hostActivity.startActivityForResult(intent, 100);
            }
        });
        // This first load must be forced: isLoading starts false, so a non-forced load would be
        // skipped.
        loadData(true);
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        favoriteViewModel.getFavoritesCacheLiveData().observe(getViewLifecycleOwner(), this::onCollectedChanged);
        marketViewModel.getLogoVisibleLiveData().observe(getViewLifecycleOwner(), this::notifyDataChanged);
    }

    @Override
    public void onEventReceived(Object event) {
        // Only MarketContractArgEntity events act. Their four fields replace the current ones
        // before the type is checked, so even an unknown type changes the inputs of the next load.
        if (event == null) return;
        if (!(event instanceof MarketContractArgEntity)) return;
        MarketContractArgEntity arg = (MarketContractArgEntity) event;
        reverse = arg.isReverse();
        plateName = arg.getPlateName();
        marketId = arg.getMarketId();
        basis = arg.getBasis();
        String type = arg.getType();
        if ("selected".equals(type)) {
            onSortTypeChanged();
        } else if ("update_symbols".equals(type)) {
            loadData(false);
        } else if ("update_all_symbols".equals(type)) {
            // refreshLayout stays null until onViewCreated has run.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            loadData(true);
        } else if ("update_sort_type".equals(type)) {
            loadData(true);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void loadData(boolean isRefresh) {
        // A forced load cancels any running one, and a non-forced load is dropped while one is
        // running.
        if (shouldSkipLoad(isRefresh)) return;
        isLoading = false;
        // The holder is filled after subscribe so that each callback can remove its own
        // subscription. If a callback ran before set, removeDisposable would get null and ignore
        // it.
        DisposableHolder<Disposable> disposableHolder = new DisposableHolder<>();
        Disposable disposable = Observable.create(this::loadContracts)
                .compose(RxTransformers.bindUntilActivityDestroy(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        contracts -> onContractsLoaded(disposableHolder, isRefresh, contracts),
                        error -> onContractsError(disposableHolder, error)
                );
        disposableHolder.set(disposable);
        addDisposable(disposable);
    }
}
