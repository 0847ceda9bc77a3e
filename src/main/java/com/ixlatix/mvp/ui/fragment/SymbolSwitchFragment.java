/*
 * Shows a searchable, tabbed list of spot, contract or favorite market symbols, and returns the
 * tapped symbol to the parent dialog. Tabs come in two rows. The presenter's main tabs go in
 * tabLayout. Selecting one runs selectTabAt, which rebuilds the sub-tab row in the plate view and
 * reloads. Selecting a sub-tab saves it and reloads. StringCache, keyed by originKey and
 * selectedTabId, holds the chosen main tab, sub-tab and basis between these steps. requestData
 * routes to a presenter search, the favorites view model filter or presenter.loadSymbols. Results
 * come back through showItems, either directly or via onQuoteResult for favorites. Favorite add
 * and remove go through the view model, and the row is updated when GlobalEvent's refresh signal
 * arrives, using clickedPosition.
 */
package com.ixlatix.mvp.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.database.entity.FavoriteGroup;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.market.FavoriteListViewModel;
import com.ixlatix.app.market.MarketFavoriteActions;
import com.ixlatix.app.market.MarketIcons;
import com.ixlatix.app.market.MarketDataUpdate;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.marketplatecategory.PlateCategoryDialog;
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;
import com.ixlatix.app.utils.MarketUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.AmountFormatter;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.utils.StringCache;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.UserConfigManager;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.MarketItemDiffCallback;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.view.MarketPlateTabAndBasisView;
import com.ixlatix.app.view.TagsContainer;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.MarketPlateTabAndBasisLayoutBinding;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;
import com.ixlatix.mvp.model.entity.market.PlateEntity;
import com.ixlatix.mvp.presenter.MarketPagePresenter;
import com.ixlatix.mvp.ui.adapter.ObBaseQuickAdapter;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.mvp.ui.widget.linearlayout.WrapContentLinearLayoutManager;
import com.ixlatix.mvp.ui.widget.textview.NumericalTextView;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.flow.TagFlowLayout;
import com.ixlatix.uicomponents.flow.TagAdapter;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.text.TagView;
import com.ixlatix.uicomponents.widget.SearchEmptyView;
import com.ixlatix.uicomponents.widget.StatusView;
import com.ixlatix.uicomponents.widget.SymbolView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import app.injection.SymbolSwitchComponent;

import tabs.TabSelectedListener;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import app.util.UiUtils;

import toast.ToastHelper;

import app.contract.MarketView;

import builder.MessageDialogBuilder;

import app.di3.SymbolSwitchModule;

import app.callback3.SimpleTextWatcher;
import app.callback3.RefreshListener;
import app.callback3.ClickDebounceListener;

import app.common.util.ContractDataCache;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.log.AppLog;

import app.di5.AppComponent;

public class SymbolSwitchFragment extends BaseFragment<MarketPagePresenter> implements MarketView {
    /**
     * Argument keys read in onCreate through getArguments(); the navigation tab id key is read
     * separately, with a null check, by navigationTabArg.
     */
    private static final String ARG_MARKET_TYPE = "market_type";
    private static final String ARG_ORIGIN_KEY = "origin_key";
    private static final String ARG_TRADE_PAIR = "trade_pair";
    private static final String ARG_ENTRY_FROM = "entry_from";
    private static final String ARG_FUTURES_NAVIGATION_TAB_ID = "extra_futures_navigation_tab_id";
    /**
     * Request key of the result sent on item click to the parent dialog's fragment manager. The
     * bundle carries the symbol under RESULT_KEY_SYMBOL and, when no search is active, the
     * navigation tab under RESULT_KEY_NAVIGATION_TAB.
     */
    private static final String RESULT_KEY_SWITCH_CONTRACT_SYMBOL = "switch_contract_symbol";
    private static final String RESULT_KEY_NAVIGATION_TAB = "update_navigation_tab_result_key";
    private static final String RESULT_KEY_SYMBOL = "update_symbol_result_key";
    /**
     * Main tab id that marks the favorites page; isCollectedPage compares selectedTabId with it.
     */
    private static final String MARKET_COLLECTED_TAB = "COLLECTED";
    /**
     * Tag and resource key of the default sub-tab put at index 0 of the plate and contract tab
     * lists; any tab tag containing "All" is titled with this key.
     */
    private static final String MARKET_TAB_ALL = "ob_common_all";
    /**
     * Origin keys for which refreshRecentTags leaves the recent-viewed tags alone.
     */
    private static final String PAGE_SPOT_K_LINE = "spot_k_line_page_key";
    private static final String PAGE_CONTRACT_K_LINE_USDT = "contract_k_line_usdt_page_key";
    private static final String PAGE_CONTRACT_K_LINE_COIN = "contract_k_line_coin_page_key";
    private static final String PAGE_TRADE_ETF = "trade_etf_page_key";
    private static final String PAGE_PRICE_TIP = "price_tip_page_key";
    /**
     * Codes attached to the delete dialog's positive button; onSwitchResult treats either one as a
     * confirmed removal.
     */
    private static final int CLEAR_ALL = 2401;
    private static final int CLEAR_ALL_FUTURES = 2402;
    /**
     * Delay in milliseconds passed to finishRefresh in onRefresh; updateAllSymbols may close the
     * indicator sooner.
     */
    private static final int REFRESH_DELAY_MILLIS = 5000;
    /**
     * Trade type from the arguments; it alone decides the page kind through isLoading, hasMore and
     * isContractPage.
     */
    private String marketType;
    /**
     * Id of the selected main tab, and the second key, after originKey, for the sub-tab and basis
     * choices kept in StringCache.
     */
    private String selectedTabId;
    private String tradePair;
    /**
     * Trimmed search input. When it is non-empty, requestData searches instead of loading tab
     * data, and onQuoteResult drops favorite updates.
     */
    private String searchText;
    private int entryFrom = -1;
    private String originKey;
    /**
     * Stays -1 until the sort view reports a choice; passed to MarketUtils.sortMarketItems on each
     * showItems call.
     */
    private int sortType = -1;
    /**
     * Last visibility picked for the sub-tab row by setTabs, setGroupTabs or setBasisTabs;
     * setContentMode restores it when the search box is emptied.
     */
    private int tabsVisibility;
    private View tagsContainerView;
    @Nullable
    private LoadingProgressDialog loadingDialog;
    /**
     * Set by saveRecentTagState and reset only in onCreate.
     */
    private boolean recentTagsShown;
    private InputTextView searchInput;
    private StatusView statusView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private SymbolListAdapter adapter;
    private SymbolSwitchSortView sortView;
    /**
     * Main tabs last delivered by showTabs. Tab positions in tabLayout match indices here, which
     * selectTabAt and selectTabById rely on.
     */
    private List<MarketTabEntity> tabEntities;
    private View emptyContainer;
    private FontTabLayout tabLayout;
    private MarketPlateTabAndBasisView plateTabAndBasisView;
    private SearchEmptyView searchEmptyView;
    private TextView recentlyViewedTitle;
    private TagFlowLayout tagFlowLayout;
    private ImageView clearRecentButton;
    private TagAdapter<String> tagAdapter;
    /**
     * Latest recent-tag list. The flow layout's click listener reads this field, not the list it
     * was created with, so clicks map to data set later by setData.
     */
    private List<String> recentTagList;
    /**
     * Makes applyInitialSelection run only on the first showItems call of this fragment instance.
     */
    private boolean initialDataLoaded = false;
    private FavoriteListViewModel favoriteViewModel;
    /**
     * Copy of the groups last emitted by the view model. Its ids become the favorites page
     * sub-tabs, and findSelectedGroup searches it.
     */
    private List<FavoriteGroup> favoriteGroups = new ArrayList<>();
    /**
     * Group built in onCreate for the current user and market type. It is the fallback in
     * findSelectedGroup and the group removals use outside the favorites page.
     */
    private FavoriteGroup allFavoriteGroup;
    /**
     * 当前点击的索引index
     */
    private volatile int clickedPosition = -1;
    /**
     * ORed into the refresh flag that onQuoteResult passes to showItems; when true it forces a
     * full list replacement.
     */
    private Boolean switchedFlag = false;

