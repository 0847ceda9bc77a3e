package com.ixlatix.app.assets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.assets.pnlanalyze.FuturesPnLAnalysisActivity;
import com.ixlatix.app.assets.pnlanalyze.MonthlyPnlAdapter;
import com.ixlatix.app.assets.pnlanalyze.SpotPnlAnalysisV2Activity;
import com.ixlatix.app.assets.pnlanalyze.entity.AnalysisCalendarEntity;
import com.ixlatix.app.utils.AppConfigs;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.mvp.model.api.service.AssetService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.LocationCountryEntity;
import com.ixlatix.mvp.model.entity.assets.FuturesItemEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsTotalEntity;
import com.ixlatix.mvp.model.entity.otc.CTCAssetEntity;
import com.ixlatix.mvp.ui.adapter.futures.FuturesAssetsAdapter;
import com.ixlatix.mvp.ui.fragment.AssetsFragment;
import com.ixlatix.mvp.ui.fragment.assets.AccountOverviewAssetFragment;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransferBottomDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.input.NumberInputView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The assets jobs against the stand-in: the main screen's assets tab with its balances, each coin's
 * detail, the futures transfer dialog and the transfer records, and the spot PnL analysis. The
 * screen is tall, so that the spot page lays out its coin rows below the account summary.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class, qualifiers = "h2000dp")
