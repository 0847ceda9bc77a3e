/*
 * Shows a paged, pull-to-refresh list of futures asset flow records with four filters: trading
 * pair, currency, flow type and income/expense direction. Each filter opens a bottom list dialog
 * on the child fragment manager. Pair, currency and type choices come back as fragment results
 * keyed by dialog tag, while direction uses an item listener. Each handler updates the filter
 * label, passes the filter value to the presenter (an empty string meaning no filter) and reloads
 * from the start. The presenter owns the list adapter, hands it over through setListAdapter, and
 * ends loading through finishLoadMore and dismissLoading.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import app.common.util.ContractDataCache;

import app.callback3.ClickDebounceListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.client.databinding.FragmentFuturesAssetFlowListBinding;
import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.ui.fragment.LazyFragment;
import com.ixlatix.mvp.ui.widget.dialog.SearchBottomListDialog;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;

import futures.di.FuturesAssetFlowComponent;

import app.di5.AppComponent;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import app.di.futures.FuturesAssetFlowModule;

import app.futures.mvp.AssetRecordView;

import app.contract.presenter.FuturesAssetFlowPresenter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.util.UiUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@Deprecated
public class FuturesAssetFlowFragment extends LazyFragment<FuturesAssetFlowPresenter> implements AssetRecordView {

    /**
     * Maps each flow-type code, which is sent to the presenter unchanged, to the string resource
     * key for its label.
     */
    public static final Map<String, String> flowTypeTextKeys = new HashMap<>();
    /**
     * Direction codes; "ALL" is turned into an empty filter in onDirectionPicked, not sent as a
     * code.
     */
    public static final Map<String, String> directionTextKeys = new HashMap<>();

    static {
        flowTypeTextKeys.put("BONUS","ob_contract_flow_bonus");
        flowTypeTextKeys.put("CLOSE_POSITION","ob_contract_flow_close_position");
        flowTypeTextKeys.put("LIQUIDATION","ob_contract_flow_liquidation");
        flowTypeTextKeys.put("TRANSFER","ob_contract_flow_transfer");
        flowTypeTextKeys.put("FUNDING","ob_contract_flow_funding");
        flowTypeTextKeys.put("FEE","ob_contract_flow_fee");
        flowTypeTextKeys.put("ADL","ob_contract_flow_adl");
        flowTypeTextKeys.put("POSITION_BONUS","ob_contract_coupons_pnl");
        flowTypeTextKeys.put("LAST_BONUS","ob_bonus_later_deduction");


        directionTextKeys.put("ALL","ob_contract_order_income_expenditure_all");
        directionTextKeys.put("INCOME","ob_contract_order_income");
        directionTextKeys.put("OUTGO","ob_contract_order_expenditure");
    }


    private FragmentFuturesAssetFlowListBinding binding;

    /**
     * Null means all currencies; used only to preselect the row when the currency dialog opens.
     */
    private DisplayItem selectedCurrency;

    @Nullable
    private FuturesMarketSymbolEntity selectedSymbol = null;

    @Nullable
    private AssetFlowType selectedType = null;

    @Nullable
    private AssetFlowType selectedDirection = null;

    /**
     * Filled by showRecentOptions; while it is null or empty, a tap on the currency filter asks
     * the presenter to load currencies instead of opening the dialog.
     */
    private List<DisplayItem> currencyList;

    /**
     * Built on first use and then reused, so the same AssetFlowType instances are offered every
     * time a dialog opens.
     */
    private List<AssetFlowType> typeItems = new ArrayList<>();
    private List<AssetFlowType> directionItems = new ArrayList<>();

    /**
     * Returns the cached list once it is non-empty; a code mapped to null or empty text gets the
     * generic "other" label.
     */
    private List<AssetFlowType> buildTypeItems() {
        if (!ListUtils.isEmpty(typeItems)) {
            return typeItems;
        }
        // Iteration follows HashMap order, not the order of the put calls, so the dialog order is
        // not the insertion order.
        Set<String> typeValues = flowTypeTextKeys.keySet();
        for (String key : typeValues) {
            if (!TextUtils.isEmpty(flowTypeTextKeys.get(key))) {
                typeItems.add(new AssetFlowType(key, ResourceStrings.getString(flowTypeTextKeys.get(key))));
            } else {
                typeItems.add(new AssetFlowType(key, ResourceStrings.getString("ob_otc_appeal_type_other")));
            }
        }
        return typeItems;
    }

    private List<AssetFlowType> buildDirectionItems() {
        if (!ListUtils.isEmpty(directionItems)) {
            return directionItems;
        }
        Set<String> directionValues = directionTextKeys.keySet();
        for (String key : directionValues) {
            // Unlike buildTypeItems, there is no fallback label here; every direction key is
            // expected to have a resource key.
            directionItems.add(new AssetFlowType(key, ResourceStrings.getString(directionTextKeys.get(key))));
        }
        return directionItems;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // The module wraps this fragment as the view side that the presenter talks to.
        FuturesAssetFlowComponent.builder().appComponent(appComponent).assetFlowModule(new FuturesAssetFlowModule(this)).build().inject(this);
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFuturesAssetFlowListBinding.inflate(inflater, container,false);
        return binding.getRoot();
    }

    @Override
    public void reload() {
        // loadAssetFlow(true) is used wherever the list restarts (refresh, filter change); false
        // is passed only from load-more.
        presenter.loadCurrencies(false);
        presenter.loadAssetFlow(true);
    }

    @Override
    public boolean isEachLoadEnabled() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between onCreateBindingView and onDestroyView.
        binding = null;
    }

    /**
     * A null result item is treated as all currencies; otherwise the currency's display text
     * itself is the filter value.
     */
    private void onCurrencyResult(String requestKey, Bundle result) {
        selectedCurrency = (DisplayItem) result.getSerializable("key_result_item");
        if (selectedCurrency == null) {
            binding.fontTextView1.setText(ResourceStrings.getString("ob_common_all_currency"));
            presenter.setCurrency("");
        } else {
            binding.fontTextView1.setText(selectedCurrency.getDisplayField());
            presenter.setCurrency(selectedCurrency.getDisplayField());
        }
        presenter.loadAssetFlow(true);
    }

    @Override
    public void refreshList() {

    }

    @Override
    public void showRecentOptions(List<DisplayItem> recentCurrencyList) {
        // Stored only; the dialog opens on the next tap, not here.
        this.currencyList = recentCurrencyList;
    }

    @Override
    public void finishLoadMore() {
        binding.smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void setListAdapter(BaseQuickAdapter adapter) {
        // The layout manager is set after the adapter; UiUtils does the RecyclerView setup.
        binding.recyclerView.setAdapter(adapter);
        UiUtils.setupRecyclerView(binding.recyclerView, new WrapContentLinearLayoutManager(getActivity()));
    }


    @Override
    public Bundle getPageArguments() {
        return getArguments();
    }

    @Override
    public void onEventReceived(Object tagOrMsg) {

    }

    @Override
    public void killMyself() {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }

    /**
     * Returns the child manager, the same one the result listeners in registerResultListeners are
     * attached to.
     */
    @Override
    public FragmentManager getSupportFragmentManager() {
        return getChildFragmentManager();
    }

    @Override
    public void dismissLoading(String tag) {
        super.dismissLoading(tag);
        // Also stops the pull-to-refresh animation, so a refresh ends whenever the presenter
        // dismisses its loading state.
        binding.smartRefreshLayout.finishRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registered before any click listener exists, so no dialog can deliver a result before
        // its listener is in place.
        registerResultListeners();
        // Every filter label starts at its "all" text, matching the unset selection fields.
        binding.fontTextView3.setText(ResourceStrings.getString("ob_order_all_trade_pair"));
        binding.fontTextView1.setText(ResourceStrings.getString("ob_common_all_currency"));
        binding.fontTextView4.setText(ResourceStrings.getString("ob_common_all_type"));
        binding.fontTextView2.setText(ResourceStrings.getString("ob_contract_order_income_expenditure_all"));
        binding.smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.loadAssetFlow(false);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The loading flag is raised only for pull-to-refresh, not for load-more.
                setLoadingFlag(true);
                presenter.loadAssetFlow(true);
            }
        });

        binding.fontTextView3.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Uses every symbol from the shared cache; nothing is loaded from the network
                // here.
                List<FuturesMarketSymbolEntity> list = ContractDataCache.getAllSymbols();
                showSymbolDialog(list);
            }
        });

        binding.fontTextView1.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With no cached currencies, loadCurrencies(true) is used, while startup and
                // reload use false.
                if (ListUtils.isEmpty(currencyList)) {
                    presenter.loadCurrencies(true);
                } else {
                    showFilterOptions(currencyList);
                }
            }
        });

        binding.fontTextView4.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showTypeDialog();
            }
        });

        binding.fontTextView2.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                showDirectionDialog();
            }
        });

        // default is ALL
        for (AssetFlowType type : buildDirectionItems()) {
            // Taking the instance from the cached list lets showDirectionDialog find it by
            // identity and preselect the "ALL" row; the presenter's filter is not touched here.
            if ("ALL".equals(type.getKey())) {
                selectedDirection = type;
                break;
            }
        }

        // Both loads start once the listeners and default selection are ready.
        presenter.loadCurrencies(false);
        presenter.loadAssetFlow(true);
    }

    /**
     * Request keys must match the tags passed to show. The direction dialog reports through its
     * item listener, so it has no entry here.
     */
    private void registerResultListeners() {
        // Each request key must equal the tag given to show() for that dialog; the third key is
        // also the tag used by showDirectionDialog.
        getChildFragmentManager().setFragmentResultListener("CurrencyTypeBottomListDialog", this, (requestKey, result) -> onCurrencyResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener("TradePairsBottomListDialog", this, (requestKey, result) -> onSymbolResult(requestKey, result));
        getChildFragmentManager().setFragmentResultListener("PositionTypeBottomListDialog", this, (requestKey, result) -> onTypeResult(requestKey, result));
    }

    private void onSymbolResult(String requestKey, Bundle result) {
        DisplayItem symbol = (DisplayItem) result.getSerializable("key_result_item");
        // The cast relies on the symbol dialog holding FuturesMarketSymbolEntity items, which
        // showSymbolDialog supplies from the cache.
        selectedSymbol = (FuturesMarketSymbolEntity) symbol;
        if (symbol == null) {
            binding.fontTextView3.setText(ResourceStrings.getString("ob_order_all_trade_pair"));
            // An empty symbol clears the pair filter; otherwise the raw symbol, not the display
            // name, is sent.
            presenter.setSymbol("");
        } else {
            binding.fontTextView3.setText(selectedSymbol.getDisplayNameWithType());
            FuturesMarketSymbolEntity entity = (FuturesMarketSymbolEntity) symbol;
            presenter.setSymbol(entity.getSymbol());
        }
        presenter.loadAssetFlow(true);
    }

    private void onTypeResult(String requestKey, Bundle result) {
        DisplayItem symbol = (DisplayItem) result.getSerializable("key_result_item");
        // The flow-type code (for example "FEE"), not its translated label, becomes the
        // presenter's type filter.
        selectedType = (AssetFlowType) symbol;
        if (symbol == null) {
            binding.fontTextView4.setText(ResourceStrings.getString("ob_common_all_type"));
            presenter.setType("");
        } else {
            binding.fontTextView4.setText(selectedType.getDisplayText());
            AssetFlowType entity = (AssetFlowType) symbol;
            presenter.setType(entity.getKey());
        }
        presenter.loadAssetFlow(true);
    }

    private void onDirectionPicked(DisplayItem direction) {
        selectedDirection = (AssetFlowType) direction;
        // Both a null pick and the "ALL" row clear the direction filter with an empty string.
        if (direction == null || selectedDirection.getKey().equals("ALL")) {
            binding.fontTextView2.setText(ResourceStrings.getString("ob_contract_order_income_expenditure_all"));
            presenter.setInOutType("");
        } else {
            binding.fontTextView2.setText(selectedDirection.getDisplayText());
            presenter.setInOutType(selectedDirection.getKey());
        }
        presenter.loadAssetFlow(true);
    }

    private void showDirectionDialog() {
        // AssetFlowType does not override equals, so indexOf matches by identity; this works
        // because selectedDirection always comes from the same cached list.
        new SimpleBottomListDialog.Builder()
            .setItems(buildDirectionItems())
            .setSelectedIndex(buildDirectionItems().indexOf(selectedDirection))
            .setItemSelectListener(this::onDirectionPicked)
            .setCancelText(ResourceStrings.getString("ob_common_cancel"))
            .build()
            .show(getChildFragmentManager(), "PositionTypeBottomListDialog");
    }

    private void showTypeDialog() {
        // Adds an extra "all" row; its result arrives through the listener registered for this tag
        // and is handled by onTypeResult.
        new SearchBottomListDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_select_type"))
                .setItems(buildTypeItems())
                .setSelectedIndex(buildTypeItems().indexOf(selectedType))
                .setWithAllSelection(true)
                .setSearchHint(ResourceStrings.getString("ob_common_search_type"))
                .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
                .setAllSelectionText(ResourceStrings.getString("ob_common_all_type"))
                .show(getChildFragmentManager(), "PositionTypeBottomListDialog");
    }

    private void showSymbolDialog(List<FuturesMarketSymbolEntity> list) {
        // When selectedSymbol is null, indexOf gives -1 because the cached list holds symbol
        // entities.
        new SearchBottomListDialog.Builder()
                .setTitle(ResourceStrings.getString("ob_common_select_coin_pair"))
                .setItems(list)
                .setSelectedIndex(list.indexOf(selectedSymbol))
                .setWithAllSelection(true)
                .setSearchHint(ResourceStrings.getString("ob_order_search_pair"))
                .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
                .setUseLocaleTextDirection(true)
                .setAllSelectionText(ResourceStrings.getString("ob_order_all_trade_pair"))
                .show(getChildFragmentManager(), "TradePairsBottomListDialog");
    }

    @Override
    public void loadData() {
        // Only the record list is reloaded here; unlike reload, currencies are not fetched again.
        presenter.loadAssetFlow(true);
    }

    @Override
    public void showFilterOptions(List<DisplayItem> currencies) {
        // Also a view callback, so the presenter can open the dialog itself after loading
        // currencies.
        new SearchBottomListDialog.Builder()
            .setTitle(ResourceStrings.getString("ob_assets_selection_of_currency"))
            .setItems(currencies)
            .setSelectedIndex(currencies.indexOf(selectedCurrency))
            .setWithAllSelection(true)
            .setEmptyTips(ResourceStrings.getString("ob_empty_noresult"))
            .setSearchHint(ResourceStrings.getString("ob_search_currency"))
            .setAllSelectionText(ResourceStrings.getString("ob_common_all_currency"))
            .show(getChildFragmentManager(), "CurrencyTypeBottomListDialog");
    }

    /**
     * Pairs a server code with its translated label. It is Serializable so it can travel in a
     * result Bundle under "key_result_item". Without an equals override, two instances with the
     * same key are still different list entries.
     */
    public static class AssetFlowType implements DisplayItem, Serializable {
        String key;
        String displayText;

        public AssetFlowType(String key,String displayText) {
            this.key = key;
            this.displayText = displayText;
        }

        @Override
        public String getDisplayField() {
            return displayText;
        }

        public String getDisplayText() {
            return displayText;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        @Override
        public String getFormatText() {
            // Display formatting is delegated to the shared DisplayItem formatter.
            return DisplayFormatKt.formatDisplay(this);
        }
    }

}
