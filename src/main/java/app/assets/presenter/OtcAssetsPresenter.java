/*
 * Presents the OTC asset list. loadData fetches balances and OTC items, sorts the items by value
 * and posts messages to a main-looper Handler, whose handleMessage rebuilds the RecyclerView rows.
 * The adapter list holds three fixed header entries at indices 0 to 2, with the head total at 0
 * and the search row at 2. These are followed by asset rows (view type 3) or one no-data row (view
 * type 4). A shared search listener tracks search visibility in searchShown and the text in
 * searchKeyword. Each row rebuild goes through filterOtcItems, which applies either the keyword or
 * the hide-small-assets preference. initAdapter must run before any message that touches
 * assetsAdapter is handled.
 */
package app.assets.presenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ValueHolder;

import app.callback3.DataListener;

import android.os.Looper;
import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.LoginHelper;
import com.ixlatix.app.utils.OtcH5Navigator;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RetryPolicy;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity;
import com.ixlatix.mvp.model.entity.assets.FiatCurrencyAssetsItemEntity;
import com.ixlatix.mvp.model.entity.assets.OtcAssetEntity;
import com.ixlatix.mvp.model.entity.assets.OtcItemEntity;
import com.ixlatix.mvp.ui.adapter.asset.FiatCurrencyAssetsItemAdapter;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.utilslib.DecimalUtils;

import app.mvp.asset.AssetSearchView;
import app.mvp.asset.OtcAssetModel;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.log.AppLog;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import app.navigation.FlutterNavigator;

import app.net.observer.SimpleObserver;

import app.util.PreferenceStore;

