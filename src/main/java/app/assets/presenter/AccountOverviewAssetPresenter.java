/*
 * Drives the overview tab. initAdapter must run first: it resets the row list to the single head
 * entry and wires every click of the adapter. loadAssets then stores the per-currency overview
 * list, from which buildRows picks the entry of the cached pricing currency and rebuilds every row
 * after head. loadOverview and range picks fill the trend chart. Head stays at index 0 and is
 * changed in place by the earn and record updates. The hide toggle is written to preferences, and
 * the chosen trend range to the key-value cache, so both outlast the screen.
 */
package app.assets.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.cache.ValueHolder;
import app.cache.result.ActivityRouter;
import app.callback3.DataListener;
import app.mvp.asset.AssetOverviewModel;
import app.mvp.asset.AssetOverviewView;
import app.navigation.FlutterNavigator;
import app.net.observer.SimpleObserver;
import app.util.PreferenceStore;

import com.ixlatix.app.PrefKeys;
import com.ixlatix.app.assets.AssetUnitDisplayItem;
import com.ixlatix.app.assets.pnlanalyze.OverviewPnlAnalysisActivity;
import com.ixlatix.app.assets.pnlanalyze.entity.SpotPnlAnalysisTodayEntity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.utils.OtcH5Navigator;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.RxTransformers;
import com.ixlatix.app.utils.ShareUtils;
import com.ixlatix.app.utils.ValuationHelper;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.entity.assets.AssetEarnPersonalProfit;
import com.ixlatix.mvp.model.entity.assets.AssetItemHeadCustomEntity;
import com.ixlatix.mvp.model.entity.assets.AssetRecentDepositWithdrawRecord;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetItemEntity;
import com.ixlatix.mvp.model.entity.assets.OverViewAssetTrendEntity;
import com.ixlatix.mvp.model.entity.assets.OverviewInfoEntity;
import com.ixlatix.mvp.presenter.BasePresenter;
import com.ixlatix.mvp.ui.adapter.asset.AccountOverviewAssetsItemAdapter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Overview tab of the assets page. The head shows the total of the overview entry in the pricing
 * currency, the recent deposits and withdrawals and the auto-earn state; the portfolio card and one
 * row per account (spot, futures, earn, and fiat where the config shows it) follow. Account rows switch
 * the assets page to their tab.
 */
public class AccountOverviewAssetPresenter extends BasePresenter<AssetOverviewModel, AssetOverviewView> {
    /**
     * The adapter's backing list; once initAdapter has run, index 0 is always head, and buildRows
     * replaces only what follows it.
     */
    private final List<OverViewAssetItemEntity> items = new ArrayList<>();
    /**
     * One head entry for the presenter's life; updates mutate it and refresh position 0 rather
     * than replacing it.
     */
    private final OverViewAssetItemEntity head = new OverViewAssetItemEntity(OverViewAssetItemEntity.ViewType.ASSETS_HEAD);
    /**
     * The last list loadAssets received, one entry per pricing currency; empty until the first
     * load, in which case pricingEntry returns null and no account rows are built.
     */
    private List<OverviewInfoEntity> overview = new ArrayList<>();
    /**
     * Null until initAdapter runs; each load callback and update method checks it before touching
     * the list.
     */
    private AccountOverviewAssetsItemAdapter adapter;

    public AccountOverviewAssetPresenter(AssetOverviewModel model, AssetOverviewView view, RxErrorHandler errorHandler,
                                         Application application, ValueHolder imageLoader, ActivityRouter appManager) {
        super(model, view);
    }