    /**
     * Binds MarketItemEntity rows. convert does a full bind, and convertPayloads updates only the
     * fields named in a diff payload Bundle.
     */
    private class SymbolListAdapter extends ObBaseQuickAdapter<MarketItemEntity, BaseViewHolder> {
        public SymbolListAdapter() {
            super(R.layout.item_symbol_switch, new ArrayList<>());
        }

        @Override
        protected void convert(@NonNull BaseViewHolder holder, MarketItemEntity item) {
            // groupId 2 marks a contract. Contracts use the RTL setter with display name and
            // market; other items use the LTR setter with currency, "/" + market and alias.
            boolean isContract = 2 == item.getGroupId();
            SymbolView symbolView = holder.getView(R.id.itemSymbolView);
            if (isContract) {
                symbolView.setRtlCurrencyMarket(item.getContractDisplayName(), item.getMarket());
            } else {
                symbolView.setLtrCurrencyMarket(item.getCurrency(), "/" + item.getMarket(), item.getDisplayAlias());
            }
            MarketIcons.loadMarketIcon(holder.getView(R.id.marketIv), item.getIcon());
            holder.setGone(R.id.stLabelTv, item.isShowStLabel());
            holder.setText(R.id.priceTv, AmountFormatter.formatDefault(item.getPrice()));
            bindPriceAndRate(holder, item);
            // 是否收藏
            if (item.isCollected() && item.needShowCollected) {
                holder.getView(R.id.collectIv).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.collectIv).setVisibility(View.GONE);
            }
            bindAmount(holder, item);
            bindTags(holder, item);
        }

        @Override
        protected void convertPayloads(@NonNull BaseViewHolder holder, MarketItemEntity item, @NonNull List<Object> payloads) {
            if (payloads.isEmpty()) {
                super.convertPayloads(holder, item, payloads);
            } else {
                // Get the partial refresh state
                Bundle payload = (Bundle) payloads.get(0);
                for (String key : payload.keySet()) {
                    switch (key) {
                        case "update_amount_24":
                            // 24h amount
                            bindAmount(holder, item);
                            break;

                        case "updatePrice":
                            // Update price
                            ObjectAnimator.ofFloat(holder.getView(R.id.priceTv), "alpha", 0.3f, 1).setDuration(1000).start();
                            holder.setText(R.id.priceTv, AmountFormatter.formatDefault(item.getPrice()));
                            break;

                        case "updateUpDownRate":
                            // Update rate
                            ObjectAnimator.ofFloat(holder.getView(R.id.symbolRateTv), "alpha", 0.3f, 1).setDuration(1000).start();
                            bindPriceAndRate(holder, item);
                            break;
                        case "update_collected_icon":
                            // 是否收藏
                            holder.getView(R.id.collectIv).setVisibility(item.isCollected() && item.needShowCollected ? View.VISIBLE : View.GONE);
                            break;
                    }
                }
            }
        }

        /**
         * A suspended stock symbol shows the market-closed text in themeText_3 and skips the rate.
         * Otherwise the rate shows as a signed percent, coloured themeUp when it parses to zero or
         * more and themeDown below zero. For example, "0" gives the up colour and "-1.5" the down
         * colour.
         */
        private void bindPriceAndRate(BaseViewHolder holder, MarketItemEntity item) {
            NumericalTextView rateTv = holder.getView(R.id.symbolRateTv);

            // 是否为休盘细分市场的股票
            boolean isSuspendStockSymbol = item.isSuspendStockSymbol;
            if (isSuspendStockSymbol) {
                rateTv.setText(ResourceStrings.getString("ob_futures_market_closed"));
                holder.setTextColor(R.id.symbolRateTv, UiUtils.getThemeAttrData(mContext, R.attr.themeText_3));
                return;
            }

            String str = item.getUpDownRate();
            rateTv.setShowAsPercent(true);
            rateTv.setNeedPositiveSign(true);
            rateTv.setValue(str);

            if (TextUtil.parseDoubleSafe(str) >= 0) {
                holder.setTextColor(R.id.symbolRateTv, UiUtils.getThemeAttrData(mContext, R.attr.themeUp));
            } else {
                holder.setTextColor(R.id.symbolRateTv, UiUtils.getThemeAttrData(mContext, R.attr.themeDown));
            }
        }

        /**
         * Empty or null amounts show as "--"; any other text passes through unchanged.
         */
        private String formatAmount(String value) {
            if (TextUtils.isEmpty(value)) {
                return "--";
            }

            return value;
        }

        /**
         * A non-empty full name wins for both contract and spot items. The 24h amount text shows
         * only when the full name is empty; for example, an empty name and an empty amount show
         * "--".
         */
        private void bindAmount(BaseViewHolder holder, MarketItemEntity item) {
            TextView amountTv = holder.getView(R.id.amountTv);
            boolean isContract = 2 == item.getGroupId();
            // On API 27 and up this clears the text and sets auto-size; the setText calls below
            // always follow, so the row is never left blank.
            configureTextAutoSize(getActivity(), amountTv);
            amountTv.setVisibility(View.VISIBLE);

            if (!isContract && !TextUtils.isEmpty(item.getFullName())) {
                amountTv.setText(item.getFullName());
                return;
            }

            if (isContract && !TextUtils.isEmpty(item.getFullName())) {
                amountTv.setText(item.getFullName());
                return;
            }
            amountTv.setText(formatAmount(item.getAmount24ShowText()));
        }

        private void bindTags(BaseViewHolder holder, MarketItemEntity item) {
            TagsContainer tagsContainer = holder.getView(R.id.symbolTagsContainer);
            tagsContainer.updateItems(item.getFuturesTagsForMarket(), TagView.Size.ExtraSmall.INSTANCE);
        }

