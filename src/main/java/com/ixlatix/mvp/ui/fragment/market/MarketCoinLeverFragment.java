/*
 * Drives a market screen: a top row of zone tabs bound to a ViewPager2 of MarketListFragment
 * pages, a second row of sub tabs, and a filter row that opens a bottom list dialog. The selected
 * sub tab, the filter choice and the sort index live in the MarketListManager singleton, which the
 * tab listeners write and the pages read. Events such as "selected", "update_all_symbols" and
 * "update_tab_index:<id>" enter through onEventReceived. That method updates the shared state and
 * then forwards the tag to the page currently shown. The dialog result listener is registered in
 * onCreate, and onViewCreated builds the adapter, loads the tabs, then attaches the mediator.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.Splitter;
import com.ixlatix.LoadingType;
import com.ixlatix.R;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.maintenance.PageIncludeFilter;
import com.ixlatix.app.market.MarketViewModel;
import com.ixlatix.app.utils.SpotPositionUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.ixlatix.utilslib.DecimalUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import tabs.TabItem;
import tabs.TabSelectedListener;

import org.simple.eventbus.EventBus;

import builder.BottomDialogBuilder;

import app.di5.AppComponent;

import views.BottomListDialogBinder;

/**
 * Zone and sub-tab market screen; every page is a MarketListFragment keyed by its tab id.
 */
public class MarketCoinLeverFragment extends BaseFragment {

    private FontTabLayout coinTabLayout;
    private FontTabLayout subTabLayout;
    private TextView filterText;
    private ImageView filterIcon;
    private SymbolSwitchSortView sortView;
    private ViewPager2 viewPager;

    private MarketPagerAdapter tabAdapter;

    private LinearLayout filterLayout;

    /**
     * Set by the sub-tab listener from getMarketsOfPlate and iterated by showFilterDialog to build
     * the dialog items.
     */
    private List<String> filterOptions;
    /**
     * -1 means no zone tab has been picked yet, and resolveTabIndex then treats it as page 0.
     */
    private int selectedTabIndex = -1;

    private static String filterDialogTag = "tag_dialog_filter";
    /**
     * False right after loadTabs, so the first sub-tab selection keeps the stored filter choice.
     * Once true, each later zone or sub-tab selection resets that choice.
     */
    private boolean clearFilterOnSelect = false;

    private int sortType = -1;
    /**
     * Becomes true after a zone tab is handled, so the next zone selection clears the stored sub
     * tab instead of restoring it.
     */
    private boolean subTabPending = false;

    private boolean viewReady = true;
    private boolean viewCreated = true;

    private MarketViewModel marketViewModel;