    public void initAdapter() {
        // Head takes its hide state from the same flag that toggleHide negates, so a reopened tab
        // starts masked or shown as last set.
        head.setHide(AppSession.isContextFlagEnabled(view.getActivity()));
        // Clearing first keeps a repeated call from leaving a second head in the list.
        items.clear();
        items.add(head);
        adapter = new AccountOverviewAssetsItemAdapter(items, false);
        adapter.setAccountListener(new AccountOverviewAssetsItemAdapter.AccountListener() {
            @Override
            public void onPortfolioClick() {
                // Builds fresh account rows from the current overview for the view to show; an
                // empty list when nothing has loaded yet.
                view.showOverviewItems(accountRows());
            }

            @Override
            public void onFiatAccountClick() {
                // Tab indices used here: 1 spot, 2 futures, 3 earn, 4 fiat; openTab only
                // broadcasts the number.
                openTab(4);
            }

            @Override
            public void onSpotAccountClick() {
                openTab(1);
            }

            @Override
            public void onEarnAccountClick() {
                openTab(3);
            }

            @Override
            public void onContractAccountClick() {
                openTab(2);
            }
        });
        adapter.setActionListener(new AccountOverviewAssetsItemAdapter.ActionListener() {
            @Override
            public void onMaskToggle() {
                // The mask and visibility toggles both flip the same stored flag.
                toggleHide();
            }

            @Override
            public void onVisibilityToggle() {
                toggleHide();
            }

            @Override
            public void onTotalAssetClick() {
                // One unit item per loaded currency, in the order the overview list holds them.
                view.showUnitDisplayItems(unitItems(), 0);
            }

            @Override
            public void onDistributionDetailClick() {
                view.showOverviewItems(accountRows());
            }

            @Override
            public void onRangeSelected(String rangeTag) {
                // The range is cached before loading so loadOverview reuses it the next time the
                // tab loads.
                CacheManager.getKeyValueCache().put("sf_asset_overview_switch_pnl_range", rangeTag);
                loadTrend(rangeTag);
            }

            @Override
            public void onTransferClick() {
                FlutterNavigator.openTransfer("-3", null);
            }

            @Override
            public void onWithdrawClick() {
                FlutterNavigator.openWithdrawCurrencySearch();
            }

            @Override
            public void onRechargeClick() {
                FlutterNavigator.openRechargeCurrencySearch();
            }

            // Shown in buy-coin mode only, which the overview is built without; it opens the fiat
            // quick trade, as the fiat account page's buy-coin button does.
            @Override
            public void onBuyCoinClick() {
                OtcH5Navigator.navigateFastTransaction(view.getActivity(), "6");
            }

            @Override
            public void onPnlTitleClick() {
                // Title and detail clicks lead to the same analysis screen.
                openPnlAnalysis();
            }

            @Override
            public void onPnlDetailClick() {
                openPnlAnalysis();
            }
        });
        view.setAdapter(adapter);
    }