import app.cache.result.ActivityRouter;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class OtcAssetsPresenter extends AssetCurrencyPresenter<OtcAssetModel,AssetSearchView, OtcAssetEntity.AssetHeadEntity> implements Handler.Callback {

    /**
     * True while search mode is on; its value is copied into IS_SEARCH messages and decides
     * whether filterOtcItems applies the keyword.
     */
    private boolean searchShown = false;
    /**
     * Message codes dispatched by handleMessage; UPDATE_HEAD_VIEW is 0, which is why loadData can
     * post it as sendEmptyMessage(0).
     */
    private static final int UPDATE_HEAD_VIEW = 0;
    private static final int INSERT_SEARCH_VIEW = 2;
    private static final int IS_SHOW = 101;
    private static final int IS_SEARCH_SHOW = 102;
    private static final int IS_HIDE = 103;
    private static final int IS_SEARCH = 104;
    /**
     * Current search text; empty means no keyword filter. It is cleared when an IS_SHOW message
     * hides the search.
     */
    private String searchKeyword = "";
    private Handler uiHandler;
    private FiatCurrencyAssetsItemAdapter assetsAdapter;
    private List<FiatCurrencyAssetsItemEntity> fiatItems;
    private List<OtcAssetEntity.AssetHeadEntity> assetHeads;
    private List<OtcItemEntity> otcItems;
    /**
     * Last list produced by buildItems; the IS_SHOW case relies on buildItems having just
     * refreshed it before passing it to addItems.
     */
    private List<FiatCurrencyAssetsItemEntity>filteredItems;

    public OtcAssetsPresenter(OtcAssetModel model, AssetSearchView view, RxErrorHandler errorHandler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, view);
        // Bound to the main looper so handleMessage always touches the adapter on the UI thread,
        // whichever thread posts the message.
        uiHandler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * True when the amount is at least 1, not strictly above it: "1" passes and "0.99" fails.
     * Empty or null gives false, and a non-numeric string makes BigDecimal throw
     * NumberFormatException.
     */
    private boolean isAboveOneUsdt(String usdt) {
        return !TextUtils.isEmpty(usdt) && new BigDecimal(usdt).compareTo(new BigDecimal("1")) >= 0;
    }

    /**
     * Case-insensitive substring test after spaces are removed from the currency code only, so
     * code "US DT" matches query "usd"; an empty query matches every code.
     */
    private boolean matchesKeyword(String currencyCode, String query) {
        String normalizedCurrency = currencyCode.replace(" ", "");
        return normalizedCurrency.toLowerCase(Locale.ENGLISH)
                .contains(query.toLowerCase(Locale.ENGLISH));
    }

    /**
     * Returns the original list, not a copy, when it is null or empty, or when hiding is off and
     * there is no keyword. If searchActive is set and there is a keyword, only keyword matches are
     * kept and the hide setting is ignored. In all other cases the hide setting alone decides, so
     * a keyword without active search keeps every non-null item when hiding is off.
     */
    public List<OtcItemEntity> filterOtcItems(boolean searchActive) {
        if (otcItems == null || otcItems.isEmpty()) {
            return otcItems;
        }
        boolean hideSmall = PreferenceStore.getBoolean(
                view.getActivity(),
                PrefKeys.hideSmallCurrencySwitchKey
        );
        if (!hideSmall && TextUtils.isEmpty(searchKeyword)) {
            return otcItems;
        }
        List<OtcItemEntity> filtered = new ArrayList<>();
        for (OtcItemEntity item : otcItems) {
            // Null entries are dropped from any filtered result.
            if (item == null) continue;
            boolean matchesSearch = matchesKeyword(item.getCurrencyDisplay(), searchKeyword);
            // With hiding on and no active search, an item with usdtTotal "0.5" is dropped and one
            // with "2" is kept.
            boolean passesHideFilter = !hideSmall || isAboveOneUsdt(item.getUsdtTotal());
            if (searchActive && !TextUtils.isEmpty(searchKeyword)) {
                if (matchesSearch) filtered.add(item);
            }
            else {
                if (passesHideFilter) filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Users at the NO_LEVEL KYC level only get a prompt to authenticate; any other level opens the
     * payment page.
     */
    public void onAuthClick() {
        Activity activity = view.getActivity();
        int kycLevel = AppSession.getKycLevel(activity);
        if (kycLevel == AppConfig.KycLevel.NO_LEVEL.getLevel()) {
            view.showMessage(ResourceStrings.getString("ob_user_please_authenticate_first"));
        }
        else {
            OtcH5Navigator.navigatePayment(view.getActivity(), "7");
        }
    }

    /**
     * Shared by the top search view and the adapter's search row, both set in initAdapter. The
     * fromList and fromItem flags decide whether the top search view is changed directly or the
     * change goes only through Handler messages.
     */
    private final AssetsSearchViewItem.AssetsSearchListener searchListener = new AssetsSearchViewItem.AssetsSearchListener() {
        @Override
        public void onSearchVisibilityChanged(boolean show, boolean fromList) {
            // Only events not raised by the list toggle the top search view directly; the list's
            // search row is updated by the IS_SHOW message, which also rebuilds the rows.
            if (!fromList) {
                view.getSearchView().setSearchConstraintLayoutVisible(show);
            }
            searchShown = show;
            Message msg = new Message();
            msg.what = IS_SHOW;
            Bundle data = new Bundle();
            data.putBoolean("is_show", show);
            msg.setData(data);
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onSearchFocus(boolean empty, String keyword) {
            //nop
        }

        @Override
        public void showHiddenTips(String title, String content) {
            DialogUtils.showSimpleCenterDialog(((FragmentActivity) view.getActivity()).getSupportFragmentManager(), title, content, Boolean.FALSE);
        }

        @Override
        public void setSimpleListTipsVisible(boolean focused) {
        }

        // The OTC list has no simplified mode.
        @Override
        public void onSimpleListChanged(boolean isChecked) {
        }

        // Visibility is updated before the equality check below, so an unchanged keyword still
        // toggles search mode but skips the rebuild.
        @Override
        public void onSearchTextChanged(String keyword, boolean fromItem) {
            // From the list row, visibility follows whether the keyword is empty and is applied by
            // an IS_SHOW message. From the top search view, the view and the list's search row
            // entity are updated at once.
            if (fromItem) {
                Message msg = Message.obtain();
                msg.what = IS_SHOW;
                Bundle b = new Bundle();
                if (TextUtils.isEmpty(keyword)) {
                    searchShown = false;
                    b.putBoolean("is_show", false);
                }
                else {
                    searchShown = true;
                    b.putBoolean("is_show", true);
                }
                msg.setData(b);
                uiHandler.sendMessage(msg);
            }
            else {
                if (TextUtils.isEmpty(keyword)) {
                    searchShown = false;
                    view.getSearchView().setSearchConstraintLayoutVisible(false);

                } else {
                    searchShown = true;
                    view.getSearchView().setSearchConstraintLayoutVisible(true);
                }
                updateShowSearchEdit();
            }

            if (searchKeyword.equals(keyword)) {
                return;
            }

            searchKeyword = keyword;
            // The list row already holds the new text, so only its filter value is resynced
            // through INSERT_SEARCH_VIEW. Text from the top view is copied into its edit field and
            // into the row's filter.
            if (fromItem) {
                uiHandler.sendEmptyMessage(INSERT_SEARCH_VIEW);
            }
            else {
                view.getSearchView().setAssetsSearchEditTxt(keyword);
                updateSearchFilter();
            }

            // Queued after any IS_SHOW above, so the Handler's order makes the visibility change
            // run before the rows are rebuilt for the new keyword.
            Message msg = new Message();
            msg.what = IS_SEARCH;
            Bundle b = new Bundle();
            b.putBoolean("IS_SEARCH_KEY", searchShown);
            msg.setData(b);
            uiHandler.sendMessage(msg);
        }

        @Override
        public void onHideSmallAssetsChanged(boolean checked) {
            // IS_SEARCH_SHOW rebuilds the rows under the new hide setting; the stored preference
            // is set to true on every change.
            uiHandler.sendEmptyMessage(IS_SEARCH_SHOW);
            Activity activity = view.getActivity();
            String keyWord = "IS_OPERATE_HIDE_SMALL_ASSETS";
            PreferenceStore.putBoolean(activity, keyWord, true);
        }
    };

    /**
     * The parameter and throws clause fit the doOnSubscribe and doAfterTerminate callbacks in
     * loadData; the Disposable itself is not used.
     */
    private void showLoading(Disposable d) throws Exception {
        view.showLoading(LoadingType.LOADING_NULL.getTypeName());
    }

    private void hideLoading() throws Exception {
        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
    }

    /**
     * Compares b to a rather than a to b, reversing DecimalUtils.compare's order on usdtTotal;
     * total breaks ties.
     */
    private static int compareByValue(OtcItemEntity a, OtcItemEntity b) {
        int usdtResult = DecimalUtils.compare(b.getUsdtTotal(), a.getUsdtTotal());
        return (usdtResult != 0) ? usdtResult : DecimalUtils.compare(b.getTotal(), a.getTotal());
    }

    /**
     * The listener is set on every call, but the adapter and lists are built only once. The three
     * header entries of view types 0, 1 and 2 fill the indices 0 to 2 that later code addresses by
     * position. otcItems is empty at this point, so no asset rows are added yet.
     */
    public void initAdapter() {
        view.getSearchView().setListener(searchListener);
        if (assetsAdapter == null) {
            fiatItems = new ArrayList<>();
            otcItems = new ArrayList<>();
            fiatItems.add(new FiatCurrencyAssetsItemEntity(0));
            fiatItems.add(new FiatCurrencyAssetsItemEntity(1));
            fiatItems.add(new FiatCurrencyAssetsItemEntity(2));
            fiatItems.addAll(buildItems(filterOtcItems(searchShown)));
            assetsAdapter = new FiatCurrencyAssetsItemAdapter(fiatItems);
            assetsAdapter.setListener(new FiatCurrencyAssetsItemAdapter.FiatAssetsActionListener() {

                @Override
                public void onBuyCoinClick() {
                    OtcH5Navigator.navigateFastTransaction(view.getActivity(), "6");
                }

                @Override
                public void onTransferClick() {
                    FlutterNavigator.openTransfer("2", "USDT");
                }

                @Override
                public void onPaymentSettingClick() {
                    onAuthClick();
                }

                @Override
                public void onHeadCurrencyClick() {
                    view.showUnitDisplayItems(buildDisplayItems(assetHeads),0);
                }

                @Override
                public void onTotalClick() {
                    view.showUnitDisplayItems(buildDisplayItems(assetHeads),1);
                }

                @Override
                public void onToggleHideClick() {
                    // Stores the inverse of the flag AppSession reports, then IS_HIDE reads it
                    // back and applies it to the adapter.
                    boolean flag = AppSession.isContextFlagEnabled(view.getActivity());
                    String keyWord = PrefKeys.assetSwitchKey;
                    PreferenceStore.putBoolean(view.getActivity(),keyWord,!flag);
                    uiHandler.sendEmptyMessage(IS_HIDE);
                }

                @Override
                public void onRecordClick() {
                    // The order history opens only through the login callback.
                    LoginHelper.newInstance().loginWithCallback(view.getActivity(), () -> openOrderHistory());
                }
                private void openOrderHistory() {
                    OtcH5Navigator.navigateOrderHistory(view.getActivity(), "8");
                }
            });
            assetsAdapter.setSearchListener(searchListener);
            view.setAdapter(assetsAdapter);
        }
    }

    /**
     * The first subscribeOn moves the model request to the io scheduler. The later
     * subscribeOn(mainThread) makes doOnSubscribe, and so showLoading, run on the main thread.
     * Results are observed on the main thread, and the loader is hidden after success or error.
     */
    public void loadData() {
        model.getOtcItemList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryPolicy(1, 2))
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideLoading)
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new SimpleObserver(view, new DataListener<OtcAssetEntity>() {
                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }
                    @Override               public void onNext(OtcAssetEntity dataBean) {
                        // A null result leaves the previous data in place. Otherwise items are
                        // sorted in place, IS_SEARCH rebuilds the rows with the current search
                        // mode, and message 0 (UPDATE_HEAD_VIEW) refreshes the head total.
                        if (dataBean != null) {
                            assetHeads = dataBean.getBalances();
                            otcItems = dataBean.getAssets();
                            sortOtcItems(otcItems);
                            Message msg = Message.obtain();
                            msg.what = IS_SEARCH;
                            Bundle b = new Bundle();
                            b.putBoolean("IS_SEARCH_KEY", searchShown);
                            msg.setData(b);
                            uiHandler.sendMessage(msg);
                            uiHandler.sendEmptyMessage(0);
                        }
                    }
                }));
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Without a view or RecyclerView the message is dropped, not retried.
        if (view == null || view.getRecyclerView() ==null) return false;

        // Retry later while the list is laying out or scrolling
        if (view.getRecyclerView().isComputingLayout() ||
                view.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            // The Looper recycles the original Message after dispatch, so its code and data are
            // copied into a new one posted 200 ms later. This repeats until the list is idle.
            Message message = new Message();
            message.setData(msg.getData());
            message.what = msg.what;
            uiHandler.sendMessageDelayed(message, 200);
            AppLog.log("isComputing");
            return false;
        }
        switch (msg.what) {
            case UPDATE_HEAD_VIEW:
                // pickCurrency chooses which balance the head shows, and the fiat conversion stays
                // null unless both total and currency are present. The head entity is replaced at
                // header index 0 and only that row is redrawn.
                OtcAssetEntity.AssetHeadEntity head = pickCurrency(assetHeads);
                if (head!=null) {
                    AssetItemHeadCustomEntity headCustomEntity = new AssetItemHeadCustomEntity();
                    String total = head.getTotal();
                    String currency = head.getCurrency();
                    headCustomEntity.setTotal(total);
                    headCustomEntity.setCurrency(currency);
                    String formatted = null;
                    if (!TextUtils.isEmpty(total) && !TextUtils.isEmpty(currency)) {
                        formatted = ValuationHelper.getInstance().convertAmountScale(currency, total);
                    }
                    headCustomEntity.setFiatConvert(formatted);
                    assetsAdapter.getData().get(0).setAssetItemHeadCustomEntity(headCustomEntity);
                    assetsAdapter.notifyItemChanged(0);
                }
                break;
            case INSERT_SEARCH_VIEW:
                // Index 2 is the search row; this only pushes the current keyword into it.
                FiatCurrencyAssetsItemEntity insertItem = assetsAdapter.getItem(2);
                if (insertItem != null) {
                    insertItem.setSearchFilter(searchKeyword);
                    assetsAdapter.notifyItemChanged(2);
                }
                break;
            case IS_SHOW:
                // buildItems is called for its effect on filteredItems, which is then passed to
                // addItems. Filtering runs before the keyword is cleared, but with show false the
                // keyword is not applied anyway.
                boolean show = msg.getData().getBoolean("is_show");
                FiatCurrencyAssetsItemEntity itemEntity = assetsAdapter.getItem(2);
                if (itemEntity != null) {
                    itemEntity.setShowSearchEdit(show);
                    buildItems(filterOtcItems(show));
                    if (!show) {
                        searchKeyword = "";
                        itemEntity.setSearchFilter("");
                    }
                    assetsAdapter.notifyItemChanged(2);
                    addItems(filteredItems);
                }
                break;
            case IS_SEARCH_SHOW:
                // Redraws the search row, then replaces the asset rows using the current search
                // mode and hide setting.
                assetsAdapter.notifyItemChanged(2);
                addItems(buildItems(filterOtcItems(searchShown)));
                break;
            case IS_HIDE:
                if (view!=null)
                assetsAdapter.setHideAmount(AppSession.isContextFlagEnabled(view.getActivity()));
                break;
            case IS_SEARCH:
                Bundle search = msg.getData();
                // The flag also serves as searchHasData for insertItems, so when an active search
                // finds nothing the no-data row gets no text.
                boolean isSearchShow = search.getBoolean("IS_SEARCH_KEY");
                insertItems(buildItems(filterOtcItems(isSearchShow)), isSearchShow);
                break;

            default:
                break;
        }
        return false;
    }
    /**
     * Posted rather than run directly, so the head update also waits for an idle list.
     */
    public void requestHeadUpdate() {
        uiHandler.sendEmptyMessage(UPDATE_HEAD_VIEW);
    }

    /**
     * Does nothing before initAdapter has created the adapter; the three messages run in the order
     * posted.
     */
    public void refreshAll() {
        if (assetsAdapter != null) {
            uiHandler.sendEmptyMessage(IS_SEARCH_SHOW);
            uiHandler.sendEmptyMessage(IS_HIDE);
            requestHeadUpdate();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (uiHandler != null) {
            // Removes all pending messages, including the delayed retries from handleMessage, so
            // none reach the adapter after destroy.
            uiHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void refreshData() {
        // The head is refreshed first, then the rows are rebuilt with the current search mode.
        uiHandler.sendEmptyMessage(UPDATE_HEAD_VIEW);
        uiHandler.sendEmptyMessage(IS_SEARCH);
    }

    /**
     * Keeps the header entries (types 0 to 2) and removes every asset row (type 3) and no-data row
     * (type 4).
     */
    private void removeItems() {
        Iterator<FiatCurrencyAssetsItemEntity> iterator = fiatItems.iterator();
        while (iterator.hasNext() ) {
            FiatCurrencyAssetsItemEntity item = iterator.next();
            boolean isCustomItem = (item.getViewType() == 3);
            boolean is_no_data_item = (item.getViewType() == 4);
            if (isCustomItem || is_no_data_item) {
                iterator.remove();
            }
        }
    }

    private void addItems(List<FiatCurrencyAssetsItemEntity> newItems) {
        insertItems(newItems, false);
    }
    /**
     * A null list leaves the rows untouched, but an empty one is replaced by a single no-data row
     * at index 3, with a "no data" text unless searchHasData is true. The adapter is told that
     * every old row after the headers was removed and every new one inserted. With 8 entries
     * before (5 rows) and 2 new items, it gets a removal at (3, 5), then an insertion at (3, 2).
     */
    private void insertItems(List<FiatCurrencyAssetsItemEntity> newItems, boolean searchHasData) {
        if (newItems == null) return;

        int oldCount = fiatItems.size();
        removeItems();

        if (CollectionCheckUtils.isEmpty(newItems)) {
            if (searchHasData) {
                fiatItems.add(3, new FiatCurrencyAssetsItemEntity(4));
            } else {
                FiatCurrencyAssetsItemEntity noDataItem = new FiatCurrencyAssetsItemEntity(4);
                noDataItem.setNoDataStr(ResourceStrings.getString("ob_common_no_data"));
                fiatItems.add(3, noDataItem);
            }
        } else {
            fiatItems.addAll(3, newItems);
        }
        assetsAdapter.notifyItemRangeRemoved(3, oldCount - 3);
        assetsAdapter.notifyItemRangeInserted(3, fiatItems.size() - 3);
    }


    /**
     * Sorts the given list in place and returns the same instance; null or empty lists are
     * returned unchanged.
     */
    private List<OtcItemEntity> sortOtcItems(List<OtcItemEntity> list) {
        if (ListUtils.isEmpty(list)) return list;
        Collections.sort(list, (a, b) -> compareByValue(a, b));
        return list;
    }

    /**
     * Replaces the shared filteredItems field on each call, wrapping each item in a view type 3
     * entry; a null input gives an empty list.
     */
    private List<FiatCurrencyAssetsItemEntity> buildItems(List<OtcItemEntity> otcItems) {
        filteredItems = new ArrayList<>();
        if (otcItems != null) {
            for (OtcItemEntity item : otcItems) {
                FiatCurrencyAssetsItemEntity customItem = new FiatCurrencyAssetsItemEntity(3);
                customItem.setItemEntity(item);
                filteredItems.add(customItem);
            }
        }
        return filteredItems;
    }
    
    /**
     * Only sets the field; no adapter notification is made here, so the row shows it after the
     * next redraw of index 2.
     */
    private void updateSearchFilter() {
        FiatCurrencyAssetsItemEntity itemEntity = assetsAdapter.getItem(2);
        if (itemEntity != null) {
            itemEntity.setSearchFilter(searchKeyword);
        }
    }

    /**
     * Same pattern as updateSearchFilter, for the visibility of the search edit field.
     */
    private void updateShowSearchEdit() {
        FiatCurrencyAssetsItemEntity itemEntity = assetsAdapter.getItem(2);
        if (itemEntity != null) {
            itemEntity.setShowSearchEdit(searchShown);
        }
    }
}
