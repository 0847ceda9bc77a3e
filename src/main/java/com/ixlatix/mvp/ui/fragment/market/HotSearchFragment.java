/*
 * Shows a list of hot-search market symbols handed in through the fragment arguments. A row tap
 * opens a spot or futures chart, and a star toggles that row's favorite state. onCreate reads the
 * arguments, and onViewCreated wires up the shared view models, the adapter and the observers,
 * then pushes the initial list through a diff update. A favorite toggle stores the row in
 * pendingEntity, and the next global refresh event flips the collected flag on the matching rows.
 * Symbol-update events rewrite each row's price and change rate from the spot or futures caches
 * and notify only the rows that changed.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.common.util.ContractDataCache;

import app.market.HotSearchPresenter;

import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.ixlatix.app.database.entity.FavoriteGroup;
import com.ixlatix.app.futures.FuturesKLineActivity;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.maintenance.MaintenanceDto;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.market.FavoriteViewModel;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.search.SearchViewModel;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.client.databinding.FragmentSymbolSearchRecommendBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketSymbolEntity;
import com.ixlatix.mvp.ui.adapter.market.HotSearchListAdapter;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;

import contract.HotSearchCache;

import app.di5.AppComponent;

import app.market.di.HotSearchComponent;

import di.market.HotSearchModule;

import java.util.Objects;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The presenter delivers rows through showHotSearchList, which goes through the same diff path as
 * the initial argument list.
 */
public class HotSearchFragment extends BaseMvpBindingFragmentV2<HotSearchPresenter, FragmentSymbolSearchRecommendBinding> implements HotSearchCache {

    /**
     * Read in onCreate from "collect_bundle". Its "marketType" decides which market may use the
     * favorite group, and an "entranceSource" of 1 enables the group at all.
     */
    private Bundle collectBundle;
    /**
     * Initial rows from the "hotSearchData" argument. This may be null, which updateList turns
     * into an empty list.
     */
    private List<HotSearchItem> hotSearchItems;

    private HotSearchListAdapter adapter;
    private SearchViewModel searchViewModel;
    private FavoriteViewModel favoriteViewModel;
    /**
     * The row whose favorite was last toggled. Only one is tracked, so a second toggle before the
     * refresh event arrives replaces the first.
     */
    private MarketItemEntity pendingEntity;
    /**
     * Stays null unless the bundle's entranceSource is 1.
     */
    private FavoriteGroup favoriteGroup = null;

    private final HotSearchListAdapter.OnHotSearchActionListener listener = new HotSearchListAdapter.OnHotSearchActionListener() {
        @Override
        public void onCollectClick(MarketItemEntity entity, int position) {
            // The group only applies when the row's market matches the bundle's market type. For
            // example, with marketType "SWAP", a spot row is added or removed with a null group.
            // Any other or missing type keeps the group for both kinds.
            FavoriteGroup targetGroup = favoriteGroup;
            String marketType = "";
            if (collectBundle != null) {
                // getString can return null here, which is harmless because the comparisons below
                // call equals on the constant strings.
                marketType = collectBundle.getString("marketType");
            }
            if (entity.isSpotSymbol()) {
                if ("SWAP".equals(marketType)) {
                    targetGroup = null;
                }
                boolean isFavorite = favoriteViewModel.isSpotFavorite(entity.getSymbol());
                toggleSpotFavorite(isFavorite, entity, targetGroup, position);
            } else {
                if ("SPOT".equals(marketType)) {
                    targetGroup = null;
                }
                boolean isFavorite = favoriteViewModel.isSwapFavorite(entity.getSymbol());
                toggleFuturesFavorite(isFavorite, entity, targetGroup, position);
            }
        }

        @Override
        public void onItemClick(MarketItemEntity model, int pos, int originPos) {
            if (model.isSpotSymbol()) {
                openSpotDetail(model, originPos);
            } else {
                openFuturesKLine(model, originPos);
            }
        }
    };

    /**
     * pendingEntity must be set before the view model call so that onCollectChanged can find the
     * rows when the refresh event arrives. Adding also needs the child fragment manager and the
     * view, which removing does not.
     */
    private void toggleFuturesFavorite(boolean isFavorite, MarketItemEntity entity, @Nullable FavoriteGroup group, int position) {
        pendingEntity = entity;
        if (isFavorite) {
            favoriteViewModel.removeFavorite("SWAP", entity.getSymbol(), group);
        } else {
            favoriteViewModel.addFavorite("SWAP", entity.getSymbol(), group, getChildFragmentManager(), requireView());
        }
    }