    /** Account rows and the head, from the overview entry of each pricing currency. */
    public void loadAssets() {
        // Subscribes on io and delivers on the main thread; doAfterTerminate dismisses the loading
        // state after success and after error alike, and bindUntilDestroy stops delivery once the
        // view is destroyed.
        model.getAssetOverview()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> view.dismissLoading(""))
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new SimpleObserver<List<OverviewInfoEntity>>(view, new DataListener<List<OverviewInfoEntity>>() {
                    @Override
                    public void onError(int code, String msg) {
                        showError(code, msg);
                    }

                    @Override
                    public void onNext(List<OverviewInfoEntity> data) {
                        // A null list, or a response arriving before initAdapter, is dropped and
                        // the earlier rows stay.
                        if (data == null || adapter == null) return;
                        // The field must be set before buildRows, which reads it through
                        // pricingEntry.
                        overview = data;
                        buildRows();
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    /** The trend of the range last chosen in the head, one week by default. */
    public void loadOverview() {
        loadTrend(CacheManager.getKeyValueCache().getString("sf_asset_overview_switch_pnl_range", "BEFORE_WEEK"));
    }

    /**
     * Errors are swallowed, so a failed request leaves the previous trend on the chart.
     */
    private void loadTrend(String rangeTag) {
        model.getAssetOverviewTrend(rangeTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.bindUntilDestroy(view))
                .subscribe(new SimpleObserver<List<OverViewAssetTrendEntity>>(view, new DataListener<List<OverViewAssetTrendEntity>>() {
                    @Override
                    public void onError(int code, String msg) {
                    }

                    @Override
                    public void onNext(List<OverViewAssetTrendEntity> data) {
                        if (adapter != null) adapter.setTrendList(data);
                    }
                }));
    }

    public void updateEarnProfit(AssetEarnPersonalProfit profit) {
        // A null profit counts as auto-earn off.
        head.setEnableEarn(profit != null && profit.enableAutoEarn());
        // Only head changed, and head is always at position 0, so only that row is redrawn.
        if (adapter != null) adapter.notifyItemChanged(0);
    }

    public void updateRecentRecords(List<AssetRecentDepositWithdrawRecord> records) {
        head.setRecentDepositWithdraw(records);
        if (adapter != null) adapter.notifyItemChanged(0);
    }

    public void updateTodayPnl(SpotPnlAnalysisTodayEntity todayPnl) {
        if (adapter != null) adapter.setPnlAnalysis(todayPnl);
    }

    public void shareImage(Context context, Bitmap bitmap) {
        // The context must be an Activity; any other Context fails the cast.
        ShareUtils.shareBitmap((Activity) context, null, bitmap, null, null);
    }

    /** A failed load ends the loading state; the last rows stay shown. */
    public void handleError() {
        view.dismissLoading("");
    }

    /**
     * Rebuilds every row after head. It needs items to hold head already, which holds because
     * loadAssets only calls it once the adapter exists; on an empty list the subList call would
     * throw.
     */
    private void buildRows() {
        OverviewInfoEntity entry = pricingEntry();
        items.subList(1, items.size()).clear();
        // With no entry only head remains, and head keeps the totals it was last given.
        if (entry == null) return;
        AssetItemHeadCustomEntity headEntity = new AssetItemHeadCustomEntity();
        headEntity.setCurrency(entry.getCurrency());
        headEntity.setTotal(entry.getTotal());
        // The fiat figure comes from ValuationHelper, using the same currency and total as the
        // head.
        headEntity.setFiatConvert(ValuationHelper.getInstance().convertAmountScale(entry.getCurrency(), entry.getTotal()));
        head.setAssetItemHeadCustomEntity(headEntity);
        head.setConvertCurrency(entry.getCurrency());
        // The portfolio row shares one header entity with head and copies head's current hide
        // state.
        OverViewAssetItemEntity portfolio = new OverViewAssetItemEntity(OverViewAssetItemEntity.ViewType.ASSETS_TITLE);
        portfolio.setAssetItemHeadCustomEntity(headEntity);
        portfolio.setDistributionClickable(true);
        portfolio.setHide(head.isHide());
        items.add(portfolio);
        items.addAll(accountRows());
    }

    /**
     * Rows come in a fixed order: spot, futures, earn, then fiat only when the common config turns
     * it on. Earn has no origin amount. Each call makes new row objects, so the list built for the
     * sheet is separate from the adapter's.
     */
    private List<OverViewAssetItemEntity> accountRows() {
        List<OverViewAssetItemEntity> rows = new ArrayList<>();
        OverviewInfoEntity entry = pricingEntry();
        if (entry == null) return rows;
        rows.add(accountRow("ob_spot_account", entry.getSpot(), entry.getOriginSpot(), entry.getCurrency()));
        rows.add(accountRow("ob_contract_account", entry.getContract(), entry.getOriginContract(), entry.getCurrency()));
        rows.add(accountRow("ob_earn", entry.getEarn(), null, entry.getCurrency()));
        if (AppConfigs.getCommonConfig().isShowFiatInAssetOverview()) {
            rows.add(accountRow("ob_fiat_account", entry.getOtc(), entry.getOriginOtc(), entry.getCurrency()));
        }
        return rows;
    }

    private OverViewAssetItemEntity accountRow(String nameKey, String amount, String originAmount, String currency) {
        OverViewAssetItemEntity row = new OverViewAssetItemEntity(OverViewAssetItemEntity.ViewType.ASSETS_ITEM);
        row.setItemEntity(new OverViewAssetItemEntity.ItemEntity(ResourceStrings.getString(nameKey), amount, originAmount, 0));
        row.setConvertCurrency(currency);
        // Copying head's hide state makes new rows match the current toggle.
        row.setHide(head.isHide());
        return row;
    }

    /** The entry of the cached pricing currency, else the first one. */
    private OverviewInfoEntity pricingEntry() {
        // Example: overview holds USD then BTC; a cached BTC returns the BTC entry, while an empty
        // or unmatched value such as EUR falls back to USD, the first entry; an empty overview
        // returns null.
        String currency = CacheManager.getKeyValueCache().getString("sf_asset_switch_currency");
        for (OverviewInfoEntity entry : overview) {
            if (!TextUtils.isEmpty(currency) && currency.equals(entry.getCurrency())) return entry;
        }
        return overview.isEmpty() ? null : overview.get(0);
    }

    private ArrayList<AssetUnitDisplayItem> unitItems() {
        ArrayList<AssetUnitDisplayItem> units = new ArrayList<>();
        for (OverviewInfoEntity entry : overview) {
            // A blank icon yields a null image URL; otherwise Api.getImageUrl builds it from the
            // icon value.
            String icon = entry.getIcon();
            units.add(new AssetUnitDisplayItem(entry.getCurrency(), entry.getVcoinNameFull(),
                    TextUtils.isEmpty(icon) ? null : Api.getImageUrl(icon), null));
        }
        return units;
    }

    private void toggleHide() {
        // The new state is the negation of the current flag; for example, flag true stores false
        // and every row, head and portfolio included, is shown.
        boolean hidden = !AppSession.isContextFlagEnabled(view.getActivity());
        PreferenceStore.putBoolean(view.getActivity(), PrefKeys.assetSwitchKey, hidden);
        for (OverViewAssetItemEntity item : items) {
            item.setHide(hidden);
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void openTab(int position) {
        // Posts the tab number under this tag on the default EventBus; the switch itself happens
        // wherever that tag is received.
        EventBus.getDefault().post(position, "om.ixlatix.client.mvp.presenter_UPDATE_ASSET_TAB");
    }

    private void openPnlAnalysis() {
        view.getActivity().startActivity(new Intent(view.getActivity(), OverviewPnlAnalysisActivity.class));
    }
}
