/*
 * Backs a currency picker for transfers. loadCurrencies reads the currency list from the launching
 * Intent, sorts it with AssetSorter on an io thread, and turns it into adapter rows on the main
 * thread. groupCurrencies emits three row types: 0 for a letter header, 1 for a currency, and 2
 * for a divider where a positive balance is followed by a zero one. searchCurrency filters
 * currencyItems, and it does nothing until initData has filled that list. Tapping a currency row
 * returns it through setResultAndFinish.
 */
package app.transfer.mvp;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import io.reactivex.schedulers.Schedulers;
import app.cache.ValueHolder;
import app.callback3.ContentInfo;
import app.cache.result.ActivityRouter;
import app.schedulers.AndroidSchedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.app.AssetSorter;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.ListUtils;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.model.entity.assets.CustomTransferHeadEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.account.AccountTransferCurrencyAdapter;
import com.ixlatix.utilslib.DecimalUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class TransferCurrencyPresenter extends BasePresenter<TransferCurrencyModel, TransferCurrencyView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ValueHolder appManager;
    private ActivityRouter cacheManager;
    /**
     * Created on the first showGroups call and reused afterwards. While it is null,
     * filterCurrencies still matches but shows nothing.
     */
    private AccountTransferCurrencyAdapter adapter;
    /**
     * Source list for searches. It holds the raw Intent list as soon as loadCurrencies starts, and
     * is replaced by the sorted list once grouping finishes.
     */
    private List<CurrencyItemEntity> currencyItems;

    /**
     * Result of one grouping pass: the flat adapter rows, the section keys in row order, and the
     * sorted currencies. The currencies stay null unless setCurrencies is called, which only the
     * initial load does.
     */
    public static class TransferCurrencyGroups {
        private List<CurrencyItemEntity> currencies;
        private List<CustomTransferHeadEntity> headItems;
        private List<String> sectionKeys;

        public TransferCurrencyGroups(@NonNull List<CustomTransferHeadEntity> headItems,
                                      @NonNull List<String> sectionKeys) {
            this.headItems = headItems;
            this.sectionKeys = sectionKeys;
        }


        public List<CurrencyItemEntity> getCurrencies() {
            return currencies;
        }

        public List<CustomTransferHeadEntity> getHeadItems() {
            return headItems;
        }

        public List<String> getSectionKeys() {
            return sectionKeys;
        }

        public void setCurrencies(List<CurrencyItemEntity> currencies) {
            this.currencies = currencies;
        }
    }

    public TransferCurrencyPresenter(TransferCurrencyModel model, TransferCurrencyView rootView,
                                     RxErrorHandler handler, Application application,
                                     ValueHolder appManager, ActivityRouter cacheManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.appManager = appManager;
        this.cacheManager = cacheManager;
    }

    /**
     * Needs the hosting activity's Intent; if there is none, nothing is loaded. Load-more is
     * enabled here, and showGroups switches it off again when no section keys come back.
     */
    public void initData() {
        Intent intent = view.getActivity().getIntent();
        if (intent == null) return;
        view.setLoadMoreEnabled(true);
        loadCurrencies(intent);
    }

    public void searchCurrency(String text) {
        filterCurrencies(text);
    }

    /**
     * Sorting and grouping run on an io thread, and the result is applied on the main thread. The
     * Disposable returned by subscribe is not kept, which the CheckResult suppression covers.
     */
    @SuppressLint("CheckResult")
    private void loadCurrencies(Intent intent) {
        currencyItems = (List<CurrencyItemEntity>) intent.getExtras().getSerializable("bundle_currency_asset_key");
        Observable.just(currencyItems)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<CurrencyItemEntity>, TransferCurrencyGroups>() {
                    @Override
                    public TransferCurrencyGroups apply(List<CurrencyItemEntity> currencyItemEntities)
                            throws Exception {
                        return buildGroupsFromList(currencyItemEntities);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<TransferCurrencyGroups>() {
                    @Override
                    public void accept(TransferCurrencyGroups transferCurrencyGroups) throws Exception {
                        onGroupsLoaded(transferCurrencyGroups);
                    }
                });
    }

    /**
     * Runs on the io thread. It sorts through AssetSorter, groups the sorted list with letter
     * headers and zero-balance dividers enabled, and attaches the sorted list so that
     * onGroupsLoaded can adopt it for searching.
     */
    private TransferCurrencyGroups buildGroupsFromList(List<CurrencyItemEntity> currencyItemEntities) throws Exception {
        List<CurrencyItemEntity> sortedCurrencies = new AssetSorter<CurrencyItemEntity>().sortAndGroup(currencyItemEntities, true);
        TransferCurrencyGroups groups = groupCurrencies(sortedCurrencies, false);
        groups.setCurrencies(sortedCurrencies);
        return groups;
    }

    private void onGroupsLoaded(TransferCurrencyGroups transferCurrencyGroups) throws Exception {
        // The view may already be detached when the io work completes; in that case the result is
        // dropped.
        if (view == null) return;
        currencyItems = transferCurrencyGroups.getCurrencies();
        showGroups(transferCurrencyGroups);
    }

    /**
     * Case-insensitive substring match on each currency's display name. Both sides are upper-cased
     * with Locale.ENGLISH, so the result does not depend on the device locale. An empty query
     * matches every named currency, while null items and items without a display name never match.
     * For example, the query "bt" keeps "BTC" and "wbtc".
     */
    private void filterCurrencies(String text) {
        if (CollectionCheckUtils.isEmpty(currencyItems)) return;
        List<CurrencyItemEntity> searchCurrencyItemEntityList = new ArrayList<>();
        for (CurrencyItemEntity item : currencyItems) {
            if (item == null) continue;
            String currencyName = item.getCurrencyDisplayName();
            if (TextUtils.isEmpty(currencyName)) continue;
            if (currencyName.toUpperCase(Locale.ENGLISH)
                    .contains(text.toUpperCase(Locale.ENGLISH))) {
                searchCurrencyItemEntityList.add(item);
            }
        }
        // Results are regrouped with isSearching true, so they come back as plain type-1 rows with
        // no letter headers or divider. The section index already shown by the view is left
        // unchanged.
        if (view != null && adapter != null) {
            view.showEmptyView(CollectionCheckUtils.isEmpty(searchCurrencyItemEntityList));
            TransferCurrencyGroups groups = groupCurrencies(searchCurrencyItemEntityList, true);
            adapter.setNewData(groups.getHeadItems());
        }
    }

    /**
     * Walks the currencies once, emitting rows in order. amount0 carries the previous item's
     * available amount for the divider check, and section carries the current key so that a header
     * is added only when the key changes. Null entries are skipped and change neither value.
     */
    public TransferCurrencyGroups groupCurrencies(final List<CurrencyItemEntity> currencies,
                                                  final boolean isSearching) {
        String section = "", amount0 = "";
        List<CustomTransferHeadEntity> items = new ArrayList<>();
        List<String> sectionKeys = new ArrayList<>();
        for (CurrencyItemEntity item : currencies) {
            if (item == null) continue;
            addZeroBalanceHeader(isSearching, amount0, items, item);
            amount0 = item.getAmountAvailable();
            // Each currency row carries the key returned here. The key is empty for currencies
            // with a positive balance and for every row during a search.
            section = appendSectionHeader(section, item, items, sectionKeys, isSearching);
            // item type 1: currency row
            CustomTransferHeadEntity customTransferHeadEntity =
                    new CustomTransferHeadEntity(1, section);
            customTransferHeadEntity.setCurrencyItemEntity(item);
            items.add(customTransferHeadEntity);
        }
        return new TransferCurrencyGroups(items, sectionKeys);
    }

    /**
     * Adds a type-2 divider when the previous item's amount is above zero and this one's is
     * exactly zero. With available amounts "5", "0.2", "0", "0", the divider goes only before the
     * third item, because for the fourth the previous amount is no longer positive. Searches never
     * get a divider.
     */
    @WorkerThread
    private void addZeroBalanceHeader(boolean isSearching, String maxZeroAmountAvailable,
                                      List<CustomTransferHeadEntity> items,
                                      @NonNull CurrencyItemEntity item) {
        if (isSearching) return;
        String amountAvailable = item.getAmountAvailable();
        String zero_val = DecimalUtils.zeroValue;
        int compareTo = DecimalUtils.compare(maxZeroAmountAvailable, zero_val);
        int compareTo1 = DecimalUtils.compare(amountAvailable, zero_val);
        // item type 2: divider before the first currency without balance
        if (compareTo > 0 && compareTo1 == 0) {
            CustomTransferHeadEntity zeroBalanceHeadEntity =
                    new CustomTransferHeadEntity(2, "");
            items.add(zeroBalanceHeadEntity);
        }
    }

    /**
     * Letter sections apply only to named currencies whose available amount is zero or less, and
     * only outside searches; anything else gets an empty key and no header. A header is added only
     * when the key differs from the current one ignoring case. So consecutive names "btc" and
     * "BNB" share the header "b", while the second row keeps the key "B". A key repeats in
     * sectionKeys if its names are not adjacent.
     */
    private String appendSectionHeader(String nowSection,
                                       @NonNull ContentInfo item,
                                       List<CustomTransferHeadEntity> items,
                                       List<String> sectionKeys,
                                       boolean isSearching) {
        String section = "";
        String name = item.getContentName();
        int compareTo = DecimalUtils.compare(item.getAmountAvailable(), DecimalUtils.zeroValue);
        if (!TextUtils.isEmpty(name) && compareTo <= 0 && !isSearching) {
            String subhead = name.substring(0, 1);
            section = sectionKeyOf(subhead);
        }
        if (TextUtils.isEmpty(section)) return section;
        if (!nowSection.equalsIgnoreCase(section)) {
            // item type 0: section header
            CustomTransferHeadEntity headItem =
                    new CustomTransferHeadEntity(0, section);
            items.add(headItem);
            sectionKeys.add(section);
        }
        return section;
    }

    /**
     * 获取指定字符串的分组字母
     *
     * @param subhead 子字符串
     * @return 获取分组字母，如果不是字母则返回为#，返回1为数字标识
     */
    private String sectionKeyOf(@NonNull String subhead) {
        // Only the first character is examined, and letters are returned as given, without any
        // change of case.
        char c = subhead.charAt(0);
        if (TextUtil.isDigit(c)) {
            subhead = "1";
        } else if (!TextUtil.isLetter(c)) {
            subhead = "#";
        }
        return subhead;
    }

    /**
     * Section keys go to the view before the rows. The first call creates the adapter and its tap
     * handler, and later calls swap the data in the existing adapter. Load-more turns off when
     * there are no section keys, and the empty view reflects whether any rows exist.
     */
    private void showGroups(TransferCurrencyGroups transferCurrencyGroups) {
        List<CustomTransferHeadEntity> items = transferCurrencyGroups.getHeadItems();
        view.showSectionHeaders(transferCurrencyGroups.getSectionKeys());

        if (adapter == null) {
            adapter = new AccountTransferCurrencyAdapter(items);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                onItemClicked(adapter, view, position);
            });
            view.setAdapter(adapter);
        } else {
            adapter.setNewData(items);
            view.onDataUpdated();
        }
        if (ListUtils.isEmpty(transferCurrencyGroups.getSectionKeys())) {
            view.setLoadMoreEnabled(false);
        }
        view.showEmptyView(CollectionCheckUtils.isEmpty(items));
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view1, int position) {
        CustomTransferHeadEntity headItem = (CustomTransferHeadEntity) adapter.getItem(position);
        // Headers and dividers ignore taps; only type-1 rows carry a currency to return.
        if (headItem == null || headItem.getItemType() != 1) return;
        final Intent resIntent = new Intent();
        resIntent.putExtra("EXTRA_SELECTED_ITEM", headItem.getCurrencyItemEntity());
        // Passes result code 1 with the chosen currency under "EXTRA_SELECTED_ITEM" for the view
        // to deliver as it finishes.
        view.setResultAndFinish(1, resIntent);
    }

    /**
     * Drops the injected references after the base cleanup; the adapter and currency list are not
     * cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.cacheManager = null;
        this.appManager = null;
        this.application = null;
    }
}