    /**
     * Same flow as the futures version but with the "SPOT" market key.
     */
    private void toggleSpotFavorite(boolean isFavorite, MarketItemEntity entity, @Nullable FavoriteGroup group, int position) {
        pendingEntity = entity;
        if (isFavorite) {
            favoriteViewModel.removeFavorite("SPOT", entity.getSymbol(), group);
        } else {
            favoriteViewModel.addFavorite("SPOT", entity.getSymbol(), group, getChildFragmentManager(), requireView());
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void observeEvents() {
        // All four observers are tied to the view lifecycle, so they stop when the view is
        // destroyed and are registered again when it is recreated.
        GlobalEvent.getRefreshLiveData().observe(getViewLifecycleOwner(), o -> onCollectChanged(o));
        GlobalEvent.getSpotSymbolsUpdated().observe(getViewLifecycleOwner(), o -> onSpotSymbolsUpdated(o));
        GlobalEvent.getFuturesSymbolsUpdated().observe(getViewLifecycleOwner(), o -> onFuturesSymbolsUpdated(o));
        searchViewModel.getMarketStatusLiveData().observe(getViewLifecycleOwner(), o -> onSearchDataChanged(o));
    }

    @Override
    public MaintenanceFilter getPageFilter() {
        // The page counts as affected by a maintenance entry when that entry includes either the
        // spot or the futures page.
        return dto -> isSpotOrFuturesIncluded(dto);
    }

    private static boolean isSpotOrFuturesIncluded(MaintenanceDto dto) {
        return dto.isIncludePage("spot") || dto.isIncludePage("futures");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    // Flips the collected state of the entity whose favorite was just toggled
    private void onCollectChanged(Unit o) {
        // A refresh event with no toggle pending from this fragment changes nothing.
        if (pendingEntity == null) {
            return;
        }
        List<HotSearchItem> data = adapter.getData();
        // Computed once from the pending entity's own flag, not from each row. For example, if
        // pendingEntity was uncollected, every matching row becomes collected.
        boolean collected = !pendingEntity.isCollected();
        for (HotSearchItem item : data) {
            MarketItemEntity mi = item.getMarketItemEntity();
            if (mi == null) {
                continue;
            }
            // Requiring the same spot/futures kind keeps a spot row and a swap row that share a
            // symbol name independent.
            if (pendingEntity.getSymbol().equals(mi.getSymbol())
                    && pendingEntity.isSpotSymbol() == mi.isSpotSymbol()) {
                // Every matching row is set to the same new state, computed once before the loop.
                mi.setCollected(collected);
            }
        }
        adapter.notifyDataSetChanged();
        // Cleared so that a later unrelated refresh event does not flip the rows again.
        pendingEntity = null;
    }

    private void onSpotSymbolsUpdated(Unit unit) {
        refreshPrices();
    }

    private void onFuturesSymbolsUpdated(Unit unit) {
        refreshPrices();
    }

    @Override
    public void onRefreshRequested() {}

    private void onSearchDataChanged(Boolean value) {
        // Events can arrive before the adapter exists only if observation started earlier; the
        // guard covers a null adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showHotSearchList(List<HotSearchItem> data) {
        updateList(data);
    }

    private void updateList(List<HotSearchItem> data) {
        // A null list becomes empty, so the adapter is cleared instead of failing.
        List<HotSearchItem> newList = data != null ? data : new ArrayList<>();
        adapter.updateWithDiffLifecycle(this, new BaseQuickDiffCallback<HotSearchItem>(newList) {
            @Override
            protected boolean areItemsTheSame(@NonNull HotSearchItem oldItem, @NonNull HotSearchItem newItem) {
                // Rows with an empty symbol never match any row, so the diff treats them as a
                // removal plus an insertion.
                boolean oldSymbol = !TextUtils.isEmpty(oldItem.getSymbol());
                boolean newSymbol = !TextUtils.isEmpty(newItem.getSymbol());
                if (oldSymbol && newSymbol) {
                    return oldItem.getSymbol().equals(newItem.getSymbol());
                }
                return false;
            }

            @Override
            protected boolean areContentsTheSame(@NonNull HotSearchItem oldItem, @NonNull HotSearchItem newItem) {
                MarketItemEntity oldMarketItemEntity = oldItem.getMarketItemEntity();
                MarketItemEntity newMarketItemEntity = newItem.getMarketItemEntity();
                // Rows without a market entity always count as changed. The index is included so
                // that a rank change also redraws the row.
                return oldMarketItemEntity != null && newMarketItemEntity != null
                        && oldItem.getIndex() == newItem.getIndex()
                        && oldMarketItemEntity.isCollected() == newMarketItemEntity.isCollected()
                        && Objects.equals(oldMarketItemEntity.getCurrency(), newMarketItemEntity.getCurrency())
                        && Objects.equals(oldMarketItemEntity.getMarket(), newMarketItemEntity.getMarket())
                        && Objects.equals(oldMarketItemEntity.getPrice(), newMarketItemEntity.getPrice())
                        && Objects.equals(oldMarketItemEntity.getUpDownRate(), newMarketItemEntity.getUpDownRate())
                        && Objects.equals(oldMarketItemEntity.getIcon(), newMarketItemEntity.getIcon());
            }
        }, false);
    }

    private void openFuturesKLine(MarketItemEntity model, int position) {
        // Futures rows are resolved through ContractDataCache. If the symbol is missing, the user
        // gets a warning toast and there is no navigation and no history entry.
        FuturesMarketSymbolEntity symbolEntity = ContractDataCache.getSymbol(model.getSymbol());
        if (symbolEntity == null) {
            showWarningToast(getStringRes("ob_contract_get_data_failed"));
            return;
        }
        Intent intent = FuturesKLineActivity.createIntent(hostActivity, symbolEntity.getSymbol(), null);
        // Started from hostActivity with request code 100, so any result goes to that activity and
        // not to this fragment.
        hostActivity.startActivityForResult(intent, 100);
        // Futures history stores the base coin name, while the spot path stores the full symbol.
        searchViewModel.cacheSearchHistory(symbolEntity.getBaseCoinName());
    }

    private void openSpotDetail(MarketItemEntity model, int position) {
        MarketSymbolEntity symbolEntity = MarketListManager.getInstance().getSymbolEntity(model.getSymbol());
        if (symbolEntity == null) {
            showWarningToast(getStringRes("ob_contract_get_data_failed"));
            return;
        }
        AppSession.openKLine(getActivity(), symbolEntity);
        searchViewModel.cacheSearchHistory(symbolEntity.getSymbol());
    }

    @Override
    public void onEventReceived(Object data) {}

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the component from the app component and a module that wraps this fragment, then
        // injects this fragment's dependencies, including the presenter.
        HotSearchComponent.builder()
                .appComponent(appComponent)
                .module(new HotSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void launchActivity(Intent intent) {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are optional. Without them, both fields stay null and the list starts
        // empty.
        if (getArguments() != null) {
            collectBundle = getArguments().getBundle("collect_bundle");
            hotSearchItems = getArguments().getParcelableArrayList("hotSearchData");
        }
        // The favorite group is only taken when the fragment is entered with source 1.
        if (collectBundle != null && collectBundle.getInt("entranceSource") == 1) {
            favoriteGroup = collectBundle.getParcelable("group");
        }
    }

    private void updateIndentationView() {
        // The number-indentation control is shown only when the config supports it and the stored
        // flag, which defaults to true, has not been turned off.
        if (AppConfigs.getCommonConfig().isSupportIndentation() && CacheManager.getKV()
                .getBoolean("app_number_setting_view_show", true)) {
            getBinding().numberIndentSetting.setVisibility(View.VISIBLE);
            getBinding().numberIndentSetting.updateText();
        } else {
            getBinding().numberIndentSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked again on each resume so that a setting changed on another screen takes effect.
        updateIndentationView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both view models are scoped to the activity, so they are shared with the other fragments
        // hosted there.
        searchViewModel             = new ViewModelProvider(requireActivity()).get(SearchViewModel.class);
        favoriteViewModel           = new ViewModelProvider(requireActivity()).get(FavoriteViewModel.class);
        adapter                     = new HotSearchListAdapter(listener);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        // Removing the item animator stops notifyItemChanged from price refreshes from playing the
        // default change cross-fade.
        getBinding().recyclerView.setItemAnimator(null);
        getBinding().recyclerView.setAdapter(adapter);

        // Observers are registered before the initial list is set, so events arriving during setup
        // already have an adapter to update.
        observeEvents();
        updateList(hotSearchItems);
    }

    public void refreshPrices() {
        // Symbol-update events can arrive before onViewCreated has built the adapter.
        if (adapter == null) {
            return;
        }
        List<HotSearchItem> items = adapter.getData();
        if (items.isEmpty()) return;
        MarketListManager manager = MarketListManager.getInstance();
        for (int i = 0; i < items.size(); i++) {
            HotSearchItem item = items.get(i);
            if (item == null) {
                continue;
            }
            MarketItemEntity marketItem = item.getMarketItemEntity();
            if (marketItem == null) {
                continue;
            }
            if (TextUtils.isEmpty(marketItem.getSymbol())) {
                continue;
            }
            String oldPrice = marketItem.getPrice();
            String oldUpDownRate = marketItem.getUpDownRate();
            // The new values default to the old ones, so a symbol missing from its cache leaves
            // the row untouched.
            String newPrice = oldPrice;
            String newUpDownRate = oldUpDownRate;
            if (marketItem.isSpotSymbol()) {
                MarketSymbolEntity marketSymbol = manager.getSymbolEntity(marketItem.getSymbol());
                // Hidden spot symbols keep their old values.
                if (marketSymbol != null && !marketSymbol.isHidden()) {
                    newPrice = marketSymbol.getClosePrice();
                    newUpDownRate = marketSymbol.getRate();
                }
            } else {
                FuturesTickerEntity ticker = ContractDataCache.getTicker(marketItem.getSymbol());
                if (ticker != null) {
                    newPrice = ticker.getLastPrice();
                    newUpDownRate = ticker.getRiseFallRate();
                }
            }
            // A row updates only when both new values are non-empty and at least one differs. For
            // example, a price going from "1.0" to "1.1" with the same rate sets both fields and
            // notifies index i alone.
            if (!TextUtils.isEmpty(newPrice) && !TextUtils.isEmpty(newUpDownRate)
                    && (!Objects.equals(oldPrice, newPrice) || !Objects.equals(oldUpDownRate, newUpDownRate))) {
                marketItem.setPrice(newPrice);
                marketItem.setUpDownRate(newUpDownRate);
                adapter.notifyItemChanged(i);
            }
        }
    }

}
