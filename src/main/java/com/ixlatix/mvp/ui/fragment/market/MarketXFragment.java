/*
 * Runs the market screen: a TabLayout tied by TabLayoutMediator to a ViewPager2 whose pages come
 * from TabPagerAdapter over a list of TabItem entries. The list holds favorites at position 0,
 * coin at 1, then one tab per plate category. Tab clicks, page changes, host fragment results and
 * event-bus subscribers all end in notifyTabFragment. It finds a created child page by its
 * "f"+position tag and hands it a string event. The shared tabPosition tracks the current page,
 * and plateTabKeys maps adapter positions to plate keys. The fragment also drives the hot-search
 * marquee, the bottom quotes bar, a notice banner and a logo-settings popup.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.common.util.ContractDataCache;

import app.market.FuturesHotSearchPresenter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.Splitter;
import com.ixlatix.app.analytics.AnalyticsBusinessEventParams;
import com.ixlatix.app.market.HotSearchItem;
import com.ixlatix.app.market.LogoSettingsBottomDialog;
import com.ixlatix.app.market.MarketFavoriteContainerFragment;
import com.ixlatix.app.market.MarketViewModel;
import com.ixlatix.app.market.slot.QuotesSlotHostBinder;
import com.ixlatix.app.market.slot.QuotesSlotViewModel;
import com.ixlatix.app.marketplatecategory.PlateCategoryRepo;
import com.ixlatix.app.marketplatecategory.PlateCategoryHelper;
import com.ixlatix.app.search.SymbolSearchActivity;
import com.ixlatix.app.utils.ViewCacheStore;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.webview.WebActivity;
import com.ixlatix.client.R;
import com.ixlatix.client.databinding.FragmentMarketxBinding;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.fragment.BaseMvpBindingFragmentV2;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.uicomponents.widget.NoticeStatusMarqueeView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.popup.AutoSizePopup;

import tabs.TabItem;

import tabs.TabSelectedListener;

import org.simple.eventbus.Subscriber;

import contract.MarketXView;

import di.market.MarketXModule;

import app.analytics.AnalyticsFacade;

import app.market.di.MarketXComponent;

import app.di3.DialogModule;

import app.di5.AppComponent;

import app.log.AppLog;

import app.marquee.MarqueeTextProvider;

public class MarketXFragment extends BaseMvpBindingFragmentV2<FuturesHotSearchPresenter, FragmentMarketxBinding>
        implements MarketXView {

    /**
     * Static, so shared by every instance of this fragment. Keys are adapter positions (2 and up)
     * and values are plate keys; buildTabItems clears and refills it on each tab build.
     */
    private static final SparseArray<String> plateTabKeys = new SparseArray<>();

    /**
     * Last selected page; both the tab listener and the page callback write it, and the event
     * subscribers read it to decide which child page gets an event.
     */
    private int tabPosition = 0;
    private ViewPager2 viewPager;
    private FontTabLayout tabLayout;
    private MarketViewModel marketViewModel;
    private QuotesSlotViewModel quotesSlotViewModel;
    @Nullable
    private AutoSizePopup logoPopup;
    /**
     * tabArgApplied becomes true once the host has passed a tab key or the default tab has been
     * chosen, so the favorites-driven default never overrides an explicit choice;
     * defaultTabPending makes that default a one-time step.
     */
    private boolean tabArgApplied = false;
    private boolean defaultTabPending = true;
    /**
     * True when the last tab build left out plate tabs; updateAllSymbols checks it to know whether
     * to rebuild the tabs.
     */
    private boolean plateTabsHidden = true;
    private TabPagerAdapter tabAdapter = null;
    @Nullable
    private TabLayoutMediator tabMediator;
    com.ixlatix.uicomponents.dialog.LoadingProgressDialog dialog;

    @Override
    public void injectComponent(AppComponent appComponent) {
        // Builds the injection component with a dialog module on the host activity and a module
        // that receives this fragment as its view, then injects the presenter.
        MarketXComponent.builder()
                .appComponent(appComponent)
                .activityModule(new DialogModule(getActivity()))
                .module(new MarketXModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The listener is registered on the parent manager under "tab_arg_market_x_fragment" and
        // tied to this fragment's lifecycle, so results arrive only while it is at least started.
        getParentFragmentManager().setFragmentResultListener(
                "tab_arg_market_x_fragment", this,
                (key, bundle) -> onTabArgReceived(key, bundle));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MarketViewModel is scoped to the activity, so its data is shared with other fragments of
        // that activity, while QuotesSlotViewModel belongs to this fragment alone.
        marketViewModel = new ViewModelProvider(requireActivity())
                .get(MarketViewModel.class);
        quotesSlotViewModel = new ViewModelProvider(this).get(QuotesSlotViewModel.class);
        tabLayout = view.findViewById(R.id.main_tabLayout);
        // Tells the Sensors analytics SDK to ignore the tab layout; tab clicks are not
        // auto-tracked there.
        SensorsDataAPI.sharedInstance().ignoreView(tabLayout);
        viewPager = view.findViewById(R.id.main_viewPager);

        // 构建 Tab 数据并适配 ViewPager2
        tabAdapter = new TabPagerAdapter(this, buildTabItems());
        viewPager.setAdapter(tabAdapter);

        // TabLayoutMediator 绑定 Tab 与页面
        tabMediator = new TabLayoutMediator(tabLayout, viewPager, true, true,
                (tab, position) -> configureTab(tab, position));
        tabMediator.attach();

        // Tab 选中监听
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Only when the pager is idle and the jump spans more than one page is the page
                // switched directly without animation; for example going from tab 0 to tab 3 gives
                // |3-0| = 3 > 1.
                if (viewPager.getScrollState() == ViewPager2.SCROLL_STATE_IDLE &&
                        Math.abs(position - tabPosition) > 1) {
                    viewPager.setCurrentItem(position, false);
                }
                // Updated here as well as in onPageSelected so getCurrentTabName reflects the
                // click before the page callback fires.
                tabPosition = position;
            }
        });

        // 页面切换监听，通知当前 tab 并在可见时上报 bottom_expose
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                tabPosition = position;
                notifyCurrentTab();
                // Exposure is reported only while resumed, so page selections made during setup or
                // while paused are not counted.
                if (isResumed()) {
                    quotesSlotViewModel.trackBottomExpose(MarketXFragment.this.getCurrentTabName());
                }
            }
        });

        // 绑定底部行情条，label 取当前 tab 名称
        QuotesSlotHostBinder.bindSlotBar(this, getBinding().marketBottomBarV2, this::getCurrentTabName);

        AppLog.withTag("MarketXFragment").info("onViewCreate...");

        // Called once directly to set up the banner; the same method also runs on each
        // "tag_update_floating_msg" event.
        initFloatingMsg("");

        getBinding().marketDividerShadow.setOnClickListener(v -> openSymbolSearch(v));
        getBinding().searchHintSwitcher.setOnMarqueeItemChange(item -> onHotSearchClick(item));
        marketViewModel.getHotSearchItems().observe(getViewLifecycleOwner(), this::showMarqueeItems);
        // The first non-null favorites list decides the default page through selectDefaultTab.
        marketViewModel.getFavoriteSymbolsLiveData("ALL").observe(getViewLifecycleOwner(), this::onSymbolListChanged);

        getBinding().imageButton.setOnClickListener(v -> onMoreClick(v));
    }

    /**
     * Returns an empty string when the view is gone, the position has no tab, or the tab has no
     * text.
     */
    private String getCurrentTabName() {
        if (tabLayout == null) return "";
        TabLayout.Tab tab = tabLayout.getTabAt(tabPosition);
        CharSequence text = tab == null ? null : tab.getText();
        return TextUtils.isEmpty(text) ? "" : text.toString();
    }

    /**
     * Selects the tab, marks the argument as applied so the one-time default cannot override it,
     * and pushes the same raw key into the search keyword flow.
     */
    private void onTabArgReceived(String key, Bundle bundle) {
        String tabKey = bundle.getString("arg_tab_key");
        selectTabByKey(tabKey);
        tabArgApplied = true;
        marketViewModel.getSearchKeywordFlow().setValue(tabKey);
    }

    private void onMoreClick(View view) {
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "行情页更多按钮点击";
        AnalyticsFacade.track("App_Markets_More_Click", params);
        showLogoMenu(view);
    }

    /**
     * The popup has a single item, so the position is not inspected; any click closes the popup
     * and opens the logo settings sheet in the child fragment manager.
     */
    private void onLogoMenuItemSelected(int position) {
        AnalyticsBusinessEventParams params = new AnalyticsBusinessEventParams();
        params.eventName = "行情页下拉列表点击";
        params.buttonName = "Logo 设置";
        AnalyticsFacade.track("App_Markets_PopMenu_Click", params);
        logoPopup.dismiss();
        LogoSettingsBottomDialog.show(getChildFragmentManager());
    }

    /**
     * A null or empty list leaves the placeholder text in place; otherwise the placeholder is
     * hidden and the switcher gets the items along with whether the fragment is resumed.
     */
    private void showMarqueeItems(List<HotSearchItem> items) {
        if (ListUtils.isEmpty(items)) return;
        getBinding().textView.setVisibility(View.GONE);
        getBinding().searchHintSwitcher.setItems(items, isResumed());
    }

    private void onHotSearchClick(MarqueeTextProvider item) {
        // The cast holds because the switcher is only fed HotSearchItem lists from
        // showMarqueeItems.
        marketViewModel.recordHotSearch((HotSearchItem) item);
    }

    @Override
    protected boolean isRefreshPending() {
        return false;
    }

    /**
     * 根据宿主传入的 key 选择对应 tab，支持 `TAB_EXTRA` 结构。
     *
     * @param tabKey 子模块标识
     */
    public void selectTabByKey(String tabKey) {
        if (TextUtils.isEmpty(tabKey)) {
            return;
        }
        // Splits on underscores with trimming; for example "contract_x" gives tabName "contract"
        // and extra "x", and parts after the second are ignored.
        List<String> keys = Splitter.on("_").trimResults().splitToList(tabKey);
        String tabName = "";
        String extra = "";
        if (!CollectionCheckUtils.isEmpty(keys)) {
            tabName = keys.get(0);
            if (keys.size() > 1) {
                extra = keys.get(1);
            }
        }
        selectTabByName(tabName, extra);
    }

    /**
     * 根据 tab 名称选择分类。
     *
     * @param tabName   tab 标识
     */
    public void selectTabByName(String tabName, String extra) {
        // Upper-casing makes the match case-insensitive; unknown names do nothing. COIN and
        // CONTRACT both land on tab 1 and then send that page an "update_tab_index:" event so it
        // can switch its inner section.
        String tabUpper = tabName.toUpperCase();
        switch (tabUpper) {
            case "FAVORITE":
            case "OPTIONAL":
                TabLayout.Tab tab = tabLayout.getTabAt(0);
                tab.select();
                break;
            case "COIN": // 币币
                tabLayout.getTabAt(1).select();
                notifyTabFragment(1, "update_tab_index:COIN");
                break;
            case "CONTRACT": // 合约
                tabLayout.getTabAt(1).select();
                notifyTabFragment(1, "update_tab_index:CONTRACT");
                break;
        }
    }

    @Override
    protected FragmentMarketxBinding createBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // Reuses a binding cached under the class name when one exists; otherwise it inflates
        // through the base class.
        FragmentMarketxBinding binding = (FragmentMarketxBinding) ViewCacheStore
                .takeBinding(FragmentMarketxBinding.class.getName());
        return binding != null ? binding : super.createBinding(inflater, container);
    }

    private void configureTab(TabLayout.Tab tab, int position) {
        // The item's tag is set only when the zero-maker-fee flag is on and the item has fee text;
        // otherwise it is cleared explicitly, because the mediator calls this again on every
        // rebuild.
        if (position < 0) return;
        TabItem item = tabAdapter.getTabItem(position);
        tab.setText(item.getTitle());
        if (AppConfigs.getCommonConfig().isEnableZeroMakerFee && item.getFeeText() != null) {
            tab.setTag(item);
        } else {
            tab.setTag(null);
        }
    }

    /**
     * Order matters: position 0 is favorites (type 0), position 1 is coin (type 1), and plates
     * follow from position 2 (type 2). TabPagerAdapter.createFragment relies on these types.
     */
    private List<TabItem> buildTabItems() {
        List<TabItem> tabList = new ArrayList<>();
        tabList.add(new TabItem(ResourceStrings.getString("ob_common_optional"), 0, TabItem.TAG_DEFAULT, null));
        tabList.add(new TabItem(ResourceStrings.getString("ob_crypto_coin"), 1, "fee",
                ResourceStrings.getString("ob_contract_zero_maker_fee")));
        MarketListManager.getInstance();
        boolean isAllReady = MarketListManager.getInstance().isSpotSymbolsLoaded();
        boolean isContractEmpty = CollectionCheckUtils.isEmpty(ContractDataCache.getSortedDepthKeys(false));
        // Plates appear only when spot symbols are loaded, contract depth keys exist and plate
        // categories are loaded.
        boolean shouldShowPlates = isAllReady && !isContractEmpty && PlateCategoryRepo.isReady();

        // 记录板块是否隐藏，后续全量更新时据此重新拉取板块
        plateTabsHidden = !shouldShowPlates;
        // Cleared before filling so stale positions from an earlier build cannot survive a
        // rebuild.
        plateTabKeys.clear();
        if (shouldShowPlates) {
            List<String> plateKeys = PlateCategoryRepo.getEntryKeys();
            if (!CollectionCheckUtils.isEmpty(plateKeys)) {
                for (String plateKey : plateKeys) {
                    boolean isHidden = PlateCategoryHelper.INSTANCE.isCategoryBasisEmpty(plateKey, "");
                    boolean isDisabledPlate = PlateCategoryHelper.INSTANCE.isCategoryEmpty(plateKey);
                    // A plate is skipped only when both checks report empty; if either has data
                    // the tab is kept.
                    if (isHidden && isDisabledPlate) {
                        continue;
                    }
                    // The key is taken as tabList.size() before adding, so it equals the new tab's
                    // adapter position; for plates [A, B, C] with B skipped, A maps to 2 and C to
                    // 3.
                    plateTabKeys.put(tabList.size(), plateKey);
                    tabList.add(new TabItem(ResourceStrings.getString(plateKey), 2, TabItem.TAG_DEFAULT, null, plateKey));
                }
            }
        }
        return tabList;
    }

    /// 首次选中默认页签
    private void selectDefaultTab(int size) {
        // Runs at most once and only when no host tab argument arrived first. A non-empty
        // favorites list opens page 0; an empty one opens the coin page at 1.
        if (defaultTabPending && !tabArgApplied) {
            if (size > 0) {
                viewPager.setCurrentItem(0, false);
            } else {
                viewPager.setCurrentItem(1, false);
            }
            defaultTabPending = false;
            tabArgApplied = true;
        }
    }

    private void onSymbolListChanged(List<?> list) {
        // A null list is ignored without using up the one-time default, so a later real list can
        // still choose the tab.
        if (list == null) return;
        selectDefaultTab(list.size());
    }

    @Override
    public void onDestroyView() {
        // The popup is closed before the base teardown. Afterward the mediator is detached and the
        // view fields are nulled, so later callbacks hit the null guards in notifyCurrentTab,
        // getCurrentTabName and refreshPlateTabs.
        if (logoPopup != null) {
            logoPopup.dismiss();
            logoPopup = null;
        }
        super.onDestroyView();
        if (tabMediator != null) {
            tabMediator.detach();
            tabMediator = null;
        }
        viewPager = null;
        tabLayout = null;
        tabAdapter = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the true case acts in updateTabVisibility, so pausing just stops the marquee;
        // onResume re-notifies the current page and restarts it.
        updateTabVisibility(false);
        getBinding().searchHintSwitcher.stopMarquee();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 刷新底部行情条
        quotesSlotViewModel.refresh();
        updateTabVisibility(true);
        getBinding().searchHintSwitcher.startMarquee(true);
        marketViewModel.syncHotSearch();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads favorites each time the fragment starts, so returning to the screen refreshes
        // them.
        refreshData();
    }

    protected void updateTabVisibility(boolean isVisible) {
        if (isVisible) {
            notifyCurrentTab();
        }
    }

    @Override
    public void onEventReceived(Object event) {
    }

    @Override
    public void closeHost() {
        this.hostActivity.finish();
    }

    public boolean isCurrentTabReady() {
        // Reads the base-class visibility flag; updateSymbols uses it to decide whether the
        // current page should get updates.
        return isPageVisible;
    }

    @Override
    public void launchIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void refreshData() {
        marketViewModel.refreshFavorites();
    }

    @Override
    public Dialog getLoadingDialog() {
        return dialog;
    }

    private void notifyCurrentTab() {
        // Skips the call after the view is destroyed, since page callbacks and resume may still
        // call this.
        if (getView() == null) return;
        notifyTabFragment(tabPosition, "selected");
    }

    private void notifyTabFragment(int position, String event) {
        BaseFragment fragment = getTabFragment(position);
        if (fragment != null) {
            fragment.onEventReceived(event);
        }
    }

    /**
     * Returns null when the fragment is detached, the page has not been created yet, or the page
     * is not a BaseFragment; events for such pages are dropped. The "f"+position tag matches
     * FragmentStateAdapter's naming because item ids default to positions here.
     */
    private BaseFragment getTabFragment(int position) {
        if (getActivity() == null || !isAdded()) {
            return null;
        }
        String tag = "f" + position;
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag);
        if (fragment instanceof BaseFragment) {
            return (BaseFragment) fragment;
        }
        return null;
    }

    @Override
    public void initData(Bundle bundle) {
    }

    private void openSymbolSearch(View view) {
        startActivity(new Intent(getActivity(), SymbolSearchActivity.class));
    }

    public void refreshMarket(String reason) {
        refreshData();
    }

    private void showLogoMenu(View anchor) {
        // A second tap while the popup is showing just closes it. The dismiss callback
        // clearLogoPopup nulls the field, so the next tap builds a fresh popup.
        if (logoPopup != null && logoPopup.getPopupWindow().getPopupWindow().isShowing()) {
            logoPopup.dismiss();
            return;
        }
        String title = ResourceStrings.getString("ob_market_logo_settings_title");
        List<AutoSizePopup.AutoSizeItem> menuItems = Collections.singletonList(new AutoSizePopup.AutoSizeItem(title, 0));
        logoPopup = new AutoSizePopup(anchor, menuItems, this::clearLogoPopup);
        logoPopup.setGravity(Gravity.END);
        logoPopup.setOnItemClickListener(this::onLogoMenuItemSelected);
        int minWidth = getResources().getDimensionPixelSize(R.dimen.popup_min_width_150dp);
        RecyclerView listView = logoPopup.getPopupWindow()
                .getPopupWindow()
                .getContentView()
                .findViewById(R.id.list_auto_size_popup);
        if (listView != null) {
            listView.setMinimumWidth(minWidth);
        }
        // An index of -1 leaves no menu item marked as selected.
        logoPopup.setSelectedIndex(-1);
        logoPopup.show();
    }

    private void clearLogoPopup() {
        logoPopup = null;
    }

    private void refreshPlateTabs() {
        if (viewPager == null || tabLayout == null) return;
        // Replacing the list and notifying the adapter makes the auto-refreshing mediator rebuild
        // the tabs; buildTabItems also resets plateTabsHidden and plateTabKeys.
        tabAdapter.tabs = buildTabItems();
        tabAdapter.notifyDataSetChanged();
    }

    /**
     * Pages are created lazily by position; the TabItem type picks the fragment class, and plate
     * pages receive their plate key.
     */
    public static class TabPagerAdapter extends FragmentStateAdapter {
        private List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabList) {
            super(fragment);
            tabs = tabList;
        }

        public TabItem getTabItem(int position) {
            return tabs.get(position);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            TabItem tab = tabs.get(position);
            // 0: 自选, 1: 币种, 2: 板块
            int type = (Integer) tab.getType();
            switch (type) {
                case 0:
                    return new MarketFavoriteContainerFragment();
                case 1:
                    return new MarketCryptoFragment();
                case 2:
                    return MarketStockMarketFragment.newInstance(tab.getPlateKey());
                default:
                    Fragment leverFragment = MarketCoinLeverFragment.newInstance(false);
                    leverFragment.setArguments(new Bundle());
                    return leverFragment;
            }
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Sets the cache to the item count at attach time so offscreen page views are kept
            // rather than recycled; it is not updated when refreshPlateTabs changes the count.
            recyclerView.setItemViewCacheSize(getItemCount());
        }
    }

    @Subscriber(tag = "tag_update_floating_msg")
    private void initFloatingMsg(String msg) {
        if (!isAdded()) return;
        String infoMsg = AppSession.getLimitCountryFloatingMsg();
        NoticeStatusMarqueeView opsBanner = getBinding().marketNoticeMarqueeView;
        if (TextUtils.isEmpty(infoMsg)) {
            opsBanner.setVisibility(View.GONE);
        } else {
            opsBanner.setVisibility(View.VISIBLE);
            opsBanner.setInfo(infoMsg);
            View closeBtn = opsBanner.getActionView();

            // 如果没有配置跳转URL，隐藏关闭按钮
            String url = AppSession.getLimitCountryFloatingUrl();
            if (TextUtils.isEmpty(url)) {
                closeBtn.setVisibility(View.GONE);
            } else {
                closeBtn.setVisibility(View.VISIBLE);
                // The action button opens the configured URL in WebActivity with an empty title.
                closeBtn.setOnClickListener(view -> openWebPage(url, view));
            }
        }
    }

    private void openWebPage(String url, View view) {
        Context context = getContext();
        WebActivity.start(context, "", url);
    }

    @Subscriber(tag = "user_token_changed")
    private void onUserTokenChanged(String msg) {
        if (!isAdded()) {
            return;
        }
        if (quotesSlotViewModel != null) {
            quotesSlotViewModel.reset();
        }
    }

    /**
     * 接收合约 Ticker 通知并转发给当前 tab
     */
    @Subscriber(tag = "com.ixlatix.mvp.presenter.contract.ContractWebSocketPresenter_notify_contract_tickers")
    private void receiveEventBusTicker(String event) {
        // 自选和币种 tab 直接通知
        if (tabPosition == 0 ||
                tabPosition == 1) {
            notifyTabFragment(tabPosition, "update_symbols");
            return;
        }

        // 板块只在当前 Tab 接收通知
        if (tabPosition >= 2) {
            notifyTabFragment(tabPosition, "update_symbols");
        }
    }

    @Subscriber(tag = "event_update_all_symbol")
    public void updateAllSymbols(String event) {
        // Favorites hear about it only while current, but the coin page and every plate page are
        // always notified. The coin flag is always set, and the contract flag only when contract
        // symbols exist.
        if (tabPosition == 0) {
            notifyTabFragment(tabPosition, "update_all_symbols");
        }
        MarketListManager.getInstance().putTabFlag("key_coin_tab", true);

        if (!ContractDataCache.getSymbolMap().isEmpty()) {
            MarketListManager.getInstance().putTabFlag("key_contract_tab", true);
        }

        notifyTabFragment(1, "update_all_symbols");

        // 板块之前被隐藏且现在可以展示时刷新页签
        if (plateTabsHidden) {
            boolean isAllReady = MarketListManager.getInstance().isSpotSymbolsLoaded();
            boolean isContractEmpty = CollectionCheckUtils.isEmpty(ContractDataCache.getSortedDepthKeys(false));
            boolean shouldShowPlates = isAllReady && !isContractEmpty && PlateCategoryRepo.isReady();
            if (shouldShowPlates) {
                refreshPlateTabs();
            }
        }

        if (plateTabKeys.size() > 0) {
            // Plate tabs start at position 2 and are contiguous, so with 3 plates the loop
            // notifies positions 2, 3 and 4.
            for (int i = 0; i < plateTabKeys.size(); i++) {
                notifyTabFragment(i + 2, "update_all_symbols");
            }
        }
    }

    @Subscriber(tag = "event_update_symbol")
    public void updateSymbols(String event) {
        // 当前tab已加载完成的tab
        if (tabPosition != 1 && isCurrentTabReady()) {
            notifyTabFragment(tabPosition, "update_symbols");
        } else if (tabPosition >= 2 && !"ob_trade_zone_forex".equals(plateTabKeys.get(tabPosition))) {
            notifyTabFragment(tabPosition, "update_symbols");
        }
    }
}