    /**
     * The flag is stored only in the arguments bundle under "arg_crypto_mode".
     */
    public static MarketCoinLeverFragment newInstance(boolean isCryptoMode) {
        MarketCoinLeverFragment fragment = new MarketCoinLeverFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_crypto_mode", isCryptoMode);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected boolean isRefreshPending() {
        return false;
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_market_odx, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    private static final String KEY_COIN_TAB = "key_coin_tab";
    /**
     * Resets both flags so the next selections restore stored state rather than clearing it. A
     * null list leaves the adapter untouched but still counts as empty. With no tabs, the
     * delayed-request flag plus unloaded spot symbols selects the empty state, and anything else
     * shows the loading layout.
     */
    private void loadTabs() {
        subTabPending = false;
        clearFilterOnSelect = false;

        List<MarketTabEntity> tabs = MarketListManager.getInstance().getTabsFor(hostActivity, false);
        if (tabs != null) {
            tabAdapter.setTabs(tabs);
        }
        boolean isEmpty = CollectionCheckUtils.isEmpty(tabs);
        if (isEmpty) {
            boolean isDelayRequestData = MarketListManager.getInstance().getTabFlag(KEY_COIN_TAB);
            if (isDelayRequestData && !MarketListManager.getInstance().isSpotSymbolsLoaded()) {
                showEmptyState();
            } else {
                setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
            }
        } else {
            hideLoadingState();
        }
    }

    @Override
    public MaintenanceFilter getPageFilter() {
        return new PageIncludeFilter("spot");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Receives the dialog result under the same string that showFilterDialog passes to
        // showWithArguments. Code -2 only restores the arrow icon and leaves the selection
        // unchanged. A chosen item becomes the stored filter and raises "selected", which saves
        // the sub tab and refreshes the current page.
        getChildFragmentManager().setFragmentResultListener(filterDialogTag, this, (requestKey, bundle) -> {
            int code = bundle.getInt("result_action_code");
            if (code == -2) {
                filterIcon.setImageResource(R.drawable.icon_market_triangle_down);
                return;
            }
            SimpleBottomListDialogV2.Item item = bundle.getParcelable("result_item");
            if (item != null) {
                MarketListManager.getInstance().setSpotSelectedSub(item.getTitle());
                filterText.setText(ResourceStrings.getString(item.getTitle()));
                onEventReceived("selected");
            }
            filterIcon.setImageResource(R.drawable.icon_market_triangle_down);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Scroll state 0 is idle. Any other state snaps the pager to its current item without
        // animation and realigns the tab indicator, so the screen does not resume mid-swipe.
        int scrollState = this.viewPager.getScrollState();
        if (scrollState != 0) {
            int position = this.viewPager.getCurrentItem();
            this.viewPager.setCurrentItem(position, false);
            this.coinTabLayout.setScrollPosition(position, 0.0f, true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        marketViewModel = new ViewModelProvider(requireActivity()).get(MarketViewModel.class);

        coinTabLayout = view.findViewById(R.id.coin_tab_layout);
        subTabLayout = view.findViewById(R.id.sub_tab_layout);
        filterText = view.findViewById(R.id.tv_currency_sub);
        filterIcon = view.findViewById(R.id.iv_arrow);
        sortView = view.findViewById(R.id.sort_toggle_view);
        viewPager = view.findViewById(R.id.view_pager);

        filterLayout = view.findViewById(R.id.rl_currency);

        filterText.setText(ResourceStrings.getString("ob_common_all"));
        SensorsDataAPI.sharedInstance().ignoreView(coinTabLayout);
        SensorsDataAPI.sharedInstance().ignoreView(subTabLayout);
        
        viewCreated = true;
        viewReady = true;
        // Stores the new sort both in the manager and locally. Keeping the local copy stops
        // saveSelection from pushing the same value back into the sort view.
        sortView.setSortStateListener((previousType, newSortType) -> {
            MarketListManager.getInstance().setCurrentIndex(newSortType);
            sortType = newSortType;
            onEventReceived("update_sort_type");
            marketViewModel.setSort(newSortType);
        });
        
        coinTabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only a second or later zone selection clears the stored sub tab. The first one
                // after loadTabs keeps it, so the previous sub tab is restored.
                if (subTabPending) {
                    MarketListManager.getInstance().setSpotSelectedTab("");
                }

                if (clearFilterOnSelect) {
                    MarketListManager.getInstance().setSpotSelectedSub("");
                }
                // Reselecting the current position returns before the sub tabs are rebuilt. The
                // flag resets above have already run at that point.
                if (tab.getPosition() == selectedTabIndex) {
                    subTabPending = true;
                    return;
                }
                selectedTabIndex = tab.getPosition();
                MarketTabEntity marketTabEntity = tabAdapter.getTab(resolveTabIndex());

                List<String> subAccs = MarketListManager.getInstance().getZoneSymbols(marketTabEntity.getId());
                // Only the "ob_plate_zone" zone may show the filter row, and for that zone the
                // sub-tab listener decides its visibility.
                if (!marketTabEntity.getId().equals("ob_plate_zone")) {
                    filterLayout.setVisibility(View.GONE);
                }
                subTabLayout.removeAllTabs();
                boolean isEmpty = ListUtils.isEmpty(subAccs);
                int tabToSelect = -1;
                if (!isEmpty) {
                    subTabLayout.setVisibility(View.VISIBLE);
                    for (int i = 0; i < subAccs.size(); i++) {
                        String acc = subAccs.get(i);
                        // Numeric entries are shown as they are, and the others are looked up as
                        // string resource keys.
                        if (!DecimalUtils.isNumeric(subAccs.get(i))) {
                            acc = ResourceStrings.getString(subAccs.get(i));
                        }
                        TabLayout.Tab newTab = subTabLayout.newTab();
                        newTab.setTag(subAccs.get(i));
                        newTab.setText(acc);
                        String currentAcc = MarketListManager.getInstance().getSpotSelectedTab();
                        // Picks the entry equal to the stored sub tab, or index 0 when the stored
                        // value is not in the list. Example: for ["ob_common_all","A","B"], a
                        // stored "B" gives 2. A stored "" (the all tab, see the sub-tab listener)
                        // is not in the list, so it gives 0.
                        if ((!subAccs.contains(currentAcc) && i == 0) || subAccs.get(i).equals(currentAcc)) {
                            tabToSelect = i;
                        }
                        // Tabs are added unselected so the sub-tab listener does not fire while
                        // the row is still half built.
                        subTabLayout.addTab(newTab, false);
                    }
                } else {
                    subTabLayout.setVisibility(View.GONE);
                }

                final int pendingSubTab = tabToSelect;
                // Deferred until the sub-tab row has processed its new tabs. With no sub tabs,
                // "selected" is raised directly, except for the plate zone when a target index
                // exists but the row is empty. Otherwise selecting the tab runs the sub-tab
                // listener, which raises "selected" itself. The index falls back to 0 if the row
                // shrank before this ran.
                subTabLayout.post(() -> {
                    int positionToSelect = pendingSubTab;
                    int count = subTabLayout.getTabCount();
                    if (positionToSelect <= -1 || count <= 0) {
                        if (!marketTabEntity.getId().equals("ob_plate_zone") || positionToSelect == -1) {
                            onEventReceived("selected");
                        }
                    } else {
                        if (positionToSelect >= count) {
                            positionToSelect = 0;
                        }
                        TabLayout.Tab tabAt = subTabLayout.getTabAt(positionToSelect);
                        if (tabAt != null) {
                            tabAt.select();
                        }
                    }
                });
                subTabPending = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });

        subTabLayout.addOnTabSelectedListener(new TabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The "ob_common_all" tag is stored as an empty string, which stands for all sub
                // tabs.
                String name = (String) tab.getTag();
                if ("ob_common_all".equals(name)) {
                    name = "";
                }
                MarketListManager.getInstance().setSpotSelectedTab(name);

                if (clearFilterOnSelect) {
                    MarketListManager.getInstance().setSpotSelectedSub("");
                }
                MarketTabEntity currentTab = tabAdapter.getTab(resolveTabIndex());

                // When there is more than one option, the filter row is shown. After the first
                // selection, the first option also becomes the stored filter and its label.
                List<String> filterList = MarketListManager.getInstance().getMarketsOfPlate(currentTab.getId(), name);
                filterOptions = filterList;
                if (filterOptions.size() > 1) {
                    if (clearFilterOnSelect) {
                        MarketListManager.getInstance().setSpotSelectedSub(filterOptions.get(0));
                        filterText.setText(ResourceStrings.getString(filterOptions.get(0)));
                    }
                    filterLayout.setVisibility(View.VISIBLE);
                } else {
                    filterLayout.setVisibility(View.GONE);
                }

                // From now on, zone and sub-tab changes reset the filter instead of restoring it.
                clearFilterOnSelect = true;

                onEventReceived("selected");
            }
        });

        filterLayout.setOnClickListener(v -> showFilterDialog(v));

        // The adapter must exist before loadTabs, because loadTabs calls setTabs on it.
        tabAdapter = new MarketPagerAdapter(this);
        viewPager.setAdapter(tabAdapter);
        loadTabs();

        // Attached after the tabs are loaded so the mediator builds one tab per adapter item
        // through configureTab. Populating the tabs can select the current one, which runs the
        // zone listener above.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(coinTabLayout, viewPager, (tab, position) -> configureTab(tab, position));
        tabLayoutMediator.attach();

        // sort icon init
        sortType = MarketListManager.getInstance().getCurrentIndex();
        sortView.setSortFromCode(sortType, false);
    }

    /**
     * Marks the option equal to the stored filter as selected. The arrow turns up here and turns
     * back down in the result listener.
     */
    private void showFilterDialog(View anchor) {
        String currentFilter = MarketListManager.getInstance().getSpotSelectedSub();
        ArrayList<Parcelable> dialogItems = new ArrayList<>();

        for (String option : filterOptions) {
            boolean selected = currentFilter.equals(option);
            dialogItems.add(new SimpleBottomListDialogV2.Item(option, selected, null));
        }

        BottomDialogBuilder builder = new BottomDialogBuilder().setTitleMode(1);
        BottomListDialogBinder.setItems(builder, dialogItems);

        SimpleBottomListDialogV2.showWithArguments(getChildFragmentManager(), builder, filterDialogTag);
        filterIcon.setImageResource(R.drawable.ic_triangle_row_up);
    }

    /**
     * Hot tabs carry a badge drawable id in their TabItem tag, and other tabs carry 0.
     */
    private void configureTab(TabLayout.Tab tab, int position) {
        MarketTabEntity tabData        = this.tabAdapter.getTab(position);
        String          tabLabel       = tabData.getName();
        int             badgeVisibility = tabData.isHot() ? R.drawable.market_tab_hot_light : 0;
        tab.setText(tabLabel);
        tab.setTag(new TabItem(tabLabel, position, badgeVisibility));
    }

    /**
     * Builds one MarketListFragment per tab and hands it the tab id under "tab_id". Item ids keep
     * the default position-based values, which getListFragment relies on.
     */
    public static class MarketPagerAdapter extends FragmentStateAdapter {

        List<MarketTabEntity> tabs = new ArrayList<>();

        public MarketPagerAdapter(Fragment fragment) {
            super(fragment);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            MarketListFragment marketListFragment = new MarketListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("tab_id", tabs.get(position).getId());
            marketListFragment.setArguments(bundle);

            return marketListFragment;
        }

        public List<MarketTabEntity> getTabs() {
            return tabs;
        }

        public MarketTabEntity getTab(int position) {
            return tabs.get(position);
        }

        /**
         * Copies the entries into the adapter's own list and then refreshes every page.
         */
        public void setTabs(List<MarketTabEntity> mTabs) {
            tabs.clear();
            tabs.addAll(mTabs);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tabs.size();
        }
    }

    /**
     * If the manager's sort index changed elsewhere, the sort view is resynced. With no tabs yet,
     * the tabs are reloaded. Otherwise the selected sub tab is written back to the manager, with
     * "ob_common_all" mapped to "".
     */
    private void saveSelection() {
        int uiCloudControl = MarketListManager.getInstance().getCurrentIndex();

        if (uiCloudControl != sortType) {
            sortView.setSortFromCode(uiCloudControl, true);
        }

        if (ListUtils.isEmpty(tabAdapter.getTabs())) {
            loadTabs();
        } else {

            int position = subTabLayout.getSelectedTabPosition();
            if (position > -1) {
                TabLayout.Tab currentSubTab = subTabLayout.getTabAt(position);
                String subSymbol = (String) currentSubTab.getTag();
                if ("ob_common_all".equals(subSymbol)) {
                    subSymbol = "";
                }
                MarketListManager.getInstance().setSpotSelectedTab(subSymbol);
            }
        }
    }

    /**
     * Pushes the current tab ids to pages that already exist. Arguments are replaced only while
     * the page's state is not saved, because Fragment.setArguments throws after that. Each page is
     * still told "update_tab_id".
     */
    private void refreshTabIds() {
        List<MarketTabEntity> tabIds = tabAdapter.getTabs();
        for (int i = 0; i < tabIds.size(); i++) {
            MarketListFragment fragment = getListFragment(i);
            if (fragment != null) {
                if (!fragment.isStateSaved()) {
                    Bundle fragArgs = new Bundle();
                    fragArgs.putString("tab_id", tabIds.get(i).getId());
                    fragment.setArguments(fragArgs);
                }
                fragment.onEventReceived("update_tab_id");
            }
        }
    }


    /**
     * Requires a String tag and a built adapter. Known tags update the state first, then every tag
     * is forwarded to the current page. Example: "update_tab_index:abc" splits into
     * ["update_tab_index", "abc"] and selects the zone whose id matches "abc".
     */
    @Override
    public void onEventReceived(Object object) {
        if (object == null || tabAdapter == null) return;

        String tag = (String) object;
        if ("selected".equals(tag)) {
            saveSelection();
        } else if ("update_all_symbols".equals(tag)) {
            loadTabs();
            refreshTabIds();
        } else if (tag.startsWith("update_tab_index")) {
            List<String> split = Splitter.on(":").trimResults().splitToList(tag);
            if (split.size() > 1) {
                selectTabById(split.get(1));
            }
        }

        MarketListFragment fragment = getListFragment(resolveTabIndex());
        if (fragment != null) {
            fragment.onEventReceived(tag);
        }
    }

    private int resolveTabIndex() {
        return selectedTabIndex == -1 ? 0 : selectedTabIndex;
    }

    /**
     * The id is first mapped through SpotPositionUtils.getZoneId, and the raw id is used when that
     * mapping is empty. Ids are compared without regard to case. Selecting the tab runs the zone
     * listener and moves the pager through the mediator.
     */
    private void selectTabById(String targetZoneId) {
        List<MarketTabEntity> datas = tabAdapter.getTabs();
        if (CollectionCheckUtils.isEmpty(datas) || TextUtils.isEmpty(targetZoneId)) {
            return;
        }

        int indexToSync = -1;
        for (int i = 0; i < datas.size(); i++) {
            String searchString = SpotPositionUtils.getZoneId(targetZoneId);
            if (TextUtils.isEmpty(searchString)) {
                searchString = targetZoneId;
            }
            if (datas.get(i).getId().toUpperCase().equals(searchString.toUpperCase())) {
                indexToSync = i;
                break;
            }
        }

        if (indexToSync != -1) {
            coinTabLayout.getTabAt(indexToSync).select();
        }
    }

    /**
     * Returns null when the fragment is detached or when that page has not been created yet.
     */
    private MarketListFragment getListFragment(int index) {
        if (getActivity() != null && isAdded()) {
            // ViewPager2 tags its page fragments as "f" + item id
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + index);
            if (fragment instanceof MarketListFragment) {
                return (MarketListFragment) fragment;
            }
        }
        return null;
    }


    @Override
    public void killMyself() {
        hostActivity.finish();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    /**
     * Clearing the delayed-request flag makes an empty loadTabs show the loading layout instead of
     * the empty state. The market data request is posted on the event bus with the presenter's
     * tag.
     */
    @Override
    public void reload() {
        MarketListManager.getInstance().putTabFlag(KEY_COIN_TAB, false);
        setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
        EventBus.getDefault().post("getLeverMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_COIN_MARKET");
    }
}