public class AssetsScreenTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("assets%02d@ex.test", ++accounts);

    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }


    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor moves the clock on, so that frames and delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /** The texts shown under the view, for a balance that the screen lays out in any row. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void assetsTabShowsTheSpotBalance() throws Exception {
        StartLauncher.Host.logIn(account);
        // The spot page, the pager's second, as its tab opens it.
        View spot = assetsPage(1).getChildFragmentManager().findFragmentByTag("f1").requireView();
        await(() -> texts(spot).contains("USDT||10,000|"));
        assertTrue(texts(spot), texts(spot).contains("USDT||10,000|"));
    }

    @Test
    public void assetsTabShowsTheRegionNoticeThatHasNoLink() throws Exception {
        StartLauncher.Host.logIn(account);
        // The region answer as the app keeps it: a notice, and no link to open.
        AppSession.saveFloatingConfig(new LocationCountryEntity(null, null, 3, "region notice", null, 0, null, null, null, null));
        try {
            View notice = assetsPage(1).requireView().findViewById(R.id.fragment_assets_alertLayout);
            assertTrue(texts(notice), notice.isShown() && texts(notice).contains("region notice"));
        } finally {
            AppSession.saveFloatingConfig(new LocationCountryEntity(null, null, null, null, null, 0, null, null, null, null));
        }
    }

    /** The assets tab of a new main screen, on the pager's page at the position (the pager tags pages "f" + position). */
    private static Fragment assetsPage(int position) throws InterruptedException {
        return assetsPage(position, () -> { });
    }

    /** As above, with settings made once the home page has read the app's config. */
    private static Fragment assetsPage(int position, Runnable settings) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        settings.run();
        main.selectAssetsTab();
        await(() -> main.getCurrentFragment() instanceof AssetsFragment);
        Fragment assets = main.getCurrentFragment();
        ((ViewPager2) assets.requireView().findViewById(R.id.fragment_assets_viewPager2)).setCurrentItem(position, false);
        await(() -> assets.getChildFragmentManager().findFragmentByTag("f" + position) != null);
        return assets;
    }

    private static boolean autoEarn() {
        return service(AssetService.class).getPersonalProfitStatistics().blockingFirst().getData().enableAutoEarn();
    }

    @Test
    public void earnTabShowsTheHoldingsInTheHoldPoolAndTurnsAutoEarnOff() throws Exception {
        StartLauncher.Host.logIn(account);
        // Auto earn is turned on on the host's finance page (a Flutter route), as that page sends it.
        service(AssetService.class).enableHoldPoolAutoEarn().blockingFirst();
        Fragment assets = assetsPage(3);
        View earn = assets.getChildFragmentManager().findFragmentByTag("f3").requireView();
        // The current assets: the spot holdings earning in the hold pool, BTC 0.5, USDT 10,000, ETH 2.
        await(() -> texts(earn).contains("36,021"));
        assertTrue(texts(earn), texts(earn).contains("36,021"));
        // With auto earn on, its bar offers to turn it off, and the dialog's button does.
        earn.findViewById(R.id.bottomLayout).performClick();
        await(() -> assets.getChildFragmentManager().findFragmentByTag("SimpleCenterDialog") != null);
        ((SimpleCenterDialog) assets.getChildFragmentManager().findFragmentByTag("SimpleCenterDialog")).getNegativeButton().performClick();
        await(() -> !autoEarn());
        assertTrue(!autoEarn());
    }

    @Test
    public void futuresPageShowsTheFuturesAccountAndSwipesOnToEarn() throws Exception {
        StartLauncher.Host.logIn(account);
        transfer("64", "MAIN", "SWAP");
        Fragment assets = assetsPage(2);
        View futures = assets.getChildFragmentManager().findFragmentByTag("f2").requireView();
        await(() -> texts(futures).contains("64"));
        assertTrue(texts(futures), texts(futures).contains("64"));
        // A swipe scrolls the pager on to its next page.
        ((ViewPager2) assets.requireView().findViewById(R.id.fragment_assets_viewPager2)).setCurrentItem(3, true);
        await(() -> assets.getChildFragmentManager().findFragmentByTag("f3") != null
                && assets.getChildFragmentManager().findFragmentByTag("f3").getView() != null);
        assertTrue(assets.getChildFragmentManager().findFragmentByTag("f3").requireView().isShown());
    }

    /** The list's row whose texts hold the text, or null. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void overviewFiatRowOpensTheFiatTabWhereTheConfigShowsIt() throws Exception {
        StartLauncher.Host.logIn(account);
        transfer("25.5", "MAIN", "OTC");
        try {
            Fragment assets = assetsPage(0, () -> AppConfigs.getCommonConfig().setShowFiatInAssetOverview(true));
            // The account rows follow the head and the portfolio card: the list scrolls to its last row.
            RecyclerView list = ((AccountOverviewAssetFragment) assets.getChildFragmentManager().findFragmentByTag("f0")).getRecyclerView();
            await(() -> {
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return row(list, "ob_fiat_account") != null;
            });
            row(list, "ob_fiat_account").findViewById(R.id.oba_asset_overview_item).performClick();
            await(() -> assets.getChildFragmentManager().findFragmentByTag("f4") != null);
            View fiat = assets.getChildFragmentManager().findFragmentByTag("f4").requireView();
            await(() -> texts(fiat).contains("25.5"));
            assertTrue(texts(fiat), texts(fiat).contains("25.5"));
        } finally {
            AppConfigs.getCommonConfig().setShowFiatInAssetOverview(false);
        }
    }

    /** The points of the overview head's trend chart, or null before it has any. */
    private static ILineDataSet trend(RecyclerView list) {
        View head = list.getChildAt(0);
        LineChart chart = head == null ? null : head.findViewById(R.id.header_trend_chart);
        return chart == null || chart.getData() == null ? null : chart.getData().getDataSetByIndex(0);
    }

    @Test
    public void overviewTrendShowsADayForEachDayOfTheChosenRangeEndingAtTheTotal() throws Exception {
        StartLauncher.Host.logIn(account);
        RecyclerView list = ((AccountOverviewAssetFragment) assetsPage(0).getChildFragmentManager().findFragmentByTag("f0")).getRecyclerView();
        await(() -> trend(list) != null);
        // The range tabs, as the user taps them (the last range chosen is kept for the next visit).
        for (Object[] range : new Object[][] {{R.id.pnl_range_btn_1m, 30}, {R.id.pnl_range_btn_1w, 7}}) {
            list.getChildAt(0).findViewById((int) range[0]).performClick();
            await(() -> trend(list).getEntryCount() == (int) range[1]);
            assertEquals(range[1], trend(list).getEntryCount());
            // Today's point is the overview's total: USDT 10,000, BTC 0.5 x 42,850 and ETH 2 x 2,298.
            assertEquals(36021f, trend(list).getEntryForIndex((int) range[1] - 1).getY(), 0.01f);
        }
    }

    @Test
    public void spotCoinDetailShowsItsBalance() throws Exception {
        StartLauncher.Host.logIn(account);
        // The intent the assets list's coin row builds for its native detail screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AssetsCurrencyDetailWithdrawActivity.class)
                .putExtra("EXTRA_ASSETS_CURRENCY", "BTC").putExtra("view_type", "currency_details");
        AssetsCurrencyDetailWithdrawActivity detail = Robolectric.buildActivity(AssetsCurrencyDetailWithdrawActivity.class, intent).setup().get();
        View root = detail.getWindow().getDecorView();
        await(() -> texts(root).contains("0.5"));
        assertTrue(texts(root), texts(root).contains("0.5"));
    }

    /** The USDT row of the stand-in's balances: spot available, then futures available. */
    private static String usdtBalances() {
        for (CTCAssetEntity asset : service(UserService.class).getSysBalances("SWAP").blockingFirst().getData()) {
            if ("USDT".equals(asset.getCurrency())) {
                return asset.getMainAvailableStr() + " " + asset.getContractAvailableStr();
            }
        }
        return null;
    }

    /** The futures transfer dialog, opened as the futures quick order opens it: available amount, coin and scale. */
    private static FuturesTransferBottomDialog transferDialog(String amount) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuturesTransferBottomDialog dialog = FuturesTransferBottomDialog.newInstance("10000", "USDT", 2);
        dialog.show(activity.getSupportFragmentManager(), "ContractTransferBottomDialog");
        shadowOf(Looper.getMainLooper()).idle();
        ((NumberInputView) dialog.requireView().findViewById(R.id.niv_amount)).getEditText().setText(amount);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** A transfer as the host's transfer page sends it. */
    private static void transfer(String amount, String from, String to) {
        service(UserService.class).submitTransfer(RequestBody.create(String.format(
                "{\"currency\":\"USDT\",\"amount\":\"%s\",\"from\":\"%s\",\"to\":\"%s\"}", amount, from, to),
                MediaType.parse("application/json"))).blockingFirst();
    }

    @Test
    public void transferToFuturesAndBackIsListedInTheRecords() throws Exception {
        StartLauncher.Host.logIn(account);
        transferDialog("300").getTitleView().performClick();
        await(() -> "9700 300".equals(usdtBalances()));
        // No native screen moves futures funds back to spot: the host's transfer page does.
        transfer("120", "SWAP", "MAIN");
        assertEquals("9820 180", usdtBalances());
        CommonTransferRecordActivity records = Robolectric.buildActivity(CommonTransferRecordActivity.class).setup().get();
        View root = records.getWindow().getDecorView();
        await(() -> texts(root).contains("120") && texts(root).contains("300"));
        assertTrue(texts(root), texts(root).contains("120") && texts(root).contains("300"));
    }

    @Test
    public void spotPnlAnalysisShowsTodaysChangeInValue() throws Exception {
        StartLauncher.Host.logIn(account);
        // As the spot page's PnL button opens it. Its page keeps posting frames, so it is driven in
        // bounded steps (await) rather than by setup(), which idles until no frame is left.
        SpotPnlAnalysisV2Activity pnl = Robolectric.buildActivity(SpotPnlAnalysisV2Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpotPnlAnalysisV2Activity.class))
                .create().start().postCreate(null).resume().get();
        // Today's pnl, as the page renders it: today's candles move BTC 42460 to 42850 and ETH 2270
        // to 2298, so 0.5 x 390 + 2 x 28 = 251.
        TextView today = pnl.findViewById(R.id.tv_7_day_amount);
        await(() -> today.getText().toString().contains("251"));
        assertTrue(today.getText().toString(), today.getText().toString().contains("251"));
    }

    @Test
    public void futuresPnlAnalysisShowsTheFuturesEquity() throws Exception {
        StartLauncher.Host.logIn(account);
        transfer("40", "MAIN", "SWAP");
        FuturesPnLAnalysisActivity pnl = Robolectric.buildActivity(FuturesPnLAnalysisActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuturesPnLAnalysisActivity.class))
                .create().start().postCreate(null).resume().get();
        // The page's total equity view, as its binding names it.
        TextView equity = pnl.findViewById(R.id.tv_7_day_amount);
        await(() -> equity.getText().toString().contains("40"));
        assertTrue(equity.getText().toString(), equity.getText().toString().contains("40"));
    }

    @Test
    public void transferDialogRefusesAnAmountAboveTheBalance() throws Exception {
        StartLauncher.Host.logIn(account);
        FuturesTransferBottomDialog dialog = transferDialog("10000.5");
        assertTrue(texts(dialog.requireView()), texts(dialog.requireView()).contains("ob_common_insufficient_balance"));
        assertTrue(!dialog.getTitleView().isEnabled());
        assertEquals("10000 0", usdtBalances());
    }

    @Test
    public void futuresCoinDetailShowsItsBalance() throws Exception {
        StartLauncher.Host.logIn(account);
        transfer("75", "MAIN", "SWAP");
        // The futures page's row, as it hands it to the detail screen.
        FuturesItemEntity item = service(AssetService.class)
                .getContractCurrencyList().blockingFirst().getData().getAssets().get(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_BUNDLE_BEAN", item);
        FuturesAssetDetailActivity detail = Robolectric.buildActivity(FuturesAssetDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FuturesAssetDetailActivity.class).putExtras(bundle)).setup().get();
        View root = detail.getWindow().getDecorView();
        await(() -> texts(root).contains("75"));
        assertTrue(texts(root), texts(root).contains("75"));
    }

    @Test
    public void monthlyPnlListDrawsALossInTheLossColour() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new MonthlyPnlAdapter(Collections.singletonList(new AnalysisCalendarEntity("1700000000000", "-12.5")), false, R.layout.item_month_pnl_analysis));
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        TextView month = list.getChildAt(0).findViewById(R.id.month_pnl_data);
        assertEquals(0xFFEF454A, month.getCurrentTextColor());
    }

    @Test
    public void futuresTotalInMultiAssetModeShowsEachAmountUnderItsLabel() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_futures_assets2_total, null));
        FuturesAssetsAdapter adapter = new FuturesAssetsAdapter(new ArrayList<>());
        adapter.setMultiAssetMode(true);
        FuturesAssetsTotalEntity total = new FuturesAssetsTotalEntity();
        total.setContributeEquity("11");
        total.setAvailableBalance("22");
        adapter.bindTotalEntity(holder, total);
        // The contribution label stands over the cross value, the available margin's over the pnl value.
        assertTrue(((TextView) holder.getView(R.id.tv_margin_mode_cross_value)).getText().toString().contains("11"));
        assertTrue(((TextView) holder.getView(R.id.tv_margin_mode_pnl_value)).getText().toString().contains("22"));
    }
}