        /**
         * Drops any diff still pending from updateWithDiffLifecycle before swapping in the new
         * list, so showItems' two paths do not overlap.
         */
        public void replaceItems(List<MarketItemEntity> data) {
            cancelPendingDiff();
            setNewData(data);
        }
    }

    /**
     * 缓存各类标签数据
     */
    private static class TabListProvider {
        /**
         * Zone lists keyed by basis, filled lazily by getCachedTabs and kept for the fragment's
         * lifetime.
         */
        private final Map<String, List<String>> plateCache = new HashMap<>();
        private List<String> tabCache;

        /**
         * The first computed list is kept for the provider's lifetime; later calls return it
         * whatever marketType or isReverseContractPage are. For contract list ["A","B"] with assessment items
         * present it yields ["ob_common_all","ob_assessment","A","B"].
         */
        public List<String> getPlateTabs(String marketType, boolean isReverseContractPage) {
            if (tabCache != null) {
                return tabCache;
            }
            // 获取标签数据
            List<String> list = MarketListManager.getInstance().getContractSymbolList(AppConfig.CurrencyTradeType.REVERSE_CONTRACT.getType().equals(marketType));
            // 添加默认标签
            list.add(0, MARKET_TAB_ALL);
            // The assessment tab goes at index 1, right after the default tab, only when the
            // assessment query returns at least one item.
            if (!ListUtils.isEmpty(MarketListManager.getInstance().getContractItems("CONTRACT_ASSESSMENT", isReverseContractPage, "", 1L))) {
                list.add(1, "ob_assessment");
            }

            tabCache = list;
            return list;
        }

        public List<String> getCachedTabs(@NonNull String plate) {
            List<String> tabs = plateCache.get(plate);
            if (tabs != null) {
                return tabs;
            }
            // A null result is stored too, but get then returns null again, so the lookup repeats
            // on the next call.
            List<String> result = MarketListManager.getInstance().getAvailableZones(plate);
            plateCache.put(plate, result);
            return result;
        }

        /**
         * The helper's list gets MARKET_TAB_ALL inserted at index 0, so the helper must return a
         * mutable list.
         */
        public List<String> getContractTabs(String plate) {
            List<String> tabs = PlateCategoryHelper.INSTANCE.getNonEmptyPlateKeys(plate);
            // 标签加入 默认标签
            tabs.add(0, MARKET_TAB_ALL);
            return tabs;
        }

        /**
         * Plate sub-tabs filtered by the basis key passed in (currentBasisKey), with
         * MARKET_TAB_ALL placed first.
         */
        public List<String> getPlateSubTabs(String plate, String collected) {
            List<String> tabs = PlateCategoryHelper.INSTANCE.getNonEmptyBasisPlateKeys(plate, collected);
            // 标签加入 默认标签
            tabs.add(0, MARKET_TAB_ALL);
            return tabs;
        }
    }

    /**
     * No arguments are set here. onCreate dereferences getArguments(), so the caller supplies them
     * through setArguments before the fragment is created.
     */
    public static SymbolSwitchFragment newInstance() {
        return new SymbolSwitchFragment();
    }

    /**
     * These MarketView overrides report the page kind from marketType alone: NORMAL for isLoading,
     * CONTRACT for isRefreshing, REVERSE_CONTRACT for isReverseContractPage, and "ob_etf_zone" for
     * hasMore.
     */
    @Override
    public boolean isLoading() {
        return AppConfig.CurrencyTradeType.NORMAL.getType().equals(marketType);
    }
    @Override
    public boolean isRefreshing() {
        return AppConfig.CurrencyTradeType.CONTRACT.getType().equals(marketType);
    }
    @Override
    public boolean isReverseContractPage() {
        return AppConfig.CurrencyTradeType.REVERSE_CONTRACT.getType().equals(marketType);
    }
    @Override
    public boolean hasMore() {
        return "ob_etf_zone".equals(marketType);
    }
    private final TabListProvider tabProvider = new TabListProvider();
    private final PlateCategoryDialog plateDialogHelper = new PlateCategoryDialog();
    /**
     * Contract and favorites pages have no basis filter, so they get "". Otherwise the plate
     * view's selected basis is used, both as the zone cache key and as the basis sent to
     * loadSymbols.
     */
    private String currentBasisKey() {
        // 1. 判定是为合约 时，返回空串
        // 2. 判定是为自选 时，返回空串
        if (isContractPage() || isCollectedPage()) {
            return "";
        }

        // 获取 themeBasis Tabs 选中状态
        return plateTabAndBasisView.getSelectedBasis();
    }
    /**
     * Market type string for the favorites view model, the all-favorites group and the price alert
     * call.
     */
    private String currentMarketType() {
        if (isContractPage()) {
            return "SWAP";
        }
        return "SPOT";
    }
    /**
     * Login and logout change what the favorites list holds, so only the favorites page reloads on
     * these events.
     */
    @Subscriber(tag = "login_event_tag")
    private void onLoginSuccess(String data) {
        if (isCollectedPage()) {
            requestData(true);
        }
    }
    @Subscriber(tag = "logout_event_tag")
    private void onLogout(String data) {
        if (isCollectedPage()) {
            requestData(true);
        }
    }
    private boolean isCollectedPage() {
        return MARKET_COLLECTED_TAB.equals(selectedTabId);
    }
    /**
     * Two separate rows. A main-tab selection rebuilds the sub-tabs and reloads. A sub-tab
     * selection in the plate view's layout saves the tag and reloads. The posted select() in the
     * tab builders is what fires the sub-tab listener for a rebuilt row.
     */
    private void bindTabListeners() {
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectTabAt(tab.getPosition());
            }

        });
        getTabLayout().addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                onTabSelectedChanged(tab);
            }
        });
    }
    /**
     * Observers are bound to the view lifecycle and stop at onDestroyView. The favorite groups
     * source is requested once, with the market type as it is at this point.
     */
    private void observeViewModel() {
        // ── 自选相关 ─────────────────
        favoriteViewModel.loading.observe(getViewLifecycleOwner(), result -> {
            onLoadingChanged(result);
        });
        favoriteViewModel.toast.observe(getViewLifecycleOwner(), msg -> {
            ToastHelper.showError(msg);
        });
        String currentMarketType = currentMarketType();

        // 设置自选组和行情列表
        favoriteViewModel.getFavoriteGroups(currentMarketType).observe(getViewLifecycleOwner(), groups -> {
            onFavoritesLoaded(groups);
        });

        favoriteViewModel.getFavoriteMarketList().observe(getViewLifecycleOwner(), marketList -> {
            onQuoteResult(marketList);
        });
        // The GlobalEvent refresh signal is taken to mean a favorite add or remove finished;
        // onCollectClicked re-reads the state of the row at clickedPosition.
        GlobalEvent.getRefreshLiveData().observe(getViewLifecycleOwner(), aBoolean -> {
            onCollectClicked(aBoolean);
        });
        favoriteViewModel.getLoadingState().observe(getViewLifecycleOwner(), aBoolean -> {
            onCollectStateChanged(aBoolean);
        });
    }
    /**
     * Returns "" when there are no arguments or no navigation tab id.
     */
    private String navigationTabArg() {
        if (getArguments() == null) {
            return "";
        }
        return getArguments().getString(ARG_FUTURES_NAVIGATION_TAB_ID, "");
    }
    /**
     * Sent back on item click: the selected main tab id when it is a known plate category,
     * otherwise "ob_contract".
     */
    private String currentNavigationTab() {
        return PlateCategoryRepo.containsPlate(selectedTabId) ? selectedTabId : "ob_contract";
    }
    /**
     * The Boolean half of the pair decides whether the loading dialog is shown or hidden.
     */
    private void onLoadingChanged(Pair<Boolean, String> result) {
        if (result.first) {
            loadingDialog.show();
        } else {
            loadingDialog.hide();
        }
    }
    /**
     * Replaces the cached groups in place. On the favorites page the sub-tabs are rebuilt from the
     * group ids, and the plate menu is hidden because shouldShowPlateTabs is false there.
     */
    private void onFavoritesLoaded(List<FavoriteGroup> groups) {
        favoriteGroups.clear();
        favoriteGroups.addAll(groups);
        if (isCollectedPage()) {
            setGroupTabs(getFavoriteIds(), false);
            plateTabAndBasisView.setPlateSelectMenuVisible(shouldShowPlateTabs());
        }
    }
    /**
     * Favorite data reaches the list only on the favorites page with no active search. The list is
     * fully replaced when row 0 is not completely visible, for example position 3, or -1 for an
     * empty list. Otherwise showItems diffs it when the sizes match.
     */
    private void onQuoteResult(MarketDataUpdate marketList) {
        if (!TextUtils.isEmpty(searchText)) {
            return;
        }
        if (isCollectedPage()) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // 如果自选列表第一项不可见
            int selectedFirst = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
            boolean updateAll = selectedFirst != 0;
            showItems(marketList.getItems(), updateAll || switchedFlag);
        }
    }
    /**
     * The Unit value is ignored. Instead of toggling, the current favorite state is read back from
     * the view model, so the row matches the stored state. The success popup appears only after an
     * addition.
     */
    private void onCollectClicked(Unit aBoolean) {
        MarketItemEntity item = adapter.getItem(clickedPosition);
        if (item == null) {
            return;
        }
        boolean collected;

        if (isContractPage()) {
            collected = favoriteViewModel.isSwapFavorite(item.getSymbol());
        } else {
            collected = favoriteViewModel.isSpotFavorite(item.getSymbol());
        }
        setItemCollected(clickedPosition, collected);
        // 【自选成功弹窗】
        if (collected) {
            MarketFavoriteActions.showAddFavoriteSuccess(getChildFragmentManager(), item.getSymbol(), currentMarketType(), findSelectedGroup(), requireView());
        }
    }
    /**
     * Rebinds every row when the favorites loading state changes; after onDestroyView the adapter
     * is null and this does nothing.
     */
    private void onCollectStateChanged(Boolean aBoolean) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * True for CONTRACT, REVERSE_CONTRACT and any other type that is neither NORMAL nor
     * "ob_etf_zone", including a null marketType, since both equals checks then fail.
     */
    private boolean isContractPage() {
        return !isLoading() && !hasMore();
    }
    /**
     * Below API 27 nothing changes. Otherwise the text is cleared and uniform auto-size is set
     * between the text_size_8 and text_size_10 pixel sizes, in 1-unit steps; unit 0 is
     * TypedValue.COMPLEX_UNIT_PX.
     */
    private void configureTextAutoSize(Context context, TextView textView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            return;
        }
        textView.setText("");
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, context.getResources().getDimensionPixelSize(R.dimen.text_size_8), context.getResources().getDimensionPixelSize(R.dimen.text_size_10), 1, 0);
    }
    private boolean hasSearchText() {
        return !TextUtils.isEmpty(searchText);
    }
    /**
     * The guard checks clickedPosition, not pos. The row refresh is posted to the view's queue,
     * and refreshItem then resets clickedPosition to -1.
     */
    private void setItemCollected(int pos, boolean collected) {
        if (clickedPosition < 0) {
            return;
        }
        MarketItemEntity item = adapter.getItem(pos);
        if (item != null) {
            item.setCollected(collected);
        }
        recyclerView.post(() -> refreshItem(pos));
    }
    /**
     * The plate picker menu appears only off the favorites page and only when the sub-tab row
     * holds at least 6 tags; for example, 5 tags hide it and 6 show it.
     */
    private boolean shouldShowPlateTabs() {
        if (isCollectedPage()) {
            return false;
        }
        List<String> tags = getTabTags();
        if (tags == null) {
            return false;
        }
        return tags.size() >= 6;
    }
    /**
     * Ignores a negative index or an empty row; an index past the end falls back to the first tab,
     * so pos 7 with size 5 selects 0.
     */
    private void scrollToTab(int pos, int size) {
        if (pos > -1 && size > 0) {
            selectTabPosition(pos >= size ? 0 : pos);
        }
    }

    /**
     * true means the search box is empty. It shows the main tabs, the recent container and the
     * sub-tab row at its last visibility; false hides all three while search results show.
     */
    private void setContentMode(boolean isVisible) {
        tabLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        setTabsVisibility(isVisible ? tabsVisibility : View.GONE);
    }
    /**
     * Selects a sub-tab. It does nothing once onDestroyView has released the plate view, which
     * also covers posted calls that run after that.
     */
    private void selectTabPosition(int position) {
        if (plateTabAndBasisView == null) {
            return;
        }
        selectTabInLayout(getTabLayout(), position);
    }
    private static void setTabScrollPosition(FontTabLayout layout, int position) {
        layout.setScrollPosition(position, 0.0F, true);
    }
    /**
     * tab.select() fires the layout's selection listeners; the scroll position is set afterwards
     * in a posted call. A missing layout or an out-of-range position is ignored.
     */
    private void selectTabInLayout(FontTabLayout layout, int position) {
        if (layout == null) {
            return;
        }
        TabLayout.Tab tab = layout.getTabAt(position);
        if (tab == null) {
            return;
        }
        tab.select();
        layout.post(() -> setTabScrollPosition(layout, position));
    }
    /**
     * Returns the selected sub-tab's tag as text. It returns null when nothing is selected, and
     * also when a missing tab or tag throws, since the exception is caught and printed.
     */
    private String selectedTabTag() {
        try {

            if (getTabLayout().getSelectedTabPosition() >= 0) {
                return getTabLayout().getTabAt(getTabLayout().getSelectedTabPosition()).getTag().toString();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Handles the plate dialog result: the chosen plate's index in the sub-tab tag list selects
     * that tab, and a plate not in the list is ignored.
     */
    private void selectPlate(String plate) {
        List<String> tags = getTabTags();
        if (ListUtils.isEmpty(tags)) {
            return;
        }
        int targetIndex = tags.indexOf(plate);
        if (targetIndex >= 0) {
            selectTabPosition(targetIndex);
        }
    }
    /**
     * Wires the plate picker result, the basis picker result and the second icon, which opens the
     * picker with the current tags and the selected tag.
     */
    private void bindPlateControls() {
        // 监听选择板块结果
        plateDialogHelper.register(this, "request_key_select_plate_dialog", selectedPlate -> {
            selectPlate(selectedPlate);
            return null;
        });
        plateTabAndBasisView.bindFragment(this, "request_key_select_basis", com.ixlatix.client.R.attr.bgModal, basis -> {
            onBasisSelected(basis);
            return null;
        });
        plateTabAndBasisView.getBinding().secondIcon.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // 标签不存在不响应
                List<String> tabTags = getTabTags();
                if (ListUtils.isEmpty(tabTags)) {
                    return;
                }
                plateDialogHelper.showPlateDialog(tabTags, selectedTabTag());

            }
        });
    }

    /**
     * The list is stored as the sub-tab layout's view tag by setTabs, setGroupTabs and
     * setBasisTabs, and is null before the first of them runs.
     */
    private List<String> getTabTags() {
        return (List<String>) getTabLayout().getTag();
    }
    private void setTabsVisibility(int visibility) {
        plateTabAndBasisView.setVisibility(visibility);
    }
    /**
     * On non-contract pages this reselects the main tab cached for originKey; contract pages
     * return false without selecting anything.
     */
    private boolean selectCurrentTab() {
        String s = StringCache.getSharedValue(originKey);
        if (!isLoading() && !hasMore()) {
            return false;
        }
        return selectTabById(s);
    }
    /**
     * Called once, from the first showItems, to restore the cached main tab.
     */
    private void applyInitialSelection() {
        selectCurrentTab();
    }
    /**
     * Linear search of tabEntities by id. Returns false for an empty id, no layout, no entities,
     * no match, or a position with no tab in the layout.
     */
    private boolean selectTabById(String origin) {
        if (TextUtils.isEmpty(origin) || tabLayout == null || CollectionCheckUtils.isEmpty(tabEntities)) {
            return false;
        }

        int targetIndex = -1;
        for (int i = 0; i < tabEntities.size(); i++) {
            if (origin.equals(tabEntities.get(i).getId())) {
                targetIndex = i;
                break;
            }
        }
        if (targetIndex > -1 && tabLayout.getTabAt(targetIndex) != null) {
            selectMainTab(targetIndex);
            return true;
        }
        return false;
    }
    private void selectMainTab(int position) {
        selectTabInLayout(tabLayout, position);
    }
    /**
     * Main-tab switch. Stores the new id as the cached main tab for originKey and restores that
     * tab's saved basis into the plate view. It then rebuilds the sub-tab row for the page kind
     * and tab kind, updates the plate menu, and reloads with refresh.
     */
    private void selectTabAt(int position) {
        boolean contractPageBefore = isContractPage();
        selectedTabId = tabEntities.get(position).getId();
        StringCache.putSharedValue(originKey, selectedTabId);
        String basisShared = StringCache.getSessionValue(originKey, selectedTabId);
        // The predicate tells the basis view whether a basis has items. Plate tabs check their own
        // category; other tabs query the basis items under MARKET_TAB_ALL.
        plateTabAndBasisView.setBasisData(basisShared, selectedTabId, contractPageBefore || isCollectedPage(), shouldShowPlateTabs(), (tabId, plate) -> {
            if (PlateCategoryRepo.containsPlate(plate)) {
                return !PlateCategoryHelper.INSTANCE.isCategoryBasisEmpty(plate, tabId);
            }

            return !PlateCategoryHelper.INSTANCE.queryBasisItems(MARKET_TAB_ALL, tabId, 1L).isEmpty();
        });
        // Non-contract pages: plate tabs get basis-filtered plate sub-tabs, favorites get group
        // ids, and the rest get zones for the basis. Contract pages: plate tabs get the plate
        // keys, favorites get group ids through setTabs, and the rest get the cached contract
        // list.
        boolean contract = PlateCategoryRepo.containsPlate(selectedTabId);
        if (!isContractPage()) {
            if (contract) {
                setGroupTabs(tabProvider.getPlateSubTabs(selectedTabId, currentBasisKey()), false);
            } else if (isCollectedPage()) {
                setGroupTabs(getFavoriteIds(), false);
            } else {
                setBasisTabs(tabProvider.getCachedTabs(currentBasisKey()));
            }
        }
        else {
            if (contract) {
                setGroupTabs(tabProvider.getContractTabs(selectedTabId), false);
            } else if (isCollectedPage()) {
                setTabs(getFavoriteIds());
            } else {
                setTabs(tabProvider.getPlateTabs(marketType, isReverseContractPage()));
            }
        }

        plateTabAndBasisView.setPlateSelectMenuVisible(shouldShowPlateTabs());
        requestData(true);
    }
    /**
     * Saves the sub-tab tag under originKey and selectedTabId, where requestData,
     * findSelectedGroup and later rebuilds read it, then reloads.
     */
    private void onTabSelectedChanged(@NonNull TabLayout.Tab tab) {
        StringCache.putSharedPairValue(originKey, selectedTabId, (String) tab.getTag());
        requestData(true);
    }
    /**
     * Three routes. An active search calls loadFuturesItems with the text. The favorites page sets
     * the view model filter, using "All" when no sub-tab is saved, and results return through
     * onQuoteResult. Otherwise loadSymbols gets the main tab, saved sub-tab and basis. Nothing
     * runs before the presenter is injected.
     */
    private void requestData(boolean isRefresh) {
        if (presenter == null) {
            return;
        }
        if (!TextUtils.isEmpty(searchText)) {
            presenter.loadFuturesItems(searchText, isRefresh);
            return;
        }

        String tab = StringCache.getSharedPairValue(originKey, selectedTabId);

        if (isCollectedPage()) {
            tab = TextUtils.isEmpty(tab) ? "All" : tab;
            favoriteViewModel.setFilter(currentMarketType(), tab, true);
            return;
        }
        presenter.loadSymbols(selectedTabId, isRefresh, tab, currentBasisKey());
    }
    /**
     * Saves the basis per originKey and selectedTabId in the session cache, which onDestroyView
     * clears. It then reruns selectTabAt on the current main tab so the sub-tabs match the new
     * basis.
     */
    private void onBasisSelected(String selectedBasis) {
        StringCache.putSessionValue(originKey, selectedTabId, selectedBasis);
        selectTabAt(tabLayout.getSelectedTabPosition());
    }
    /**
     * Rebuilds the sub-tab row and stores barData as its view tag. An empty or null list hides the
     * row. The preselected index is the saved sub-tab when it is present, else 0: a saved "B" in
     * ["All","A","B"] gives 2, and a saved "Z" gives 0.
     */
    private void setTabs(List<String> barData) {
        getTabLayout().removeAllTabs();
        getTabLayout().setTag(barData);

        if (ListUtils.isEmpty(barData)) {
            tabsVisibility = View.GONE;
            setTabsVisibility(View.GONE);
            return;
        }
        tabsVisibility = View.VISIBLE;
        setTabsVisibility(View.VISIBLE);
        int collectIndex = -1;
        // 添加tab
        String spTabName = StringCache.getSharedPairValue(originKey, selectedTabId);
        for (int i = 0; i < barData.size(); i++) {
            String tag = barData.get(i);
            // Tags containing "All" share the MARKET_TAB_ALL title; any other tag is used as a
            // resource key for its title.
            String tagName = !tag.contains("All") ? ResourceStrings.getString(tag) : ResourceStrings.getString(MARKET_TAB_ALL);
            View view = inflateTabView();
            TextView treeField2 = view.findViewById(R.id.title);
            treeField2.setTextColor(UiUtils.getThemeAttrData(getContext(), R.attr.themeText_3));
            treeField2.setText(tagName);

            if (!isCollectedPage()) {
                // 是否是热门
                PlateEntity topPlate = ContractDataCache.getPlate(tag);
                // The hot marker comes from cached plate data and is set only off the favorites
                // page.
                boolean isHot = topPlate != null && topPlate.isContractHot();
                // 分类板块 显示 热
                ImageView hot = view.findViewById(R.id.iv_hot);
                hot.setVisibility(isHot ? View.VISIBLE : View.GONE);
            }
            TabLayout.Tab tab = getTabLayout().newTab();
            tab.setTag(tag);
            tab.setText(tagName);
            // 之前选的标记索引
            if ((!barData.contains(spTabName) && i == 0) || (barData.get(i).equals(spTabName))) {
                collectIndex = i;
            }
            // Tabs are added unselected; selection happens later in the posted call, so listeners
            // fire once for the chosen tab.
            getTabLayout().addTab(tab, false);
        }

        if (collectIndex > -1) {
            int finalCollectIndex = collectIndex;
            getTabLayout().post(() -> scrollToTabPosition(finalCollectIndex));
        }
    }
    /**
     * Uses the same selection rule as setTabs, but with plain text tabs and a posted select
     * through onBasisScrollDone.
     */
    private void setGroupTabs(List<String> tabs, boolean whave_scroll) {
        String spTabName = StringCache.getSharedPairValue(originKey, selectedTabId);
        getTabLayout().removeAllTabs();
        getTabLayout().setTag(tabs);
        if (ListUtils.isEmpty(tabs)) {
            tabsVisibility = View.GONE;
            setTabsVisibility(View.GONE);
            return;
        }
        tabsVisibility = View.VISIBLE;
        setTabsVisibility(View.VISIBLE);
        int collectIndex = -1;
        // 添加tab
        for (int i = 0; i < tabs.size(); i++) {
            String tag = tabs.get(i);
            String tagName = !tag.contains("All") ? ResourceStrings.getString(tag) : ResourceStrings.getString(MARKET_TAB_ALL);

            TabLayout.Tab tab = getTabLayout().newTab();
            tab.setTag(tabs.get(i));
            tab.setText(tagName);
            // 之前选的标记索引
            if ((!tabs.contains(spTabName) && i == 0) || tabs.get(i).equals(spTabName)) {
                collectIndex = i;
            }

            getTabLayout().addTab(tab, false);
        }
        if (collectIndex > -1) {
            int finalCollectIndex = collectIndex;
            getTabLayout().post(() -> onBasisScrollDone(finalCollectIndex));
        }
    }
    private void onBasisScrollDone(int collectIndex) {
        selectTabPosition(collectIndex);
    }
    private void scrollToTabPosition(int position) {
        selectTabPosition(position);
    }
    /**
     * Zone tabs are titled through getFormattedName. The row is always shown, even for an empty
     * list; scrollToTab then receives count 0 and selects nothing.
     */
    private void setBasisTabs(List<String> zoneList) {
        tabsVisibility = View.VISIBLE;
        setTabsVisibility(View.VISIBLE);
        // 刷新被包裹的tabLayout
        getTabLayout().removeAllTabs();
        int z = -1;

        String name = StringCache.getSharedPairValue(originKey, selectedTabId);

        getTabLayout().setTag(zoneList);
        // 添加板块
        for (int i = 0; i < zoneList.size(); i++) {
            String s = zoneList.get(i);
            String name2 = MarketListManager.getInstance().getFormattedName(s);
            TabLayout.Tab tab = getTabLayout().newTab();
            tab.setText(name2);
            tab.setTag(s);

            if ((!zoneList.contains(name) && i == 0) || s.equals(name)) {
                z = i;
            }

            getTabLayout().addTab(tab, false);
        }

        // 获取长度
        int itemCount = getTabLayout().getTabCount();

        int finalZ = z;

        // 移动坐标
        getTabLayout().post(() -> scrollToTab(finalZ, itemCount));
    }
    /**
     * Group ids in the order the view model emitted them; these ids are the favorites page sub-tab
     * tags.
     */
    private List<String> getFavoriteIds() {
        List<String> groupIds = new ArrayList<>();
        for (FavoriteGroup group : favoriteGroups) {
            groupIds.add(group.getId());
        }
        return groupIds;
    }
    /**
     * Recent-viewed tags are handled only for origin keys other than the five listed page keys.
     * For those, the container is hidden when the presenter's list for originKey is empty.
     */
    public void refreshRecentTags() {
        switch (originKey) {
            case PAGE_CONTRACT_K_LINE_COIN:
            case PAGE_CONTRACT_K_LINE_USDT:
            case PAGE_TRADE_ETF:
            case PAGE_PRICE_TIP:
            case PAGE_SPOT_K_LINE:
                break;
            default:
                List<String> recentTags = presenter.getPageSymbols(originKey);
                if (tagsContainerView != null) {
                    tagsContainerView.setVisibility(CollectionUtils.isEmpty(recentTags) ? View.GONE : View.VISIBLE);
                }
                setRecentTags(recentTags);
                break;
        }
    }
    /**
     * Sets recentTagsShown only the first time, and only for a contract page destroyed with search
     * text present.
     */
    private void saveRecentTagState() {
        if (recentTagsShown) {
            return;
        }

        if (!isContractPage()) {
            return;
        }

        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        recentTagsShown = true;
    }
    /**
     * Delete-confirmation results from SimpleCenterDialog arrive here on the child fragment
     * manager that showDeleteDialog uses.
     */
    private void registerResultListener() {
        getChildFragmentManager().setFragmentResultListener(SimpleCenterDialog.TAG, this, (requestKey, bundle) -> onSwitchResult(requestKey, bundle));
    }
    /**
     * Either clear code confirms the deletion. The item is found in the adapter data with indexOf
     * (equals) to set clickedPosition, -1 if absent, and is then removed from the all-favorites
     * group.
     */
    private void onSwitchResult(String requestKey, Bundle bundle) {
        if (bundle.getInt("result_action_code") == CLEAR_ALL || bundle.getInt("result_action_code") == CLEAR_ALL_FUTURES) {
            MarketItemEntity marketItem = (MarketItemEntity) bundle.getSerializable("arg_object");
            clickedPosition = adapter.getData().indexOf(marketItem);
            if (marketItem != null) {
                favoriteViewModel.removeFavorite(allFavoriteGroup, allFavoriteGroup.getBusinessType(), marketItem.getSymbol());
            }
        }
    }
    /**
     * Looks up every view from requireView(). initView calls this first, because the code below
     * reads these fields without rebinding them.
     */
    private void bindViews() {
        View fragmentView = requireView();
        searchInput = fragmentView.findViewById(R.id.searchInput);
        statusView = fragmentView.findViewById(R.id.statusView);
        refreshLayout = fragmentView.findViewById(R.id.refreshLayout);
        recyclerView = fragmentView.findViewById(R.id.recyclerView);
        sortView = fragmentView.findViewById(R.id.sortView);
        emptyContainer = fragmentView.findViewById(R.id.emptyTabAndRecentContainer);
        tabLayout = fragmentView.findViewById(R.id.tabLayout);
        plateTabAndBasisView = fragmentView.findViewById(R.id.plateTabAndBasisView);
        searchEmptyView = fragmentView.findViewById(R.id.searchEmptyView);
        recentlyViewedTitle = fragmentView.findViewById(R.id.recently_viewed_title);
        tagFlowLayout = fragmentView.findViewById(R.id.tag_flow_layout);
        clearRecentButton = fragmentView.findViewById(R.id.iv_clear);
        tagsContainerView = fragmentView.findViewById(R.id.recentViewedTagsContainer);
    }
    /**
     * Binds views, then sets up recent tags, the list, the search watcher, the sort view and the
     * presenter's tab request, and finally the plate controls.
     */
    private void initView(Bundle savedInstanceState) {
        bindViews();
        refreshRecentTags();
        searchEmptyView.setStatusText(ResourceStrings.getString("ob_empty_exchange_noresult"));
        presenter.setPageKey(marketType);
        bindTabListeners();
        LinearLayoutManager itemDecoration = new WrapContentLinearLayoutManager(hostActivity);
        itemDecoration.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(itemDecoration);
        // With no item animator, payload updates in convertPayloads run without the default change
        // animation; only their own fades play.
        recyclerView.setItemAnimator(null);
        adapter = new SymbolListAdapter();

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        adapter.setOnItemClickListener((adapter, view, position) -> {
            onItemClick(adapter, view, position);
        });
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            return onItemLongClick(adapter, view, position);
        });

        searchInput.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Each edit trims the text and toggles the tab and recent area. Recent tags show
                // only with an empty search and a non-empty list, then the data reloads.
                searchText = s.toString().trim();
                setContentMode(TextUtils.isEmpty(searchText));
                List<String> recentTags = presenter.getPageSymbols(originKey);
                int visible = TextUtils.isEmpty(searchText) && !CollectionCheckUtils.isEmpty(recentTags) ? View.VISIBLE : View.GONE;
                if (tagsContainerView != null) {
                    tagsContainerView.setVisibility(visible);
                }
                requestData(true);
            }
        });
        sortView.setVolTitle(ResourceStrings.getString("ob_common_24h_amount"));
        // Titles are fitted in a posted call, after the sort view has been laid out.
        sortView.post(() -> {
            restoreSortView();
        });
        sortView.setSortCallback(type -> {
            onSortChanged(type);
        });

        presenter.loadTabs();
        statusView.setStatusText(ResourceStrings.getString("ob_user_not_logged_in_account"));
        searchInput.setHint(ResourceStrings.getString("ob_common_search_coins"));
        statusView.setBtnText(ResourceStrings.getString("ob_user_login_immediately"));
        statusView.setBtnClickListener(view -> {
            onLoginClicked(view);
        });

        recentlyViewedTitle.setText(ResourceStrings.getString("ob_recently_viewed"));
        clearRecentButton.setOnClickListener(new ClickDebounceListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Clears the recent symbols stored for originKey, then refreshRecentTags hides the
                // container because the list is now empty.
                presenter.clearPageSymbols(originKey);
                refreshRecentTags();
            }
        });
        bindPlateControls();
    }
    private MarketPlateTabAndBasisLayoutBinding getPlateBinding() {
        return plateTabAndBasisView.getBinding();
    }
    private FontTabLayout getTabLayout() {
        return getPlateBinding().tabLayout;
    }
    private View inflateTabView() {
        return View.inflate(getContext(), R.layout.item_market_main_tab2, null);
    }

    /**
     * Re-enables pull-to-refresh when the long-press popup closes; onItemLongClick turns it off
     * while the popup is open.
     */
    private void stopRefreshing() {
        refreshLayout.setEnableRefresh(true);
    }
    /**
     * Posted from setItemCollected. It does nothing after onDestroyView, and it resets
     * clickedPosition so later refresh events do not target this row.
     */
    private void refreshItem(int position) {
        if (recyclerView == null) {
            return;
        }
        adapter.notifyItemChanged(position);
        clickedPosition = -1;
    }
    /**
     * Records the symbol as recently viewed for originKey, sends the result through the parent
     * dialog's fragment manager and dismisses that dialog. No result is sent when the parent is
     * not a DialogFragment.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MarketItemEntity item = this.adapter.getItem(position);
        if (item == null) {
            return;
        }
        presenter.addPageSymbol(item, originKey);
        Bundle result = new Bundle();
        result.putString(RESULT_KEY_SYMBOL, item.getSymbol());
        if (!hasSearchText()) {
            result.putString(RESULT_KEY_NAVIGATION_TAB, currentNavigationTab());
        }
        if (getParentFragment() instanceof DialogFragment) {
            DialogFragment parent = (DialogFragment) getParentFragment();
            parent.getParentFragmentManager().setFragmentResult(RESULT_KEY_SWITCH_CONTRACT_SYMBOL, result);
            parent.dismiss();
        }
    }
    /**
     * Posts EventBus requests for collected symbols and for contract or coin market data. The
     * indicator closes after REFRESH_DELAY_MILLIS, or sooner when event_update_all_symbol arrives.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        EventBus.getDefault().post("getCollectedSymbols", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COLLECTED_SYMBOLS");
        if (isContractPage()) {
            EventBus.getDefault().post("getContractMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET");
        } else {
            EventBus.getDefault().post("getMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET");
        }
        refreshLayout.finishRefresh(REFRESH_DELAY_MILLIS);
    }
    /**
     * Returns true in every case so the long press is consumed. While the popup is open,
     * pull-to-refresh is disabled and the parent stops intercepting touches.
     */
    private boolean onItemLongClick(BaseQuickAdapter adapter1, View view, int index) {
        MarketItemEntity marketItem = adapter.getItem(index);
        if (marketItem == null) {
            return true;
        }
        showItemMenu(view, marketItem, index);
        refreshLayout.setEnableRefresh(false);
        view.getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }
    private void restoreSortView() {
        if (sortView != null) {
            sortView.autoFitTitles();
        }
    }
    /**
     * Stores the sort choice; the reload re-sorts through showItems and sortItems.
     */
    private void onSortChanged(int type) {
        AppLog.tag(tag).debug("sort type =" + type);
        sortType = type;
        requestData(true);
    }
    private void onLoginClicked(View view) {
        LoginHelper.newInstance().openLogin(getActivity());
    }
    /**
     * The favorite state is read once and captured, so the popup's toggle acts on the state at
     * open time. Move-to-top is offered only on the favorites page for rows after the first. Price
     * alerts need a user token and a page other than the price-tip page.
     */
    private void showItemMenu(View anchorView, @NonNull MarketItemEntity item, int index) {
        boolean isContract = isContractPage();
        String symbol = item.getSymbol();
        boolean isCollected;
        if (isContract) {
            isCollected = favoriteViewModel.isSwapFavorite(symbol);
        } else {
            isCollected = favoriteViewModel.isSpotFavorite(symbol);
        }
        FavoriteGroup selectedGroup = findSelectedGroup();
        RefreshListener collectAction = () -> {
            onFavoriteToggled(index, isCollected, item, selectedGroup, symbol);
        };
        RefreshListener topAction = null;
        boolean showTop;
        // 是否显示置顶
        if (isCollectedPage()) {
            topAction = () -> addToFavorite(selectedGroup, item);
            // Row 0 is already at the top, so move-to-top is hidden there.
            showTop = index != 0 ? true : false;
        } else {
            showTop = false;
        }

        // 设置价格提醒
        RefreshListener priceTipAction = null;
        if (!PAGE_PRICE_TIP.equals(originKey) && AppSession.hasUserToken()) {
            priceTipAction = () -> showPriceTip(symbol);
        }

        String collectText;
        if (isCollected) {
            collectText = ResourceStrings.getString("ob_common_cancel_optional");
        } else {
            collectText = ResourceStrings.getString("ob_add_optional");
        }
        // The last callback runs when the popup closes and restores pull-to-refresh.
        DialogUtils.showAnchoredPopup(hostActivity, anchorView, collectText, showTop, collectAction, topAction, priceTipAction, () -> {
            stopRefreshing();
        });
    }
    /**
     * Sets clickedPosition so the refresh event after the change updates this row. Removals go
     * through showDeleteDialog, and additions go straight to the selected group.
     */
    private void onFavoriteToggled(int index, boolean isCollected, MarketItemEntity item, FavoriteGroup group, String symbol) {
        clickedPosition = index;
        if (isCollected) {
            boolean futures = isContractPage();
            showDeleteDialog(futures, item);
        } else {
            favoriteViewModel.addFavorite(group, symbol);
        }
    }
    /**
     * Moves the symbol to the top of the selected group, using that group's business type.
     */
    private void addToFavorite(FavoriteGroup selectedGroup, MarketItemEntity marketItem) {
        favoriteViewModel.moveTop(selectedGroup.getBusinessType(), selectedGroup, marketItem.getSymbol());
    }
    private void showPriceTip(String symbol) {
        AppSession.checkNotificationThenOpen(getActivity(), getChildFragmentManager(), symbol, isContractPage() ? "SWAP" : "SPOT");
    }
    /**
     * Returns the group whose id equals the saved sub-tab. It falls back to allFavoriteGroup, for
     * example when the saved value is "All", empty, or a plate tag from a non-favorites page.
     */
    private FavoriteGroup findSelectedGroup() {
        String selectedGroup = StringCache.getSharedPairValue(originKey, selectedTabId);
        for (FavoriteGroup group : favoriteGroups) {
            if (group.getId().equals(selectedGroup)) {
                return group;
            }
        }
        return allFavoriteGroup;
    }
    /**
     * Outside the favorites page the symbol is removed from the all group at once. On the
     * favorites page a confirmation dialog carries the item and a clear code, and onSwitchResult
     * removes it after confirmation.
     */
    private void showDeleteDialog(boolean isContract, MarketItemEntity item) {
        if (!isCollectedPage()) {
            favoriteViewModel.removeFavorite(allFavoriteGroup, allFavoriteGroup.getBusinessType(), item.getSymbol());
            return;
        }
        int clear;
        if (isContract) {
            clear = CLEAR_ALL_FUTURES;
        } else {
            clear = CLEAR_ALL;
        }
        Bundle args = new MessageDialogBuilder().setTitle(ResourceStrings.getString("ob_collect_group_note")).setMessage(ResourceStrings.formatString("ob_collect_all_group_delete_tip", item.getDisplayAliasName())).setNegative(ResourceStrings.getString("ob_common_cancel")).setPositiveWithCode(ResourceStrings.getString("ob_common_delete"), clear).getArgs();
        args.putInt("arg_positive_text_color_id", com.ixlatix.client.R.attr.error);
        args.putSerializable("arg_object", item);
        SimpleCenterDialog.showBundle(getChildFragmentManager(), args);
    }
    /**
     * Selects the main tab whose id is selectedTabId. With no match or no id, it adopts the first
     * entry's id and selects tab 0, so tabEntities must be non-empty.
     */
    private void selectFirstTab() {
        if (!TextUtils.isEmpty(selectedTabId)) {
            for (int i = 0; i < tabEntities.size(); i++) {
                if (tabEntities.get(i).getId().equals(selectedTabId)) {
                    selectMainTab(i);
                    return;
                }
            }
            selectedTabId = tabEntities.get(0).getId();
            selectMainTab(0);
            return;
        }
        selectedTabId = tabEntities.get(0).getId();
        selectMainTab(0);
    }
    /**
     * The first call sets the flow layout to two lines and not checkable, then creates the
     * adapter; later calls only swap the data.
     */
    public void setRecentTags(List<String> tagList) {
        recentTagList = tagList;
        if (tagAdapter == null) {
            tagFlowLayout.setMaxLine(2);
            tagFlowLayout.setCheckable(false);
            tagFlowLayout.setOnTagClickListener((parent, view, position) -> {
                onRecentTagSelected(recentTagList, parent, view, position);
            });
            tagAdapter = new TagAdapter<String>(tagList) {
                @Override
                protected View createView(ViewGroup parent, int position, String item) {
                    View tagView = LayoutInflater.from(SymbolSwitchFragment.this.getContext()).inflate(R.layout.item_market_plate_tab3, parent, false);
                    ((TextView) tagView).setText(item);
                    return tagView;
                }
            };
            tagFlowLayout.setAdapter(tagAdapter);
            return;
        }
        tagAdapter.setData(tagList);
    }
    /**
     * Putting the tag into the search box triggers the text watcher, which runs the search; the
     * cursor is placed at the end of the text.
     */
    private void onRecentTagSelected(List<String> tagList, ViewGroup parent, View view, int position) {
        searchInput.setText(tagList.get(position));
        searchInput.getEditText().setSelection(tagList.get(position).length());
    }
    /**
     * Only closes the pull-to-refresh indicator; the list is not reloaded here.
     */
    @Subscriber(tag = "event_update_all_symbol")
    public void updateAllSymbols(String info) {
        AppLog.tag(tag).debug("updateAllSymbols: " + info);
        if(refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }
    /**
     * Non-contract pages reload with isRefresh false, so showItems diffs when the size is
     * unchanged. The visibility hint is only logged.
     */
    @Subscriber(tag = "event_update_symbol")
    public void updateSymbols(String info) {
        boolean visibleHint = getUserVisibleHint();
        AppLog.tag(tag).debug("updateSymbols: visibleHint" + visibleHint );
        if (!isContractPage()) {
            requestData(false);
        }
    }
    /**
     * Contract ticker pushes reload only pages whose marketType is CONTRACT; reverse-contract
     * pages do not react.
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers")
    private void receiveEventBusTicker(String info) {
        if (AppConfig.CurrencyTradeType.CONTRACT.getType().equals(marketType)) {
            requestData(false);
        }
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_symbol_switch_layout, container, false);
    }


    /**
     * Rebuilds the main tab row and picks the starting tab. Contract pages take the navigation tab
     * argument, defaulting to "normal_contract" for "" or "ob_contract", and reset that tab's
     * saved sub-tab to "". Other pages restore the cached main tab when it is among the new tabs,
     * else "ob_crypto_coin".
     */
    @Override
    public void showTabs(List<MarketTabEntity> data) {
        this.tabEntities = data;
        tabLayout.removeAllTabs();
        String cachedTabId = StringCache.getSharedValue(originKey);
        boolean c = false;
        for (MarketTabEntity itemBean : data) {
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(itemBean.getName());
            tab.setTag(itemBean.getId());
            tabLayout.addTab(tab, false);
            // c records whether the cached main tab id exists among the delivered tabs.
            if (itemBean.getId().equals(cachedTabId) && !c) {
                c = true;
            }
        }
        if (isContractPage()) {
            String navTabId = navigationTabArg();
            if (TextUtils.isEmpty(navTabId) || "ob_contract".equals(navTabId)) {
                selectedTabId = "normal_contract";
                StringCache.putSharedPairValue(originKey, "normal_contract", "");
            } else {
                selectedTabId = navTabId;
                StringCache.putSharedPairValue(originKey, navTabId, "");
            }
        } else {
            // 从sp取出页面key取出tab
            if (c) {
                selectedTabId = cachedTabId;
            } else {
                // 若本页无缓存
                selectedTabId = "ob_crypto_coin";
            }
        }
        // An empty tab list selects nothing and requests no data.
        if (!CollectionCheckUtils.isEmpty(data)) {
            selectFirstTab();
            requestData(false);
        }
        setContentMode(TextUtils.isEmpty(searchText));
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void initData(Bundle data) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Shared entry point for presenter and favorites results. The search-empty view shows for an
     * empty list, except on a logged-out favorites page. Items are sorted, then either replaced on
     * refresh or a size change, or diffed in place when the size is the same.
     */
    @Override
    public void showItems(List<MarketItemEntity> list, boolean isRefresh) {

        boolean notLoginListItem = !AppSession.hasUserToken() && isCollectedPage();
        searchEmptyView.setVisibility(!notLoginListItem && ListUtils.isEmpty(list) ? View.VISIBLE : View.GONE);
        sortItems(list);
        if (!ListUtils.isEmpty(list)) {
            for (MarketItemEntity item : list) {
                // 如果是自选页面则不显示，不是则显示
                item.needShowCollected = !isCollectedPage();
            }
        }


        // For example, 20 items arriving with 20 shown and isRefresh false are diffed, while 21
        // items replace the list.
        boolean sameSize = list.size() == adapter.getItemCount();

        if (isRefresh) {
            // Stops any fling before a refresh replaces the data.
            recyclerView.stopScroll();
        }

        if (isRefresh || !sameSize) {
            adapter.replaceItems(list);
        } else {
            adapter.updateWithDiffLifecycle(this, new MarketItemDiffCallback(list), true);
        }
        // ========================= 刷新状态 ================================
        if (!initialDataLoaded) {
            applyInitialSelection();
            initialDataLoaded = true;
        }

        // A logged-out favorites page with no items swaps the list for the login status view.
        if (isCollectedPage() && !AppSession.hasUserToken() && list.size() == 0) {
            statusView.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
        } else {
            statusView.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Sorts by the user's sortType first and then applies market sort order, before the list is
     * displayed.
     */
    private void sortItems(List<MarketItemEntity> items) {

        if (ListUtils.isEmpty(items)) {
            return;
        }
        MarketUtils.sortMarketItems(items, sortType);
        MarketUtils.sortByMarketSort(items);

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        startActivity(intent);
    }
    @Override
    public Dialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the injection component from the app component and a module holding this view,
        // which supplies the presenter.
        SymbolSwitchComponent.builder().activityModule(appComponent).viewModule(new SymbolSwitchModule(this)).build().injectMembers(this);
    }

    /**
     * Reads the arguments and creates the view model scoped to this fragment. allFavoriteGroup
     * depends on marketType, so it is built after the arguments are read.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化
        marketType = getArguments().getString(ARG_MARKET_TYPE);
        tradePair = getArguments().getString(ARG_TRADE_PAIR);
        entryFrom = getArguments().getInt(ARG_ENTRY_FROM, -1);
        originKey = getArguments().getString(ARG_ORIGIN_KEY);
        recentTagsShown = false;


        favoriteViewModel = new ViewModelProvider(this).get(FavoriteListViewModel.class);
        allFavoriteGroup = FavoriteGroup.newAllGroup(UserConfigManager.getCurrentUserId(), currentMarketType());
    }

    /**
     * Records the recent-tag state and releases the sort view's subscription if the view still
     * exists.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        saveRecentTagState();
        if (sortView != null) {
            sortView.disposeSubscription();
        }
    }

    /**
     * Dismisses the loading dialog and drops the view and adapter references; posted calls and
     * observers check these for null. The session cache, which holds the saved basis choices, is
     * cleared last.
     */
    @Override
    public void onDestroyView() {

        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        // 取消订阅
        if (sortView != null) {
            sortView.disposeSubscription();
        }
        // 可释放的字段赋 null
        searchInput = null;
        statusView = null;
        refreshLayout = null;
        recyclerView = null;
        sortView = null;
        emptyContainer = null;
        tabLayout = null;
        plateTabAndBasisView = null;
        searchEmptyView = null;
        recentlyViewedTitle = null;
        tagFlowLayout = null;
        clearRecentButton = null;
        tagsContainerView = null;
        adapter = null;
        tagAdapter = null;

        super.onDestroyView();
        StringCache.clearSessionCache();
    }
    @Override
    protected boolean isRefreshPending() {
        return false;
    }

    @Override
    public void onEventReceived(Object event) {
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialog = new LoadingProgressDialog(hostActivity);
        observeViewModel();
        registerResultListener();
        initView(savedInstanceState);
    }
}
