/*
 * Drives a spot-asset list screen whose RecyclerView starts with three fixed header rows: view
 * types 0, 1 and 2, where the first carries the totals and the third the search state. After them
 * come one row per asset, or a single no-data row. loadAssets fetches data on an IO thread, where
 * it sorts the assets and prepares countdown entries. Back on the main thread it stores the list
 * and posts handler messages. Every list change, including the search, small-asset and hide
 * toggles, goes through handleMessage, which postpones work while the list is laying out or
 * scrolling. A one-second interval rewrites open-time countdown text off the main thread, then
 * repaints those rows. initView must run first, because most message cases use the adapter.
 */
package app.assets.presenter;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.collect.Lists;
import com.ixlatix.LoadingType;
import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.assets.PnlFormulaDialog;
import com.ixlatix.app.assets.pnlanalyze.SpotPnlAnalysisV2Activity;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.theme.ThemeColors;
import app.common.util.ContractUiUtils;
import app.mvp.asset.AssetFragmentView;
import app.mvp.asset.CurrencyAssetModel;
import app.navigation.FlutterNavigator;
import app.portfolio.ui.AssetsAdapter;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.PermissionRequester;
import app.util.PreferenceStore;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.BitmapSaver;
import com.ixlatix.app.utils.CollectionCheckUtils;
import com.ixlatix.app.utils.CurrencyCache;
import com.ixlatix.app.utils.DateUtils;
import com.ixlatix.app.utils.DialogUtils;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RetryPolicy;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.entity.BaseJson;
import com.ixlatix.mvp.model.entity.CurrencyLayoutAssetsEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyAssetEntity;
import com.ixlatix.mvp.model.entity.assets.CurrencyItemEntity;
import com.ixlatix.mvp.ui.widget.dialog.assets.SimplifiedListDialog;
import com.ixlatix.mvp.ui.widget.item.AssetsSearchViewItem;
import com.ixlatix.uicomponents.dialog.SimpleConfirmDialog;
import com.ixlatix.utilslib.DecimalUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import android.os.Looper;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class AssetsPresenter extends AssetCurrencyPresenter<CurrencyAssetModel, AssetFragmentView, CurrencyAssetEntity.HeadAssetEntity> implements Handler.Callback {

    /**
     * Current one-second countdown subscription. It is replaced on each startCountdown and
     * disposed by stopCountdown.
     */
    private Disposable countdownDisposable;
    private AssetsAdapter adapter;
    /**
     * Sorted asset list from the last successful load. Every filterItems call filters this list,
     * and it stays null until the first load.
     */
    private List<CurrencyItemEntity> assets;
    /**
     * Balances from the last load. They feed the head row and the unit pickers.
     */
    private List<CurrencyAssetEntity.HeadAssetEntity> balances;
    /**
     * Asset rows from the last buildItemLayouts call. It is null until the first build, and
     * updateItems ignores it while it is null.
     */
    private List<CurrencyLayoutAssetsEntity> layoutEntities;
    private boolean hideAssets;
    private boolean searchVisible = false;
    /**
     * Full adapter row list: indices 0 to 2 are the fixed headers, and asset or no-data rows are
     * inserted from index 3.
     */
    private List<CurrencyLayoutAssetsEntity> itemEntities = new ArrayList<>();
    private RxErrorHandler errorHandler;
    /**
     * Items with an open time. The IO load thread and the countdown computation thread both touch
     * it, so every access locks on the presenter.
     */
    private final List<CurrencyItemEntity> countdownItems = new ArrayList<>();
    private RxPermissions permissions;
    /**
     * Posts to the main looper with this presenter as callback, so every message code below runs
     * in handleMessage on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Casts the view's activity to FragmentActivity for RxPermissions, so the view must be hosted
     * by one.
     */
    public AssetsPresenter(CurrencyAssetModel model, AssetFragmentView rootView, RxErrorHandler handler, Application application, ValueHolder valueHolder, ActivityRouter activityRouter) {
        super(model, rootView);
        this.errorHandler = handler;
        this.permissions = new RxPermissions((FragmentActivity) rootView.getActivity());
    }

    /**
     * Keyword applied to the asset list. It starts empty and is replaced only when
     * onSearchTextChanged sees a different value.
     */
    private String searchFilter = "";
    /**
     * Index of the first countdown row within layoutEntities, or -1 when there is none. It
     * excludes the three header rows.
     */
    private int firstCountdownIndex = -1;
    /**
     * Span of rows from the first to the last countdown row, which includes any non-countdown rows
     * in between.
     */
    private int countdownCount = 0;

    /**
     * Order matters: compareByValue ranks zero-balance items by their index here, so USDT sorts
     * before BTC, then ETH, then DOT.
     */
    private static final List<String> PRIORITY_CURRENCIES = Lists.newArrayList("USDT", "BTC", "ETH", "DOT");


    public void refreshHead() {
        // Message 0 rebuilds the head row from the current balances.
        handler.sendEmptyMessage(0);
    }

    public void refreshSearch() {
        // Pushes the filter into the search row first (2), then rebuilds the asset rows with the
        // current visibility (104).
        handler.sendEmptyMessage(2);
        handler.sendEmptyMessage(104);
    }


    public void refreshHideState() {
        if (view != null) {
            // Re-reads the hide flag from the session, so a change made elsewhere is picked up
            // before the rows are rebuilt.
            hideAssets = AppSession.isContextFlagEnabled(view.getActivity());
            // Assumes initView has already built the three header rows, or get(0) would fail.
            itemEntities.get(0).setHide(hideAssets);
            adapter.notifyItemChanged(0);

            if (assets != null) {
                buildItemLayouts(filterItems(searchVisible));
            }

            // Replaces the asset rows through updateItems in non-search mode, so an empty result
            // shows the plain or simple-list no-data text.
            updateItems(layoutEntities, false);
        }
    }

    public void refreshAll() {
        // The adapter is null until initView, so nothing is posted before the list exists.
        if (adapter != null) {
            // Rebuilds the rows (102), then refreshes the hide state (103), then the head (0). The
            // main looper runs them in that order unless one is postponed.
            handler.sendEmptyMessage(102);
            handler.sendEmptyMessage(103);

            refreshHead();
        }
    }


    public void updateSpotPnl(SpotPnlAnalysisTodayEntity spotPnlEntity) {
        if (adapter != null) {
            adapter.setSpotPnlToday(spotPnlEntity);
        }
    }

    public void startCountdown() {
        // Disposes any earlier interval first, so only one ticker ever updates the rows.
        stopCountdown();

        // 开始倒计时任务
        countdownDisposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS, Schedulers.computation())
                .doOnNext(this::onCountdownTick)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::updateCountdownItems)
                .subscribe();
    }

    private void onCountdownTick(Long tick) throws Exception {
        updateCountdownText();
    }

    private void updateCountdownItems(Long tick) throws Exception {
        // Skips repainting when the last build found no row with an open time.
        if (firstCountdownIndex < 0) {
            return;
        }
        if (countdownCount < 1) {
            return;
        }

        // 列表前三项为固定头部
        adapter.notifyItemRangeChanged(firstCountdownIndex + 3, countdownCount, "updateNewCoinCountdown");
    }

    public void stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void updateCountdownText() {
        // Locks on the presenter, as prepareCountdownItems does, so the loop never runs while the
        // IO thread clears and refills countdownItems.
        synchronized (this) {
            // Uses one time for the whole pass, so every row is measured against the same moment.
            long now = DateUtils.getCorrectedTimeMillis();
            String day = ResourceStrings.getString("ob_common_days");
            String txt = ResourceStrings.getString("ob_assets_coin_deadline_title");
            // Only the countdown part of each label gets this theme colour. The prefix text keeps
            // its default colour.
            int mainTxtColor = ThemeColors.getAttrColor(AppSession.getAppContext(), com.ixlatix.utilslib.R.attr.assets_color);

            for (CurrencyItemEntity itemEntity : countdownItems) {
                try {
                    if (TextUtils.isEmpty(itemEntity.getOpenTime())) {
                        itemEntity.setOpenTimeCountdownStr(null);
                        continue;
                    }

                    // Open time is parsed as epoch milliseconds, so the difference is the time
                    // left before opening.
                    long time = Long.parseLong(itemEntity.getOpenTime()) - now;
                    if (time > 0) {
                        // The first element is used as a day count and the next three as clock
                        // parts. For {"2","03","04","05"} the text is "2 <days word> 03:04:05",
                        // and for {"0",...} the day part is dropped.
                        String[] duration = DateUtils.splitDurationRaw(time);

                        String countDownStr = "";
                        if (!"0".equals(duration[0])) {
                            countDownStr = duration[0] + " " + day + " ";
                        }
                        countDownStr = countDownStr + duration[1] + ":" + duration[2] + ":" + duration[3];

                        SpannableString spannableString = new SpannableString(txt + countDownStr);
                        // The span runs from the end of the prefix to the end of the whole string,
                        // covering exactly the countdown text.
                        spannableString.setSpan(
                                new ForegroundColorSpan(mainTxtColor),
                                txt.length(),
                                txt.length() + countDownStr.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        itemEntity.setOpenTimeCountdownStr(spannableString);
                    } else {
                        // Once the open time has passed, the countdown text is cleared, so the row
                        // stops showing it.
                        itemEntity.setOpenTimeCountdownStr(null);
                    }
                } catch (Exception e) {
                    // A bad open-time value only skips this item. It keeps whatever countdown text
                    // it had before, and the other items still update.
                    e.printStackTrace();
                }
            }
        }

    }


    /**
     * Runs on the IO thread inside handleAssetResponse, after sortItems. It depends on that order,
     * because it stops at the first worthless non-priority item.
     */
    private void prepareCountdownItems(List<CurrencyItemEntity> items) {
        synchronized (this) {
            countdownItems.clear();

            for (CurrencyItemEntity item : items) {
                // 精度优化
                if (DecimalUtils.compare(item.getTotal(), "0.01") >= 0) {
                    // Totals of at least 0.01 are shortened to two decimals through
                    // truncateStripped, so "12.3456" becomes "12.34". Smaller amounts keep their
                    // full text, so dust does not show as zero.
                    item.setSimplifiedTotal(DecimalUtils.truncateStripped(item.getTotal(), 2));
                } else {
                    item.setSimplifiedTotal(item.getTotal());
                }

                if (!TextUtils.isEmpty(item.getOpenTime())) {
                    countdownItems.add(item);
                    // Items with an open time are collected and skip the stop check below, so a
                    // zero-value upcoming coin never ends the scan.
                    continue;
                }

                // ⚠️ 关键前提：items 已经按价值排序
                if (DecimalUtils.signum(item.getUsdtTotal()) == 0
                        && DecimalUtils.signum(item.getTotal()) == 0
                        && !isPriorityCurrency(item)) {
                    // Sorting puts zero-value items after all valued ones and ranks the priority
                    // currencies first among them. The first zero, non-priority item therefore
                    // ends the scan, and later items get no simplified total and no countdown.
                    break;
                }
            }
        }

        // Fills the countdown text at once, so rows show it before the first tick repaints them.
        updateCountdownText();
    }


    private boolean isSimpleListEnabled() {
        // Simple-list mode is read from the shared key-value cache and defaults to off.
        return CacheManager.getKeyValueCache().getBoolean("ASSET_SIMPLE_LIST_SWITCH", false);
    }


    /**
     * Values the USDT balance when one exists. Otherwise it values the first balance in its own
     * currency, or, with no balances, passes USDT with a null total.
     */
    private String calcTotalFiat() {
        if (balances == null) {
            return null;
        }

        String usdtTotal = null;
        for (CurrencyAssetEntity.HeadAssetEntity b : balances) {
            if ("USDT".equals(b.getCurrency())) {
                usdtTotal = b.getTotal();
                break;
            }
        }

        // An empty USDT total counts as missing, so the first balance is used instead.
        if (TextUtils.isEmpty(usdtTotal) && !balances.isEmpty()) {
            CurrencyAssetEntity.HeadAssetEntity b = balances.get(0);
            return ValuationHelper.getInstance().convertAmountScale(b.getCurrency(), b.getTotal());
        }

        return ValuationHelper.getInstance().convertAmountScale("USDT", usdtTotal);
    }

    private void initLayoutEntities() {
        // Builds a new list holding only the three header rows, which every later insertion at
        // index 3 depends on.
        itemEntities = new ArrayList<>();
        itemEntities.add(new CurrencyLayoutAssetsEntity(0));
        itemEntities.add(new CurrencyLayoutAssetsEntity(1));
        itemEntities.add(new CurrencyLayoutAssetsEntity(2));
    }

    private boolean isAboveDust(CurrencyItemEntity itemEntity) {
        return DecimalUtils.compare(itemEntity.getTotal(), "0.01") >= 0;
    }

    private boolean hasNonDustTotal(List<CurrencyItemEntity> wList) {
        for (CurrencyItemEntity itemEntity : wList) {
            // Returns true as soon as any item has a total above zero, and false for an empty
            // list.
            if (DecimalUtils.compare(itemEntity.getTotal(), DecimalUtils.zeroValue) > 0) {
                return true;
            }
        }
        return false;
    }

    private boolean isPriorityCurrency(CurrencyItemEntity item) {
        return PRIORITY_CURRENCIES.contains(item.getCurrencyDisplay());
    }


    private void onAssetsLoaded(@NonNull CurrencyAssetEntity currencyAssetEntity) {
        if (currencyAssetEntity.getAssets() != null) {

            // These assets were already sorted in handleAssetResponse, so every later filter keeps
            // that order.
            assets = currencyAssetEntity.getAssets();

            // 小额资产显隐 视图设置
            if (!PreferenceStore.getBoolean(view.getActivity(), "IS_OPERATE_HIDE_SMALL_ASSETS", false)) {
                if (hasNonDustTotal(assets)) {
                    view.getSearchView().setHideSmallAssetsCheckbox(true);
                }
            }

            // 全局缓存
            CurrencyCache.setCachedCurrencies(new ArrayList<>(assets));

            // 消息发送刷新UI
            Message msg = new Message();
            // Message 3 rebuilds the rows using the search visibility captured now, not the value
            // at handling time.
            msg.what = 3;
            Bundle b = new Bundle();
            b.putBoolean("is_search", searchVisible);
            msg.setData(b);
            handler.sendMessage(msg);
        }

        // 👉 主线程刷新头部
        balances = currencyAssetEntity.getBalances();
        handler.sendEmptyMessage(0);
    }


    private void buildItemLayouts(List<CurrencyItemEntity> items) {
        // Countdown position is reset on every build, so a new filter result never keeps stale
        // repaint bounds.
        firstCountdownIndex = -1;
        countdownCount = 0;
        layoutEntities = new ArrayList<>();
        // Reads the hide flag again, so every new row uses the current setting.
        hideAssets = AppSession.isContextFlagEnabled(view.getActivity());

        // A null input leaves an empty row list, so updateItems then shows the no-data row.
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                CurrencyItemEntity currencyItemEntity = items.get(i);

                CurrencyLayoutAssetsEntity entity = new CurrencyLayoutAssetsEntity(3);
                entity.setAssetListBean(currencyItemEntity);
                entity.setHide(hideAssets);
                layoutEntities.add(entity);

                if (!TextUtils.isEmpty(currencyItemEntity.getOpenTime())) {
                    if (firstCountdownIndex == -1) {
                        firstCountdownIndex = i;
                    }
                    // Measures from the first countdown row to the current one. With open times at
                    // indices 1, 2 and 4, the first row is 1 and the final count is 4.
                    countdownCount = (i + 1 - firstCountdownIndex);
                }
            }

        }

    }


    private void updateHeadLayout() {
        // pickCurrency chooses the balance shown in the head. With no balance, the head gets empty
        // strings.
        CurrencyAssetEntity.HeadAssetEntity e = pickCurrency(balances);

        String total = "";
        String currency = "";
        String totalFiat = "";

        if (e != null) {
            total = e.getTotal();
            currency = e.getCurrency();
            totalFiat = calcTotalFiat();
        }

        // Only the row's data changes here. The caller must notify the adapter so the row is
        // redrawn.
        CurrencyLayoutAssetsEntity head = adapter.getItem(0);
        head.setTotal(total);
        head.setCurrency(currency);
        head.setTotalFiat(totalFiat);
    }


    private void removeEmptyAndItemEntries() {
        Iterator<CurrencyLayoutAssetsEntity> iterator = itemEntities.iterator();
        while (iterator.hasNext()) {
            CurrencyLayoutAssetsEntity itemEntity = iterator.next();

            // Keeps the three header rows and drops asset rows (3) and the no-data row (5),
            // leaving the list ready for a fresh insert at index 3.
            boolean isBlankItem = itemEntity.getViewType() == 5;
            boolean isAssetsItem = itemEntity.getViewType() == 3;
            if (isBlankItem || isAssetsItem) {
                iterator.remove();
            }
        }
    }


    private void setItems(List<CurrencyLayoutAssetsEntity> entityList) {
        updateItems(entityList, false);
    }

    private void updateItems(List<CurrencyLayoutAssetsEntity> entityList, boolean isSearch) {
        // A null list means no build has run yet, so the current rows are left untouched.
        if (entityList == null) {
            return;
        }
        // Size is taken before removal, so the removal notice covers every old non-header row.
        int oldCount = itemEntities.size();
        removeEmptyAndItemEntries();
        if (!CollectionCheckUtils.isEmpty(entityList)) {
            // Inserts right after the three header rows, which must already exist.
            itemEntities.addAll(3, entityList);
        } else {
            // In search mode the no-data row gets no text. Outside search, the text depends on
            // whether simple-list mode is on.
            if (isSearch) {
                CurrencyLayoutAssetsEntity entity = new CurrencyLayoutAssetsEntity(5);
                itemEntities.add(entity);
            } else {
                if (isSimpleListEnabled()) {
                    CurrencyLayoutAssetsEntity entity = new CurrencyLayoutAssetsEntity(5);
                    entity.setNoDataStr(ResourceStrings.getString("ob_assets_simplified_list_enabled_no_data"));
                    itemEntities.add(entity);
                } else {
                    CurrencyLayoutAssetsEntity entity = new CurrencyLayoutAssetsEntity(5);
                    entity.setNoDataStr(ResourceStrings.getString("ob_common_no_data"));
                    itemEntities.add(entity);
                }
            }


        }
        // Tells the adapter to remove all old rows and insert all new ones from index 3. For
        // example, 13 rows before and 5 assets now means 10 rows removed at 3 and 5 inserted at 3.
        adapter.notifyItemRangeRemoved(3, oldCount - 3);
        adapter.notifyItemRangeInserted(3, itemEntities.size() - 3);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // Once the view or its list is gone, every message is dropped.
        if (view == null || view.getRecyclerView() == null) {
            return false;
        }

        // 列表正在布局或滚动时延迟处理
        if (view.getRecyclerView().isComputingLayout()
                || view.getRecyclerView().getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            Message delayMsg = new Message();
            delayMsg.setData(msg.getData());
            delayMsg.what = msg.what;
            handler.sendMessageDelayed(delayMsg, 200);
            return false;
        }

        switch (msg.what) {
            case 0:
                // Updates the head row's data from the balances, then redraws position 0.
                updateHeadLayout();
                adapter.getItem(0);
                adapter.notifyItemChanged(0);
                break;

            case 2:
                // Copies the stored keyword into the search row before redrawing it.
                adapter.getItem(2).setSearchFilter(searchFilter);
                adapter.notifyItemChanged(2);
                break;

            case 3: {
                // Messages posted with sendEmptyMessage(3) carry an empty bundle, so is_search
                // reads false for them.
                boolean isSearch = msg.getData()
                        .getBoolean("is_search");
                buildItemLayouts(filterItems(isSearch));
                updateItems(layoutEntities, isSearch);
                break;
            }

            case 4:
                // Redraws the head with payload 0, a partial update rather than a full rebind.
                adapter.notifyItemChanged(0, 0);
                break;

            case 101:
                boolean isShow = msg.getData()
                        .getBoolean("is_show");

                // Shows or hides the search field, then rebuilds the rows with the same flag as
                // search mode.
                adapter.getItem(2)
                        .setSHowSearchEdit(isShow);
                buildItemLayouts(filterItems(isShow));

                // Closing search clears the stored keyword and the row's filter, so the next build
                // is not narrowed by it.
                if (!isShow) {
                    searchFilter = "";
                    adapter.getItem(2)
                            .setSearchFilter("");
                }

                adapter.notifyItemChanged(2);
                setItems(layoutEntities);
                break;

            case 102:
            case 104:
                adapter.notifyItemChanged(2);
                // Rebuilds using the stored search visibility, so message 102 (small-asset switch)
                // and message 104 (simple-list tips) both keep the current search state.
                buildItemLayouts(filterItems(searchVisible));
                setItems(layoutEntities);
                break;

            case 103:
                // Runs synchronously here, so its own adapter changes happen inside this dispatch.
                refreshHideState();
                break;
        }

        return false;
    }


    private final AssetsSearchViewItem.AssetsSearchListener searchCallback = new AssetsSearchViewItem.AssetsSearchListener() {
        @Override
        public void onSimpleListChanged(boolean check) {
            // Shows the simplified-list dialog with the requested state and does not change the
            // list itself.
            SimplifiedListDialog.newInstance(check)
                    .show(view.getFragment()
                            .getChildFragmentManager(), "SimplifiedListDialog");
        }

        @Override
        public void showHiddenTips(String msg, String warningText) {
            // The tip body is built from three string resources, one per line.
            String infoText = ResourceStrings.getString("ob_small_assets_hidden_tip1")
                    + "\n" + ResourceStrings.getString("ob_small_assets_hidden_tip2")
                    + "\n" + ResourceStrings.getString("ob_small_assets_hidden_tip3");

            DialogUtils.showSimpleCenterDialog(
                    ((FragmentActivity) view.getActivity()).getSupportFragmentManager(),
                    msg, infoText, Boolean.FALSE);
        }

        @Override
        public void onSearchFocus(boolean checked, String tip) {
        }

        @Override
        public void onHideSmallAssetsChanged(boolean isChecked) {
            // Records that the user has used the switch, so onAssetsLoaded stops forcing the
            // checkbox on.
            PreferenceStore.putBoolean(view.getActivity(), "IS_OPERATE_HIDE_SMALL_ASSETS", true);
            handler.sendEmptyMessage(102);
        }

        @Override
        public void onSearchVisibilityChanged(boolean isCheckable, boolean fb) {
            // The search container is toggled here only when fb is false. In both cases the search
            // row is updated through message 101.
            if (!fb) {
                view.getSearchView().setSearchConstraintLayoutVisible(isCheckable);
            }

            Message msg = new Message();
            msg.what = 101;
            Bundle b = new Bundle();
            // The flag is stored before posting, so any message handled in between already sees
            // the new visibility.
            searchVisible = isCheckable;
            b.putBoolean("is_show", isCheckable);
            msg.setData(b);
            handler.sendMessage(msg);
        }

        @Override
        public void onSearchTextChanged(String filter, boolean isSearch) {
            // In search mode, row updates go through message 101, and a non-empty keyword shows
            // the search field.
            if (isSearch) {
                Message msg = Message.obtain();
                Bundle b = new Bundle();
                msg.what = 101;

                if (TextUtils.isEmpty(filter)) {
                    searchVisible = false;
                    b.putBoolean("is_show", false);
                } else {
                    searchVisible = true;
                    b.putBoolean("is_show", true);
                }

                msg.setData(b);
                handler.sendMessage(msg);
            } else {
                // Outside search mode the search view and row are updated directly, with
                // visibility again following whether the keyword is empty.
                if (TextUtils.isEmpty(filter)) {
                    searchVisible = false;
                    view.getSearchView()
                            .setSearchConstraintLayoutVisible(false);
                } else {
                    searchVisible = true;
                    view.getSearchView()
                            .setSearchConstraintLayoutVisible(true);
                }
                CurrencyLayoutAssetsEntity searchItem = adapter.getItem(2);
                if (searchItem != null) {
                    searchItem.setSHowSearchEdit(searchVisible);
                }
            }

            // An unchanged keyword stops here, so visibility changes still apply but the rows are
            // not rebuilt.
            if (searchFilter.equals(filter)) {
                return;
            }

            searchFilter = filter;

            if (isSearch) {
                // In search mode the row gets the keyword through message 2. Otherwise it is set
                // directly and the edit text is synced to it.
                handler.sendEmptyMessage(2);
            } else {
                CurrencyLayoutAssetsEntity searchItem = adapter.getItem(2);
                if (searchItem != null) {
                    searchItem.setSearchFilter(searchFilter);
                }
                view.getSearchView()
                        .setAssetsSearchEditTxt(filter);
            }

            Message msg = new Message();
            // Rebuilds the rows through message 3 with the visibility just computed above.
            msg.what = 3;
            Bundle b = new Bundle();
            b.putBoolean("is_search", searchVisible);
            msg.setData(b);
            handler.sendMessage(msg);
        }

        @Override
        public void setSimpleListTipsVisible(boolean checked) {
            // Message 104 redraws the search row and rebuilds the rows with the current search
            // state.
            handler.sendEmptyMessage(104);
        }
    };

    public void loadAssets() {
        // The first subscribeOn puts the request and the map step on the IO thread. The later
        // subscribeOn(mainThread) makes showLoading run on the main thread, and observeOn moves
        // the result handling there. Errors are only printed, and the chain ends when the view is
        // destroyed.
        model.getAssetSpot()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryPolicy(
                        1, 2
                ))
                .map(this::handleAssetResponse)
                .doOnSubscribe(this::showLoading)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::hideLoading)
                .compose(RxTransformers.bindUntilDestroy(view))
                .doOnNext(this::handleAssetsResult)
                .subscribe(data -> {
                }, Throwable::printStackTrace);
    }

    private BaseJson handleAssetResponse(BaseJson t) throws Exception {
        // Runs on the IO thread, so sorting and countdown preparation never block the UI.
        CurrencyAssetEntity assetEntity = (CurrencyAssetEntity) t.getData();

        if (assetEntity != null) {
            List<CurrencyItemEntity> sortedItems = sortItems(assetEntity.getAssets());
            // The sorted list replaces the response's list, so onAssetsLoaded receives it already
            // in order.
            assetEntity.setAssets(sortedItems);
            prepareCountdownItems(sortedItems);
        }

        return t;
    }

    private void showLoading(Disposable disposable) throws Exception {
        view.showLoading(LoadingType.LOADING_NULL.getTypeName());
    }

    private void hideLoading() throws Exception {
        view.hideLoading(LoadingType.LOADING_NULL.getTypeName());
    }

    private void handleAssetsResult(BaseJson data) throws Exception {
        if (data == null) return;
        int errno = data.getCode();
        // Either success code is accepted. Any other code shows the server message and leaves the
        // current list as it is.
        if (errno != BaseJson.CODE_OK && errno != BaseJson.CODE_MAIN_OK) {
            showError(errno, data.getMsg());
            return;
        }
        CurrencyAssetEntity assetEntity = (CurrencyAssetEntity) data.getData();
        if (assetEntity == null) return;
        onAssetsLoaded(assetEntity);
    }

    public List<CurrencyItemEntity> filterItems(boolean isSearch) {
        // Returns the stored list itself, not a copy, when there is nothing to filter or no filter
        // is active.
        if (assets == null || assets.isEmpty()) {
            return assets;
        }

        boolean hideSmall = PreferenceStore.isEnabled(view.getActivity(), PrefKeys.hideSmallCurrencySwitchKey);

        boolean show = isSimpleListEnabled();
        // Pushes the simple-list state to the adapter on every call, even when no filtering
        // follows.
        adapter.setSimpleListEnabled(show);

        // With no small-asset hiding, no keyword and no simple list, every item stays, so the full
        // list is returned directly.
        if (!hideSmall && TextUtils.isEmpty(searchFilter) && !show) {
            return assets;
        }

        List<CurrencyItemEntity> filtered = new ArrayList<>();

        for (CurrencyItemEntity item : assets) {
            if (item == null)
                continue;

            boolean match = true;
            if (!TextUtils.isEmpty(searchFilter)) {
                match = matchesSearch(item.getCurrencyDisplay(), searchFilter);
            }

            boolean notHiddenSmall = !item.isHiddenSmall();
            boolean aboveDust = isAboveDust(item);

            boolean include;

            // 仅在搜索模式下按关键字过滤
            if (isSearch && !TextUtils.isEmpty(searchFilter)) {
                include = match;
            } else if (hideSmall && show) {
                include = notHiddenSmall && aboveDust;
            } else if (hideSmall) {
                include = notHiddenSmall;
            } else if (show) {
                include = aboveDust;
            } else {
                include = true;
            }

            if (include) {
                filtered.add(item);
            }
        }

        return filtered;
    }

    private boolean matchesSearch(String display, String keyword) {
        // Removes spaces from the display name only, not from the keyword. Both sides are
        // lowercased with Locale.ENGLISH, so device locales with special case rules do not change
        // the match.
        return display.replace(" ", "")
                .toLowerCase(Locale.ENGLISH)
                .contains(keyword.toLowerCase(Locale.ENGLISH));
    }

    private List<CurrencyItemEntity> sortItems(List<CurrencyItemEntity> items) {
        if (CollectionCheckUtils.isEmpty(items)) {
            return items;
        }

        // Three passes. Collections.sort is stable, so items tied in compareByValue keep the
        // char-type grouping, and within that grouping the alphabetical order.
        Collections.sort(items, AssetsPresenter::compareByDisplay);
        items = CurrencyCache.sortByCharType(items);
        Collections.sort(items, AssetsPresenter::compareByValue);
        return items;
    }

    private static int compareByDisplay(CurrencyItemEntity a, CurrencyItemEntity b) {
        return a.getCurrencyDisplay()
                .compareToIgnoreCase(b.getCurrencyDisplay());
    }

    private static int compareByValue(CurrencyItemEntity a, CurrencyItemEntity b) {
        // Arguments are swapped, so larger USDT values come first. Equal USDT values fall back to
        // larger raw totals.
        int c = DecimalUtils.compare(b.getUsdtTotal(), a.getUsdtTotal());
        if (c != 0) return c;

        c = DecimalUtils.compare(b.getTotal(), a.getTotal());
        if (c != 0) return c;

        // ⭐ 0 资产按 USDT/BTC/ETH/DOT 顺序优先
        if (DecimalUtils.signum(b.getTotal()) == 0) {
            int ia = PRIORITY_CURRENCIES.indexOf(a.getCurrencyDisplay());
            int ib = PRIORITY_CURRENCIES.indexOf(b.getCurrencyDisplay());
            int size = PRIORITY_CURRENCIES.size();

            if (ia >= 0 || ib >= 0) {
                if (ia < 0) ia = size;
                if (ib < 0) ib = size;
                return Integer.compare(ia, ib);
            }
        }

        // Among otherwise equal items, the one with an open time comes first.
        if (!TextUtils.isEmpty(b.getOpenTime()) && TextUtils.isEmpty(a.getOpenTime())) {
            return 1;
        }
        if (!TextUtils.isEmpty(a.getOpenTime()) && TextUtils.isEmpty(b.getOpenTime())) {
            return -1;
        }
        return 0;
    }

    public void initView() {
        // Must run before any message that uses the adapter. The search view and adapter share one
        // search listener.
        initLayoutEntities();
        view.getSearchView()
                .setListener(searchCallback);
        adapter = new AssetsAdapter(itemEntities);
        adapter.setOnItemClickListener(new AssetsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CurrencyItemEntity item, int position) {
                // Clicks without an item are ignored. Otherwise the detail screen opens with the
                // currency code and the display alias.
                if (item != null) {
                    FlutterNavigator.openSpotAssetsDetail(
                            view.getActivity(),
                            item.getCurrency(),
                            item.getDisplayAliasOrCurrency());
                }
            }

            @Override
            public void onOfflineCoinClick() {
                showOfflineCoinTip();
            }
        });
        adapter.setOnButtonClickListener(new AssetsAdapter.OnButtonClickListener() {

            @Override
            public void onTransferClick() {
                FlutterNavigator.openTransfer("-3", null);
            }

            @Override
            public void onTotalUnitClick() {
                // Both unit pickers use the same balance-based items. The second argument is the
                // only difference, 0 here and 1 for PnL.
                view.showUnitDisplayItems(
                        buildDisplayItems(balances),
                        0
                );
            }

            @Override
            public void onPnlUnitClick() {
                view.showUnitDisplayItems(
                        buildDisplayItems(balances),
                        1
                );
            }

            @Override
            public void onPnlAnalysisClick() {
                Intent intent = new Intent(view.getActivity(), SpotPnlAnalysisV2Activity.class);
                view.launchActivity(intent);
            }

            @Override
            public void onTodayPnlClick() {
                // Today's PnL opens the same analysis screen as the analysis button.
                onPnlAnalysisClick();
            }

            @Override
            public void onWithdrawClick() {
                FlutterNavigator.openWithdrawCurrencySearch();
            }

            @Override
            public void onPnlFormulaClick() {
                showFormulaDialog();
            }

            @Override
            public void onDepositClick() {
                FlutterNavigator.openRechargeCurrencySearch();
            }

            @Override
            public void onRecordClick() {
                // Guards against the view being gone before the activity is used.
                if (view == null || view.getActivity() == null) {
                    return;
                }

                Intent intent = new Intent();
                intent.putExtra("KEY_FROM_MAIN_TYPE", 0);
                FlutterNavigator.openSpotRecordFromIntent(intent);
            }

            @Override
            public void onSmallAssetsExchangeClick() {
                FlutterNavigator.INSTANCE.openLittleAssetsExchange(view.getActivity());
            }

            @Override
            public void onRefreshClick() {
                view.refreshData();
            }

            @Override
            public void onHideAssetsClick() {
                // Stores the opposite of the current hide flag, then message 103 rebuilds the rows
                // with the new state.
                boolean operate = AppSession.isContextFlagEnabled(view.getActivity());
                PreferenceStore.putBoolean(
                        view.getActivity(),
                        PrefKeys.assetSwitchKey,
                        !operate
                );
                handler.sendEmptyMessage(103);
            }
        });
        adapter.setSearchListener(searchCallback);
        adapter.setAdapterCallback(new AssetsAdapterCallback(this));
        view.setFilterOptions(adapter);
    }

    private void showOfflineCoinTip() {
        // Casts the activity to AppCompatActivity to reach its fragment manager, so the host must
        // be one.
        new SimpleConfirmDialog.Builder().setTitle(ResourceStrings.getString("ob_assets_offline_coin_title"))
                .setContentText(ResourceStrings.getString("ob_assets_offline_coin_content"))
                .setContentGravity(Gravity.CENTER)
                .setPositiveText(ResourceStrings.getString("ob_i_ready_know"))
                .setCancelable(Boolean.TRUE)
                .build()
                .show(((AppCompatActivity) view.getActivity()).getSupportFragmentManager(), "TakeOffTipDialog");
    }

    private void showFormulaDialog() {
        // Does nothing unless the host activity is a FragmentActivity.
        if (!(view.getActivity() instanceof FragmentActivity)) {
            return;
        }

        PnlFormulaDialog.showTodayPnl(((FragmentActivity) view.getActivity()).getSupportFragmentManager());
    }


    public void shareBitmap(Context context, Bitmap bitmap) {
        // The bitmap is written to the screenshot path before permission is asked. Sharing later
        // reads that same file.
        String temp = BitmapSaver.buildScreenshotPath(context);
        BitmapSaver.saveBitmap(bitmap, temp);
        PermissionRequester.PermissionCallback callback = new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted() {
                try {
                    // Share failures are printed and do not reach the caller.
                    ContractUiUtils.shareImage(context, temp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDenied() {
                // A denied permission only shows a toast, and the saved file is left in place.
                showToast(ResourceStrings.getString("ob_common_open_phone_read_wrute_permission"));
            }
        };
        PermissionRequester.request(callback, permissions, errorHandler);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        if (handler != null) {
            // A null token removes every pending message and callback, so postponed messages
            // cannot touch the view after destruction.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void refreshData() {
        // Message 3 is sent with an empty bundle, so it rebuilds the rows in non-search mode, then
        // message 0 refreshes the head.
        handler.sendEmptyMessage(3);
        handler.sendEmptyMessage(0);
    }


}
