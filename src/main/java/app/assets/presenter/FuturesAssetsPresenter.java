/*
 * Drives the futures account assets screen: it builds a list with three fixed header rows (totals
 * at 0, a title row at 1, a search bar at 2) and fills the rows below them with per-currency
 * futures assets. Asset data comes either from the contract asset request in loadAssets or, in
 * multi-asset mode, from onAssetsUpdated. Each path stores assetItems and balances, rebuilds the
 * totals entity and posts handler messages. All list changes go through handleMessage on the main
 * looper, which holds messages back while the RecyclerView is laying out or scrolling. The search
 * listener and the adapter listener turn user actions into more messages, dialogs, preference
 * writes or navigation.
 */
package app.assets.presenter;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.assets.FuturesAssetDetailActivity;
import com.ixlatix.app.assets.pnlanalyze.FuturesPnLAnalysisActivity;
import com.ixlatix.app.config.GlobalConfiguration;
import com.ixlatix.app.global.GlobalEvent;
import com.ixlatix.app.utils.AppJumpUtils;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ContractTipsDialogs;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesAssetEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsItem;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsTotalEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesMultiAssetInfo;
import com.ixlatix.mvp.ui.adapter.futures.FuturesAssetsAdapter;
import com.ixlatix.mvp.ui.fragment.assets.FuturesAccountAssetsFragment;
import com.ixlatix.mvp.ui.widget.dialog.futures.FuturesMultiAssetMarginDescDialog;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.mvvm.future.FuturesAccountAssetsBundle;
import com.ixlatix.mvvm.future.FuturesAssetModeViewModel;
import com.ixlatix.mvvm.net.response.TaskCouponDataEntity;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.utilslib.DecimalUtils;

import app.callback3.DataListener;
import app.callback3.RefreshListener;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.common.util.ContractDataCache;
import app.mvp.asset.AssetListView;
import app.mvp.asset.ContractAccountModel;
import app.navigation.FlutterNavigator;
import app.net.observer.CallbackObserver;
import app.net.observer.SimpleObserver;
import app.util.PreferenceStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.log.AppLog;

/**
 * Presenter for the futures assets list; it also serves as the callback of its own main-looper
 * handler, so each queued message ends up in handleMessage.
 */
public class FuturesAssetsPresenter extends AssetCurrencyPresenter<ContractAccountModel, AssetListView, FuturesAssetEntity.AssetHeadEntity> implements Handler.Callback {

    /**
     * Bound to the main looper, so queued messages run in posting order on the UI thread after the
     * current call returns.
     */
    private final Handler handler = new Handler(android.os.Looper.getMainLooper(), this);
    /**
     * Created in setupAdapter. Some members check it for null, but setTodayPnl, handleMessage and
     * the search listener use it directly, so setupAdapter must run before any of them.
     */
    private FuturesAssetsAdapter adapter;
    /**
     * Set only from onAssetsUpdated. loadAssets clears it on the single-asset path, so margin data
     * and the repay debt amount apply only after a multi-asset update.
     */
    private FuturesMultiAssetInfo multiAssetInfo;
    /**
     * Per-currency header totals; pickCurrency chooses one for the totals row, and
     * computeNetValueFiat scans all of them.
     */
    private List<FuturesAssetEntity.AssetHeadEntity> balances;
    /**
     * Raw asset rows from the last response. It starts as an empty list and is only replaced by
     * non-null lists, so applyVoucher and filterAssetItems can iterate it before the first load.
     */
    private List<FuturesItemEntity> assetItems = new ArrayList<>();

    /**
     * Current search keyword, or "" when there is none. Keeping it non-null matters because
     * matchesSearch and the equality check in onSearchTextChanged call methods on it.
     */
    private String searchText = "";
    /**
     * Whether the search filter should be applied; it travels as IS_SEARCH_KEY in message 3 and
     * 103 bundles.
     */
    private boolean searchActive = false;

