/*
 * Hosts the contract market page: a strip of plate tabs built from cached contract data, a
 * basis-coin picker, a sort control and a ViewPager2 with one list child fragment. Tab selection,
 * basis choice, sort changes and symbol-update events all go through onEventReceived, which
 * refreshes the basis, the tabs or the sort view as needed. It then forwards a
 * MarketContractArgEntity, built from the shared plateName and basis plus the action, to the
 * visible list fragment. The child therefore learns which plate and basis to show from these
 * forwarded arguments, not from its creation arguments.
 */
package com.ixlatix.mvp.ui.fragment.market;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import app.common.util.ContractDataCache;
import app.util.UiUtils;

import builder.BottomDialogBuilder;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.LoadingType;
import com.ixlatix.R;
import com.ixlatix.app.maintenance.MaintenanceFilter;
import com.ixlatix.app.maintenance.PageIncludeFilter;
import com.ixlatix.app.market.MarketViewModel;
import com.ixlatix.app.market.slot.MarketCategorySlotBar;
import com.ixlatix.app.market.slot.QuotesSlotHostBinder;
import com.ixlatix.app.marketplatecategory.PlateCategoryDialog;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.MarketListManager;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.mvp.model.entity.market.MarketContractArgEntity;
import com.ixlatix.mvp.model.entity.market.MarketTabEntity;
import com.ixlatix.mvp.ui.fragment.BaseFragment;
import com.ixlatix.mvp.ui.widget.item.SymbolSwitchSortView;
import com.ixlatix.uicomponents.dialog.LoadingProgressDialog;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialogV2;
import com.ixlatix.uicomponents.tablayout.FontTabLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import app.di5.AppComponent;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;

import tabs.TabSelectedListener;

import org.simple.eventbus.EventBus;

import views.BottomListDialogBinder;

public class MarketContractFragment extends BaseFragment {

    private FontTabLayout tabLayout;
    private SymbolSwitchSortView sortView;
    private LoadingProgressDialog loadingDialog;
    private View headerView;
    private TextView basisText;
    private ImageView basisArrow;
    private ViewPager2 viewPager;
    private MarketContractPagerAdapter pagerAdapter;
    /**
     * Raw plate keys in tab order, so an index here equals the tab's index in tabLayout; null
     * until refreshPlateTabs first builds the tabs.
     */
    private List<String> plateNames; //原始板块返回的名字列表
    /**
     * Key of the selected plate, written by the tab listener from the tab tag; refreshPlateTabs
     * falls back to "ob_common_all" when it is no longer offered.
     */
    private String plateName;
    private String basis = "USDT";
    private List<String> basisList = new ArrayList<>();  // 基准币列表
    private boolean basisFromServer = false;  // 标记基准币列表是否已获取
    private boolean cryptoMode = false;  // 是否为加密货币子tab模式
    private ImageView plateButtonIcon;
    private final PlateCategoryDialog plateDialogHelper = new PlateCategoryDialog();
    private MarketViewModel viewModel;
    /**
     * Mirrors the sort index stored in MarketListManager; stays -1 until onViewCreated reads it.
     */
    private int sortType = -1;
    /**
     * Created once and mutated on every buildArgs call, so each forwarded event carries the same
     * instance.
     */
    private MarketContractArgEntity contractArgs;

    @Override
    protected boolean isRefreshPending() {
        return false;
    }