    /**
     * Turns search bar events into handler messages, so row 2 and the asset rows are redrawn only
     * when the list is idle.
     */
    private AssetsSearchViewItem.AssetsSearchListener searchListener = new AssetsSearchViewItem.AssetsSearchListener() {

        @Override
        public void showHiddenTips(String title, String content) {
            // Casts the view's activity to FragmentActivity to reach its fragment manager.
            DialogUtils.showSimpleCenterDialog(((FragmentActivity)view.getActivity()).getSupportFragmentManager(), title, content, Boolean.TRUE);
        }

        @Override
        public void onSearchFocus(boolean hasFocus, String text) {
        }

        // The futures list has no simplified mode.
        @Override
        public void onSimpleListChanged(boolean isChecked) {
        }

        @Override
        public void setSimpleListTipsVisible(boolean visible) {
        }

        // Changes the layout directly only when the user is not typing, then posts 101, which
        // toggles the edit field on row 2 and rebuilds the asset rows.
        @Override
        public void onSearchVisibilityChanged(boolean isVisible, boolean isEditing) {
            if (!isEditing) {
                view.getSearchView().setSearchConstraintLayoutVisible(isVisible);
            }

            // Stored before posting, so any later message built from searchActive sees the new
            // visibility.
            searchActive = isVisible;

            Message message = new Message();
            message.what = 101;
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_show", isVisible);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @Override
        public void onSearchTextChanged(String text, boolean isSearchMode) {

            // Example: text "" in search mode posts 101 with is_show false. When that message
            // runs, it clears searchText and the filter on row 2.
            if (isSearchMode) {
                Message message = Message.obtain();
                message.what = 101;
                Bundle bundle = new Bundle();
                if (TextUtils.isEmpty(text)) {
                    searchActive = false;
                    bundle.putBoolean("is_show", false);
                }else {
                    searchActive = true;
                    bundle.putBoolean("is_show", true);
                }
                message.setData(bundle);
                handler.sendMessage(message);
            }else {

                if (TextUtils.isEmpty(text)) {
                    searchActive = false;
                    view.getSearchView().setSearchConstraintLayoutVisible(false);
                } else {
                    searchActive = true;
                    view.getSearchView().setSearchConstraintLayoutVisible(true);
                }
                // Position 2 is the fixed search bar row created in setupAdapter.
                FuturesAssetsItem item = adapter.getItem(2);

                if (item != null) {
                    item.setShowSearchEdit(searchActive);
                }
            }

            // An unchanged keyword stops here, so no filter update or row rebuild is posted; the
            // visibility work above has already run.
            if (searchText.equals(text)) {
                return;
            }

            searchText = text;

            if (isSearchMode) {
                // Message 2 copies searchText into row 2 and refreshes that row with payload 0.
                handler.sendEmptyMessage(2);
            }else {
                FuturesAssetsItem item = adapter.getItem(2);

                if (item != null) {
                    item.setSearchFilter(searchText);
                }
                // Mirrors the typed text into the separate search view so both inputs show the
                // same keyword.
                view.getSearchView().setAssetsSearchEditTxt(text);
            }

            // Message 3 rebuilds the asset rows using the current searchActive flag.
            Message message = new Message();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_KEY", searchActive);
            message.setData(bundle);
            handler.sendMessage(message);
        }

        @Override
        public void onHideSmallAssetsChanged(boolean isChecked) {
            Message message = new Message();
            message.what = 103;// hideSmall
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_KEY", false);
            message.setData(bundle);
            handler.sendMessage(message);

            PreferenceStore.putBoolean(view.getActivity(),
                    "IS_OPERATE_HIDE_SMALL_ASSETS", true);
        }
    };

    /**
     * Only the model and root view are passed on; the other arguments are not used here.
     */
    public FuturesAssetsPresenter(ContractAccountModel model, AssetListView rootView, RxErrorHandler rxErrorHandler, Application application, ValueHolder dataHelper, ActivityRouter appManager) {
        super(model, rootView);
    }

    /**
     * Creates the three fixed header rows with types 0, 1 and 2. Their positions are hard-coded
     * elsewhere (0 in message 0 and setTodayPnl, 2 in messages 2, 101 and 103), so the insertion
     * order here must not change.
     */
    public void setupAdapter() {
        view.getSearchView().setListener(searchListener);
        FuturesAssetsItem totalCountItem = new FuturesAssetsItem(0);
        FuturesAssetsItem totalCountName = new FuturesAssetsItem(1);
        FuturesAssetsItem searchView = new FuturesAssetsItem(2);
        List<FuturesAssetsItem> items = new ArrayList<>();
        items.add(totalCountItem);
        items.add(totalCountName);
        items.add(searchView);

        adapter = new FuturesAssetsAdapter(items);

        FuturesAssetsAdapter.FuturesAssetsListener listener = new FuturesAssetsAdapter.FuturesAssetsListener() {

            @Override
            public void showEquityInfo() {
                // Index 0 shows the equity breakdown and index 1 the net value breakdown, both
                // built from the current balances.
                view.showUnitDisplayItems(buildDisplayItems(balances), 0);
            }

            @Override
            public void onNetValueClick() {
                view.showUnitDisplayItems(buildDisplayItems(balances), 1);
            }

            @Override
            public void toggleBalanceVisibility() {
                boolean appFlagOpen = AppSession.isContextFlagEnabled(view.getActivity());
                PreferenceStore.putBoolean(view.getActivity(), PrefKeys.assetSwitchKey, !appFlagOpen);
                handler.sendEmptyMessage(102);
            }

            @Override
            public void showBonusAfterDeductionTips(String content) {
                // The last argument picks the tip variant: 1 for bonus, 2 for bonus after
                // deduction and 3 for fee deduction. The view is cast to
                // FuturesAccountAssetsFragment to reach its parent fragment manager.
                ContractTipsDialogs.show(((FuturesAccountAssetsFragment)view).getParentFragmentManager()
                        , view.getActivity(), content, 2);
            }

            @Override
            public void showFeeDeductionTips(String content) {
                ContractTipsDialogs.show(((FuturesAccountAssetsFragment)view).getParentFragmentManager()
                        , view.getActivity(), content, 3);
            }

            @Override
            public void showBonusTips(String content) {
                ContractTipsDialogs.show(((FuturesAccountAssetsFragment)view).getParentFragmentManager()
                        ,view.getActivity(), content, 1);
            }

            // Opens the native detail screen with the item as a serializable extra. contractAsset
            // is received but not used. Request code 100 sends the result back to the host
            // activity.
            private void openDetailActivity(FuturesItemEntity item, String contractAsset) {
                Intent intent = new Intent(view.getActivity(), FuturesAssetDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_BUNDLE_BEAN", item);
                intent.putExtras(bundle);

                view.getActivity().startActivityForResult(intent, 100);
            }

            @Override
            public void onAssetsItemClick(FuturesItemEntity item) {
                // Routes through FlutterNavigator, which calls back into openDetailActivity with a
                // contract asset value.
                FlutterNavigator.openFuturesDetail(item, contractAsset ->
                        openDetailActivity(item, contractAsset));
            }

            public void onOpenAccountClick() {
                AppJumpUtils.openContractTrade(view.getActivity(), null);
            }

            @Override
            public void onTransferClick() {
                FlutterNavigator.openTransfer("3", null);
            }

            // Picks the repay amount in this order: the multi-asset debt amount when present, then
            // fallbackAmount, then "--" when both are empty. Example: no multiAssetInfo and
            // fallback "12.5" gives "12.5"; a debt amount "3" overrides it. The flow is always
            // started in USDT.
            private void startRepayFlow(String fallbackAmount) {
                FragmentActivity activity = (FragmentActivity) view.getActivity();

                // Returns early when the fragment is no longer attached to an activity.
                if (activity == null) {
                    return;
                }

                FuturesAssetModeViewModel futuresAssetModeViewModel = new ViewModelProvider(activity).get(FuturesAssetModeViewModel.class);
                String amount = fallbackAmount;

                if (multiAssetInfo != null && !TextUtils.isEmpty(multiAssetInfo.getDebtAmount())) {
                    amount = multiAssetInfo.getDebtAmount();
                }else if (TextUtils.isEmpty(fallbackAmount)){
                    amount = "--";
                }

                futuresAssetModeViewModel.startRepayFlowWithoutContinue(((FuturesAccountAssetsFragment) view).getParentFragmentManager(), amount, "USDT");
            }

            @Override
            public void onRepaymentClick(String availableAmount) {
                // The repay flow starts only after the login helper's callback runs.
                LoginHelper.newInstance().loginWithCallback(view.getActivity(), () -> {
                    startRepayFlow(availableAmount);
                });
            }

            @Override
            public void showInfoDialog(String mmrProp, String imrProp, String totalEquity) {
                FragmentActivity activity = (FragmentActivity) view.getActivity();

                if (activity == null) {
                    return;
                }

                FuturesMultiAssetMarginDescDialog.show(activity.getSupportFragmentManager(), mmrProp, imrProp, totalEquity);
            }

            @Override
            public void onTransactionClick() {
                // This only ends the refresh indicator; no navigation happens.
                view.onRefreshComplete();
            }

            @Override
            public void onTodayPnlClick() {
                // Opens the same PnL analysis screen as onDetailClick.
                onDetailClick();
            }

            @Override
            public void onDetailClick() {
                Intent intent = new Intent(view.getActivity(), FuturesPnLAnalysisActivity.class);
                view.launchActivity(intent);
            }

            @Override
            public void onPositionClick() {
                view.showEmptyPosition();
            }
        };

        adapter.setSearchListener(searchListener);

        adapter.setListener(listener);
        // Seeds the adapter's mode from the global switch; setLoadingState changes it again on
        // each loadAssets.
        adapter.setMultiAssetMode(GlobalEvent.isMultiAssetModeEnabled());
        view.setAdapter(adapter);
    }

    /**
     * Always requests spot currencies when the cache is empty. In multi-asset mode it then
     * returns, because that data arrives through onAssetsUpdated. Otherwise it drops
     * multiAssetInfo and fetches the contract asset list.
     */
    public void loadAssets() {
        loadCurrencyAssets(this::onRefreshRequested);

        if (GlobalEvent.isMultiAssetModeEnabled()) {
            if (view instanceof FuturesAccountAssetsFragment) {
                ((FuturesAccountAssetsFragment) view).updateTradeState();
            }

            // Despite its name, setLoadingState passes true to the adapter's multi-asset mode.
            setLoadingState(true);
            return;
        }

        multiAssetInfo = null;
        model.getContractAssetList()
                .compose(RxTransformers.retryLoadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new SimpleObserver<>(view, new DataListener<FuturesAssetEntity>() {
                    @Override
                    public void onNext(FuturesAssetEntity entity) {
                        // A missing entity or asset list leaves the previous rows and totals
                        // unchanged.
                        if (entity == null || entity.getAssets() == null) {
                            return;
                        }

                        assetItems = entity.getAssets();
                        balances = entity.getBalances();

                        // The totals are rebuilt before message 0 and the search message are
                        // posted, so the redraw shows the new values.
                        updateTotalItem();
                        handler.sendEmptyMessage(0);
                        sendSearchMessage();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));

        // Runs right after subscribing, not after the response, so the adapter leaves multi-asset
        // mode at once.
        setLoadingState(false);
    }

    public void loadTaskCoupons() {

        // Coupon errors are ignored. A null response or an empty list stores an empty list, so the
        // cache never keeps stale coupons from an earlier call.
        CallbackObserver<TaskCouponDataEntity> observer = new CallbackObserver<>(view, new DataListener<TaskCouponDataEntity>() {
            @Override
            public void onNext(TaskCouponDataEntity entity) {
                if (entity == null || CollectionCheckUtils.isEmpty(entity.getDataList())) {
                    ContractDataCache.setCouponItems(new ArrayList<>());
                }else {
                    ContractDataCache.setCouponItems(entity.getDataList());
                }

                view.hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
            }
        });

        // Requests the first page of up to 100 coupons whose state is "1".
        HashMap<String, String> params = new HashMap<>();
        params.put("state", "1");
        params.put("page_num", "1");
        params.put("page_size", "100");

        model.getTaskCouponList(params)
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(observer);
    }

    /**
     * Updates only the totals row and notifies it with payload 1, so the adapter can rebind just
     * that part.
     */
    public void setTodayPnl(String todayPnl) {
        FuturesAssetsItem totalCountItem = adapter.getItem(0);

        if (totalCountItem == null) {
            return;
        }

        totalCountItem.setTodayPNL(todayPnl);
        adapter.notifyItemChanged(0, 1);
    }

    /**
     * Used as the callback after spot currencies are cached, so asset rows are rebuilt once
     * currency data exists.
     */
    public void onRefreshRequested() {
        sendSearchMessage();
    }

    /**
     * Posts, in order, the search filter update (2), the balance visibility refresh (102) and a
     * row rebuild that keeps the current search state (103), then rebuilds the totals and posts
     * message 0.
     */
    public void refreshAll() {
        if (adapter != null) {
            handler.sendEmptyMessage(2);
            handler.sendEmptyMessage(102);

            Message message = new Message();
            message.what = 103;
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_SEARCH_KEY", searchActive);
            message.setData(bundle);
            handler.sendMessage(message);

            notifyTotalChanged();
        }
    }

    /**
     * Only sets the adapter's multi-asset mode; no other loading state is touched.
     */
    public void setLoadingState(boolean isLoading) {
        if (adapter != null) {
            adapter.setMultiAssetMode(isLoading);
        }
    }

    public void notifyTotalChanged() {
        updateTotalItem();
        handler.sendEmptyMessage(0);
    }

    /**
     * Replaces the totals with an empty entity, so row 0 draws with no values until the next
     * update.
     */
    public void resetTotal() {
        if (adapter != null) {
            FuturesAssetsItem item = adapter.getData().get(0);
            item.setTotalEntity(new FuturesAssetsTotalEntity());
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {

        if (view != null && view.getRecyclerView() != null) {
            if (view.getRecyclerView().isComputingLayout()
                    || view.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
                // The list is busy, so the same message is retried a little later
                Message m = new Message();
                // A fresh Message is built because the original is recycled after dispatch and
                // cannot be sent again.
                m.setData(msg.getData());
                m.what = msg.what;
                handler.sendMessageDelayed(m, 200);
                AppLog.log("isComputing");
            } else {

                switch (msg.what) {

                    case 0:
                        adapter.notifyItemChanged(0);
                        break;

                    case 2:
                        // Copies the current keyword into the search row, then notifies position 2
                        // with payload 0.
                        FuturesAssetsItem item = adapter.getItem(2);
                        item.setSearchFilter(searchText);
                        adapter.notifyItemChanged(2, 0);
                        break;

                    case 3:
                        Bundle bundle = msg.getData();
                        boolean isSearchMode = bundle.getBoolean("IS_SEARCH_KEY");
                        // updateAssets also receives the search flag, unlike messages 101 and 103,
                        // which call setAssetsItems.
                        List<FuturesAssetsItem> newItems = filterAssetItems(assetItems, isSearchMode);
                        adapter.updateAssets(newItems, isSearchMode);
                        break;

                    case 101:
                        Bundle bundle1 = msg.getData();

                        try {
                            boolean isShow = bundle1.getBoolean("is_show");
                            FuturesAssetsItem item1 = adapter.getItem(2);

                            if (item1 != null) {
                                item1.setShowSearchEdit(isShow);
                            }

                            if (!isShow) {
                                // Hiding the search bar also clears the keyword, so later rebuilds
                                // from message 3 or 103 are no longer filtered by it.
                                searchText = "";
                                item1.setSearchFilter("");
                            }

                            adapter.notifyItemChanged(2);

                            List<FuturesAssetsItem> newItems1 = filterAssetItems(assetItems, isShow);
                            adapter.setAssetsItems(newItems1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    case 102:
                        // The AppSession flag decides whether the adapter hides balances.
                        boolean isOpen = AppSession.isContextFlagEnabled(view.getActivity());
                        adapter.setBalanceHidden(isOpen);
                        break;

                    case 103:// hideSmall

                        // Refreshes the search row first, because it shows the hide-small switch,
                        // and then rebuilds the asset rows.
                        adapter.notifyItemChanged(2);

                        Bundle bundle3 = msg.getData();
                        boolean isSearchMode3 = bundle3.getBoolean("IS_SEARCH_KEY");
                        List<FuturesAssetsItem> newItems3 = filterAssetItems(assetItems, isSearchMode3);
                        adapter.setAssetsItems(newItems3);
                        break;
                    case 5:
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        }

        return false;
    }

    /**
     * Despite the name, it is true only when the value is non-empty and compares at least
     * DecimalUtils.oneValue; filterAssetItems uses it as the hide-small threshold.
     */
    private boolean isNumeric(String val) {
        return !TextUtils.isEmpty(val) && DecimalUtils.compare(val, DecimalUtils.oneValue) >= 0;
    }

    /**
     * Wraps each non-null asset as a row of type 6 in multi-asset mode or 3 otherwise. With an
     * active keyword, only currency matches are kept and the hide-small rule is skipped. Without
     * one, rows are kept when hide-small is off or the USDT wallet balance passes isNumeric.
     * Example: keyword "bt" keeps BTC even with a zero balance; with an empty keyword and
     * hide-small on, a balance of "0.5" is dropped. A null or empty input gives a new empty list.
     */
    private List<FuturesAssetsItem> filterAssetItems(List<FuturesItemEntity> list, boolean isSearchMode) {

        if (list == null || list.isEmpty()) {
            return new ArrayList();
        }

        boolean isHide = PreferenceStore.getBoolean(view.getActivity(), PrefKeys.hideSmallCurrencySwitchKey);
        List<FuturesAssetsItem> newItems = new ArrayList<>();

        for (FuturesItemEntity item : list) {
            int itemType = GlobalEvent.isMultiAssetModeEnabled() ? 6 : 3;
            FuturesAssetsItem assetsItem = new FuturesAssetsItem(itemType);
            assetsItem.setAssetsEntity(item);

            if (item != null) {
                boolean searchTest = matchesSearch(item.getCurrency(), searchText);
                boolean hideSmallTest = !isHide || isNumeric(item.getUsdtWalletBalance());

                if (isSearchMode && !TextUtils.isEmpty(searchText)) {

                    if (searchTest) {
                        newItems.add(assetsItem);
                    }

                } else if (hideSmallTest) {
                    newItems.add(assetsItem);
                }
            }
        }

        return newItems;
    }

    /**
     * Strips spaces only from the currency name, not from the keyword, and lowercases both with
     * the English locale. Example: "BT C" with keyword "btc" matches.
     */
    private boolean matchesSearch(String input, String keyword) {
        return input.replace(" ", "").toLowerCase(Locale.ENGLISH).contains(keyword.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Posts message 3 with the current searchActive, so rows are rebuilt under the search state
     * that was active when it was posted.
     */
    private void sendSearchMessage() {
        Message message = new Message();
        message.what = 3;
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_SEARCH_KEY", searchActive);
        message.setData(bundle);
        handler.sendMessage(message);
    }

    /**
     * Skips the request when currencies are already cached. A response without assets leaves the
     * cache empty and does not call the listener.
     */
    private void loadCurrencyAssets(@NonNull RefreshListener listener) {
        if (CurrencyCache.getCachedCurrencies() != null) {
            return;
        }

        model.getAssetSpot()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_NULL.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<CurrencyAssetEntity>() {
                    @Override
                    public void onNext(CurrencyAssetEntity entity) {
                        if (entity != null && entity.getAssets() != null) {
                            CurrencyCache.setCachedCurrencies(entity.getAssets());
                            listener.onRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                }));
    }

    /**
     * Writes the built totals into row 0 without notifying the adapter; callers post message 0 for
     * that. A null entity from buildTotalEntity is also written and replaces the old totals.
     */
    private void updateTotalItem() {
        if (adapter == null) {
            return;
        }

        FuturesAssetsTotalEntity totalEntity = buildTotalEntity();
        FuturesAssetsItem totalItem = adapter.getItem(0);

        if (totalItem != null) {
            totalItem.setTotalEntity(totalEntity);
        }
    }

    /**
     * Returns null when pickCurrency finds no balance. Otherwise it adds the USDT voucher and, in
     * multi-asset mode, the margin figures.
     */
    private FuturesAssetsTotalEntity buildTotalEntity() {
        FuturesAssetsTotalEntity totalEntity = createTotalEntity(balances);

        if (totalEntity == null) {
            return null;
        }

        applyVoucher(totalEntity);

        if (GlobalEvent.isMultiAssetModeEnabled()) {
            applyMarginInfo(totalEntity);
        }

        return totalEntity;
    }

    @Override
    public void refreshData() {
        // Message 3 goes out as an empty message, so the rows are rebuilt with the search flag
        // false.
        updateTotalItem();
        handler.sendEmptyMessage(0);
        handler.sendEmptyMessage(3);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (handler != null) {
            // Also removes the delayed retries queued by handleMessage, so none run after
            // destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void openContractAccount(SimpleConfirmDialog dialog) {
        model.createContractAccount()
                .compose(RxTransformers.loadingTransformer(view, LoadingType.LOADING_DIALOG.getTypeName()))
                .subscribe(new CallbackObserver<>(view, new DataListener<Object>() {
                    @Override
                    public void onError(int code, String msg) {
                        onRequestError(code, msg);
                    }

                    // Marks the account as opened in preferences under the token-derived key,
                    // closes the dialog and reloads assets, so the new account shows up without a
                    // manual refresh.
                    @Override
                    public void onNext(Object data) {
                        String tokenKey = GlobalConfiguration.loadToken(view.getActivity());
                        PreferenceStore.putBoolean(view.getActivity(),
                                tokenKey, true);
                        dialog.dismiss();

                        loadAssets();

                        view.showMessage(ResourceStrings.getString("ob_common_success"));
                    }
                }));
    }

    /**
     * MMR and IMR are copied as they are. The amount fields are converted into the totals currency
     * with convertValue.
     */
    private void applyMarginInfo(FuturesAssetsTotalEntity assetsTotalEntity) {
        if (multiAssetInfo == null) {
            return;
        }

        String currency = assetsTotalEntity.getCurrency();
        assetsTotalEntity.setMmr(multiAssetInfo.getMmr());
        assetsTotalEntity.setImr(multiAssetInfo.getImr());
        assetsTotalEntity.setContributeEquity(convertValue(multiAssetInfo.getContributeEquity(), currency));
        assetsTotalEntity.setAvailableBalance(convertValue(multiAssetInfo.getOrigAvailableBalance(), currency));
        assetsTotalEntity.setDebtAmount(convertValue(multiAssetInfo.getDebtAmount(), currency));
    }

    /**
     * Returns the value unchanged when it is empty, when the currency is empty or USDT, or when
     * the rate is missing or not positive. Otherwise it returns value divided by the currency's
     * rate via USDT.
     */
    private String convertValue(String value, String currency) {
        if (TextUtils.isEmpty(value)) {
            return value;
        }

        if (!TextUtils.isEmpty(currency) && !"USDT".equals(currency)) {
            String rate = ValuationHelper.getInstance().getRateViaUsdt(currency);

            if (!TextUtils.isEmpty(rate) && DecimalUtils.signum(rate) > 0) {
                value = DecimalUtils.divide(value, rate);
            }

        }

        return value;
    }

    /**
     * Takes the first USDT row that has a voucher and stores voucher minus voucherUsing. Example:
     * 10 and 3 give 7. If there is no such row, the amount is "".
     */
    private void applyVoucher(FuturesAssetsTotalEntity assetsTotalEntity) {
        String voucherAmount = "";

        for (FuturesItemEntity assetItem : assetItems) {
            if (assetItem != null && !TextUtils.isEmpty(assetItem.getVoucher()) && Objects.equals("USDT", assetItem.getCurrency())) {
                voucherAmount = DecimalUtils.subtract(assetItem.getVoucher(), assetItem.getVoucherUsing());
                break;
            }
        }

        assetsTotalEntity.setAvailableVoucher(voucherAmount);
    }

    /**
     * Copies the totals of the currency chosen by pickCurrency, but the fiat net value is worked
     * out from the whole balance list.
     */
    private FuturesAssetsTotalEntity createTotalEntity(List<FuturesAssetEntity.AssetHeadEntity> balances) {
        FuturesAssetEntity.AssetHeadEntity selected = pickCurrency(balances);

        if (selected == null) {
            return null;
        }

        FuturesAssetsTotalEntity totalEntity = new FuturesAssetsTotalEntity();
        totalEntity.setCurrency(selected.getCurrency());
        totalEntity.setTotalAvailable(selected.getTotalAvailable());
        totalEntity.setTotalNetValue(selected.getTotalNetValue());
        totalEntity.setTotalProfit(selected.getTotalProfit());
        totalEntity.setTotalWalletBalance(selected.getTotalWalletBalance());
        totalEntity.setTotalNetBalance(selected.getTotalNetBalance());
        String fiat = computeNetValueFiat(balances);
        totalEntity.setTotalNetValueFiat(fiat);
        return totalEntity;
    }

    /**
     * Prefers the USDT net value. If there is none, it falls back to the first balance's currency
     * and net value. Example: balances holding only BTC convert the BTC net value. An empty list
     * skips the fallback and passes a null USDT value on.
     */
    private String computeNetValueFiat(List<FuturesAssetEntity.AssetHeadEntity> balances) {
        if (balances == null) {
            return null;
        }

        String usdtNetValue = null;

        for (FuturesAssetEntity.AssetHeadEntity balance : balances) {
            if ("USDT".equals(balance.getCurrency())) {
                usdtNetValue = balance.getTotalNetValue();
                break;
            }
        }

        if (TextUtils.isEmpty(usdtNetValue) && !balances.isEmpty()) {
            FuturesAssetEntity.AssetHeadEntity fallback = balances.get(0);
            return ValuationHelper.getInstance().convertAmountScale(
                    fallback.getCurrency(), fallback.getTotalNetValue());
        }

        return ValuationHelper.getInstance().convertAmountScale("USDT", usdtNetValue);
    }

    /**
     * Entry point for multi-asset data. A null bundle or entity is ignored, a null asset list
     * becomes an empty list, and a null multi-asset info keeps the previous one. The totals are
     * rebuilt before the rows are redrawn.
     */
    public void onAssetsUpdated(FuturesAccountAssetsBundle assets) {
        if (assets == null) {
            return;
        }

        FuturesAssetEntity entity = assets.getAssetEntity();

        if (entity == null) {
            return;
        }

        List<FuturesItemEntity> balances = entity.getAssets();
        assetItems = balances == null ? new ArrayList<>() : balances;
        this.balances = entity.getBalances();

        if (assets.getMultiAssetInfo() != null){
            multiAssetInfo = assets.getMultiAssetInfo();
        }

        updateTotalItem();
        handler.sendEmptyMessage(0);
        sendSearchMessage();
    }
}