    @Override
    public View onCreateBindingView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.market_contract_layout, container, false);
    }

    /**
     * A single fixed tab entity, so the pager only ever holds one list page; plates are switched
     * by forwarding arguments, not by paging.
     */
    private List<MarketTabEntity> createDefaultTabs() {
        List<MarketTabEntity> tabs = new ArrayList<>();
        MarketTabEntity tab1 = new MarketTabEntity();
        tab1.setId("normal_contract");
        tab1.setName("normal_contract");
        tabs.add(tab1);
        return tabs;
    }

    @Override
    public LoadingProgressDialog getLoadingDialog() {
        return loadingDialog;
    }

    @Override
    public MaintenanceFilter getPageFilter() {
        return new PageIncludeFilter("futures");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void showLoading() {
    }

    /**
     * Maps the plate key to a market id: "ob_common_all" gives "normal_contract", "ob_assessment"
     * gives "CONTRACT_ASSESSMENT", and any other plate gives "CONTRACT_PLATE" with the plate name
     * carried alongside.
     */
    private MarketContractArgEntity buildArgs(String action) {
        String marketId = "ob_common_all".equals(plateName) ? "normal_contract" :
                "ob_assessment".equals(plateName) ? "CONTRACT_ASSESSMENT" :
                        "CONTRACT_PLATE";
        if (contractArgs == null) {
            contractArgs = new MarketContractArgEntity();
        }
        contractArgs.setMarketId(marketId);
        contractArgs.setReverse(false);
        contractArgs.setPlateName(plateName);
        contractArgs.setType(action);
        contractArgs.setBasis(basis);
        return contractArgs;
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void injectComponent(AppComponent appComponent) {
    }

    /**
     * Clears the contract tab flag and shows the loading layout before posting the event that asks
     * for contract market data again.
     */
    @Override
    public void reload() {
        super.reload();
        MarketListManager.getInstance().putTabFlag("key_contract_tab", false);
        setLoadingType(LoadingType.LOADING_LAYOUT.getTypeName());
        EventBus.getDefault().post("getContractMarketData", "com.ixlatix.mvp.presenter.market.MarketXPresenter_MARKET_GET_CONTRACT_MARKET");
    }

    /**
     * The crypto flag is stored in the arguments and read back in onCreate, so it survives
     * fragment recreation.
     */
    public static MarketContractFragment newInstance(boolean isCrypto) {
        MarketContractFragment fragment = new MarketContractFragment();
        Bundle args = new Bundle();
        args.putBoolean("arg_crypto_mode", isCrypto);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            cryptoMode = args.getBoolean("arg_crypto_mode", false);
        }
        // 注册基准币选择的结果监听（SimpleDialog 模式通过 FragmentResult 回传）
        getChildFragmentManager().setFragmentResultListener("tag_dialog_basis_filter_contract", this, (requestKey, result) -> onBasisResult(requestKey, result));
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the pager was paused mid-swipe, snaps it back to the current page without animation
        // so it is not left between pages.
        if (viewPager.getScrollState() != ViewPager2.SCROLL_STATE_IDLE) {
            int currentItem = viewPager.getCurrentItem();
            viewPager.setCurrentItem(currentItem, false);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the sort set here is shared with other fragments of the same
        // activity.
        viewModel = new ViewModelProvider(requireActivity()).get(MarketViewModel.class);
        plateDialogHelper.register(this, "request_key_select_plate_dialog", selected -> selectPlateTab(selected));
        loadingDialog = new LoadingProgressDialog(hostActivity);
        tabLayout = view.findViewById(R.id.market_tab_layout);
        headerView = view.findViewById(R.id.layout_market_contract_header);
        basisText = view.findViewById(R.id.market_contract_basis_text);
        basisArrow = view.findViewById(R.id.market_contract_basis_arrow);
        plateButtonIcon = view.findViewById(R.id.market_contract_plate_text);
        updateHeaderBackground();
        SensorsDataAPI.sharedInstance().ignoreView(tabLayout);
        sortView = view.findViewById(R.id.market_contract_sort_view);
        sortView.setVolTitle(ResourceStrings.getString("ob_common_24h_amount"));
        viewPager = view.findViewById(R.id.market_contract_list_viewpager);
        // The adapter must exist before refreshBasis, which pushes the resolved basis into it.
        pagerAdapter = new MarketContractPagerAdapter(this, basis);
        viewPager.setAdapter(pagerAdapter);
        refreshBasis();  // 从缓存加载基准币列表
        pagerAdapter.setBasis(basis);
        // Attached before refreshPlateTabs so that the tab selection it posts reaches this
        // listener and forwards a "selected" event.
        tabLayout.addOnTabSelectedListener(new TabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // 从 Tab tag 获取 plateName
                String tabPlateName = (String) tab.getTag();
                plateName = tabPlateName;
                onEventReceived("selected");
            }
        });
        pagerAdapter.setTabEntities(createDefaultTabs());
        sortView.setSortStateListener(this::onSortChanged);
        plateButtonIcon.setOnClickListener(this::onPlateClick);
        sortType = MarketListManager.getInstance().getCurrentIndex();
        // Applies the stored sort without notification (false), so onSortChanged does not run
        // during setup.
        sortView.setSortFromCode(sortType, false);
        refreshPlateTabs();
        if (cryptoMode) {
            MarketCategorySlotBar slotBar = view.findViewById(R.id.quotes_slot_category);
            QuotesSlotHostBinder.bindCategory(this, slotBar, "ob_crypto_coin");
        }
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id; because getItemId returns the
     * tab entity's hashCode, the same hashCode rebuilds the tag of the visible page. Returns null
     * before the view exists, when detached, or when the page has not been created yet.
     */
    private MarketContractListFragment currentListFragment() {
        if (getActivity() == null || !isAdded() || pagerAdapter == null || viewPager == null) {
            return null;
        }
        int currentItem = viewPager.getCurrentItem();
        if (pagerAdapter.getItemCount() > 0 && currentItem >= 0 && currentItem < pagerAdapter.getItemCount()) {
            String fragmentTag = "f" + pagerAdapter.getTabEntity(currentItem).hashCode();
            Fragment fragment = getChildFragmentManager().findFragmentByTag(fragmentTag);
            return fragment instanceof MarketContractListFragment ? (MarketContractListFragment) fragment : null;
        } else {
            return null;
        }
    }

    @Override
    public void onEventReceived(Object event) {
        if (event == null) {
            return;
        }

        // Every event is expected to be a String; other actions, such as "update_sort_type", skip
        // the switch and are only forwarded.
        String action = (String) event;
        switch (action) {
            case "update_all_symbols":
            case "update_symbols":
                // 基准币列表已获取时不再从缓存覆盖
                if (!hasBasisFromServer()) {
                    refreshBasis();  // 刷新基准币显示
                    refreshPlateTabs();  // 刷新板块标签
                }
                break;
            case "selected":
                // 同步排序视图
                syncSortView();
                break;
            default:
                break;
        }

        // 传递给当前列表子 Fragment
        BaseFragment fragment = currentListFragment();
        if (fragment != null) {
            fragment.onEventReceived(buildArgs(action));
        }
    }

    /**
     * 从缓存刷新基准币列表
     */
    private void refreshBasis() {
        // The basis views exist only after onViewCreated; earlier calls do nothing.
        if (basisText == null || basisArrow == null) {
            return;
        }
        List<String> cachedBasis = MarketListManager.getInstance().getSettleCoins();
        // With no cached settle coins, keeps any existing list and falls back to ["USDT"] only if
        // it is empty. A cached list replaces it and sets the server flag.
        if (ListUtils.isEmpty(cachedBasis)) {
            if (ListUtils.isEmpty(basisList)) {
                basisList = new ArrayList<>();
                basisList.add("USDT");
            }
            // basisList 非空，保持当前 basisFromServer 标记
        } else {
            basisFromServer = true;
            basisList = cachedBasis;
        }

        // 确保当前选择的 basis 在列表中
        if (!basisList.contains(basis)) {
            basis = basisList.get(0);
        }

        // 更新 UI 显示
        basisText.setText(basis);
        // 更新 Adapter 的 basis
        if (pagerAdapter != null) {
            // Passes the basis to the adapter; only list pages created afterwards receive it as a
            // creation argument.
            pagerAdapter.setBasis(basis);
        }

        // 设置点击事件（每次刷新后重新绑定）
        View.OnClickListener listener = this::showBasisDialog;
        basisText.setOnClickListener(listener);
        basisArrow.setOnClickListener(listener);
    }

    /**
     * 检查基准币列表是否已获取（有数据且已标记）
     */
    private boolean hasBasisFromServer() {
        return basisFromServer && !ListUtils.isEmpty(basisList);
    }

    /**
     * 显示基准币选择弹窗
     */
    private void showBasisDialog(View anchor) {
        // Marks the current basis as the selected entry; the choice comes back through the result
        // listener registered in onCreate under the same tag.
        ArrayList<Parcelable> items = new ArrayList<>();
        for (String item : basisList) {
            items.add(new SimpleBottomListDialogV2.Item(item, item.equals(basis), null));
        }

        BottomDialogBuilder builder = new BottomDialogBuilder().setTitleMode(1);
        BottomListDialogBinder.setItems(builder, items);
        SimpleBottomListDialogV2.showWithArguments(getChildFragmentManager(), builder, "tag_dialog_basis_filter_contract");
        // The arrow stays in the down state while the dialog is open; onBasisResult sets it back
        // on every result.
        basisArrow.setImageResource(R.drawable.ic_sort_desc);
    }

    /**
     * 处理基准币选择的结果
     */
    private void onBasisResult(String requestKey, Bundle result) {
        int actionCode = result.getInt("result_action_code");
        // A result code of -2 only restores the arrow and leaves the basis unchanged.
        if (actionCode == -2) {
            if (null != basisArrow) {
                basisArrow.setImageResource(R.drawable.ic_sort_asc);
            }
            return;
        }

        SimpleBottomListDialogV2.Item item = result.getParcelable("result_item");
        if (item != null) {
            String title = item.getTitle();
            if (title != null) {
                basis = title;
                if (basisText != null) {
                    basisText.setText(title);
                }
                // Runs after basis is assigned so refreshBasis can check it against the list. The
                // plate tabs are then rebuilt because which plates have items depends on the
                // basis, and "selected" forwards the new basis to the list.
                refreshBasis();
                refreshPlateTabs();
                onEventReceived("selected");
            }
        }
        if (null != basisArrow)
            basisArrow.setImageResource(R.drawable.ic_sort_asc);
    }

    /**
     * Adapts the plate dialog's Kotlin callback, which expects a Unit result.
     */
    private Unit selectPlateTab(String selectedPlateName) {
        selectTabByPlate(selectedPlateName);
        return null;
    }

    private void onSortChanged(int oldType, int newType) {
        // The manager is updated before the event is forwarded, and sortType is updated too, so a
        // later syncSortView sees no difference and does not re-apply this sort.
        MarketListManager.getInstance().setCurrentIndex(newType);
        sortType = newType;
        onEventReceived("update_sort_type");
        viewModel.setSort(newType);
    }

    private void onPlateClick(View v) {
        showPlateDialog();
    }

    private void selectTabByPlate(String plateName) {
        if (ListUtils.isEmpty(plateNames)) {
            return;
        }
        // Relies on plateNames and the tabs sharing one order. getTabAt can return null, which the
        // catch absorbs.
        int index = plateNames.indexOf(plateName);
        if (index >= 0) {
            try {
                tabLayout.getTabAt(index).select();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 同步排序控件状态，使其与 MarketListManager 中的当前排序状态一致
     */
    private void syncSortView() {
        int currentSortType = MarketListManager.getInstance().getCurrentIndex();
        // Only calls into the sort view when another screen has changed the stored sort since this
        // fragment last applied it.
        if (currentSortType != sortType) {
            sortView.setSortFromCode(currentSortType, true);
        }
    }

    /**
     * 更新header背景
     * 从透明到主题属性 rb_YC1 的渐变
     */
    private void updateHeaderBackground() {
        if (headerView != null && getContext() != null) {
            int colorEnd = UiUtils.getThemeAttrData(getContext(), R.attr.rb_YC1);
            // Transparent on the left, fading into the theme colour on the right.
            int[] colors = new int[]{
                    Color.TRANSPARENT,
                    colorEnd
            };
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    colors
            );
            headerView.setBackground(gradientDrawable);
        }
    }

    private void showPlateDialog() {
        if (ListUtils.isEmpty(plateNames)) {
            return;
        }
        plateDialogHelper.showPlateDialog(plateNames, plateName);
    }

    /**
     * 选中指定位置的 Tab，越界时选中第一个
     */
    private void selectTabSafely(int index) {
        int tabCount = tabLayout.getTabCount();
        // A negative index or an empty tab bar does nothing. An index past the end selects tab 0,
        // so with 3 tabs an index of 5 selects the first tab.
        if (index > -1 && tabCount > 0) {
            int target = index >= tabCount ? 0 : index;
            TabLayout.Tab tab = tabLayout.getTabAt(target);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void refreshPlateTabs() {
        // 获取板块信息，并设置到tabLayout中
        List<String> result = ContractDataCache.getSortedDepthKeys(false);
        List<String> pNames = new ArrayList<>();
        if (result != null) {
            for (String plateName : result) {
                List<?> items = MarketListManager.getInstance().getMappedContractItems("CONTRACT_PLATE",
                        false, plateName, basis, 1L);
                if (!ListUtils.isEmpty(items)) {
                    pNames.add(plateName);
                }
            }
        }
        // "ob_common_all" is always first, and "ob_assessment" is inserted second only when
        // assessment items exist. With keys [A, B] where only B has items, plus assessment items,
        // the result is [ob_common_all, ob_assessment, B].
        pNames.add(0, "ob_common_all");
        List<?> assementItems = MarketListManager.getInstance().getMappedContractItems("CONTRACT_ASSESSMENT",
                false, "", basis, 1L);
        if (!ListUtils.isEmpty(assementItems)) {
            pNames.add(1, "ob_assessment");
        }
        if (!pNames.contains(plateName)) {
            plateName = "ob_common_all";
        }
        // An unchanged list returns early, so the tabs are not rebuilt and no selection event is
        // raised; the plateName fallback above has already been applied by then.
        if (Objects.deepEquals(pNames, plateNames)) {
            return;
        }
        plateNames = pNames;
        tabLayout.removeAllTabs();
        int selectedIndex = 0;
        for (int index = 0; index < pNames.size(); index++) {
            if (null != plateName && plateName.equals(pNames.get(index))) {
                selectedIndex = index;
            }
            String name = ResourceStrings.getString(pNames.get(index));
            var tab = tabLayout.newTab().setText(name);
            // The tag holds the raw key that the tab listener reads back into plateName, while the
            // text shows its localized string.
            tab.setTag(pNames.get(index));
            // Tabs are added unselected; the selection is posted afterwards so it fires the
            // listener once, after the strip has been rebuilt.
            tabLayout.addTab(tab, false);
        }
        final int finalSelectedIndex = selectedIndex;
        tabLayout.post(() -> selectTabSafely(finalSelectedIndex));
    }

    public static class MarketContractPagerAdapter extends FragmentStateAdapter {
        List<MarketTabEntity> tabEntities = new ArrayList<>();
        /**
         * Ids are recorded when a page is created and never removed here, so containsItem stays
         * true for every tab entity that has had a page.
         */
        private HashSet<Long> containIds = new HashSet<>();
        private String basis;

        public MarketContractPagerAdapter(@NonNull Fragment fragment, String basis) {
            super(fragment);
            this.basis = basis;
        }

        @Override
        public boolean containsItem(long itemId) {
            return containIds.contains(itemId);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The id recorded here is the same hashCode that getItemId returns and that
            // currentListFragment builds its tag from.
            long id = tabEntities.get(position).hashCode();
            containIds.add(id);
            Fragment fragment = new MarketContractListFragment();
            Bundle bundle = new Bundle();
            // Creation arguments are always the normal market, not reversed, with an empty plate;
            // only the basis varies. The real plate is supplied later through forwarded events.
            bundle.putString("key_arg_id_name", "normal_contract");
            bundle.putBoolean("arg_is_reverse", false);
            bundle.putString("arg_plate_name", "");
            bundle.putString("arg_basis", basis);
            fragment.setArguments(bundle);
            return fragment;
        }

        public MarketTabEntity getTabEntity(int position) {
            return tabEntities.get(position);
        }

        public void setTabEntities(List<MarketTabEntity> newTabEntities) {
            tabEntities = newTabEntities;
            notifyDataSetChanged();
        }

        public void setBasis(String basis) {
            this.basis = basis;
            // Item ids do not change here, so FragmentStateAdapter keeps existing pages; the new
            // basis only affects pages created afterwards.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return tabEntities.size();
        }

        @Override
        public long getItemId(int position) {
            return tabEntities.get(position).hashCode();
        }
    }
}
