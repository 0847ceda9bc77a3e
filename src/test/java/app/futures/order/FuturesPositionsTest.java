package app.futures.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.CacheManager;
import com.ixlatix.app.futures.FuturesPositionFragment;
import com.ixlatix.app.share.FuturePositionShareFragment;
import com.ixlatix.app.share.FutureShareActivity;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesHoldPositionEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesStopOrderEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;
import com.ixlatix.mvp.model.entity.contract.LeverageRiskLimitEntity;
import com.google.android.material.tabs.TabLayout;
import com.ixlatix.mvp.ui.widget.dialog.contract.BottomAdvanceAdjustLeverageDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.CloseAllPositionDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransactionConfirmDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransferBottomDialog;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesVoucherTransactionConfirmDialog;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvvm.net.response.VoucherListDto;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.tablayout.TradeSegmented;
import com.ixlatix.uicomponents.edit.NumberInputView5;
import com.ixlatix.uicomponents.widget.SliderBar;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.InputTextView;

import app.common.util.ContractDataCache;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.ExchangeServer;

/**
 * Futures positions from the futures screen (FuturesFragment with its FuturesTradePresenter, its form
 * and its position list) against the backend stand-in, which fills market orders at the fair price.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesPositionsTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("futpos%02d@ex.test", ++accounts);
    private AppCompatActivity activity;
    private FuturesFragment screen;
    private FuturesOrderForm form;
    private FuturesTradeContainer container;
    private JsonArray lastCandle;
    private BigDecimal fair;

    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }

    @Before
    public void openTradeScreen() throws Exception {
        StartLauncher.Host.logIn(account);
        RequestMap fund = new RequestMap();
        fund.put("amount", "1000");
        fund.put("currency", "USDT");
        fund.put("from", "MAIN");
        fund.put("to", "SWAP");
        service(UserService.class).submitTransfer(RequestBody.create(Api.JSON, new Gson().toJson(fund))).blockingFirst();
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        // The form opens on the order type last used on the device (an earlier test's plan order): market, as on a new device.
        CacheManager.getKeyValueCache().putInt("ls_contract_default_order_type_key", 1);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen = new FuturesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        container = find(activity.getWindow().getDecorView(), FuturesTradeContainer.class);
        FuturesTransListItem item = container.getData();
        await(() -> item.getContractSymbolDetailEntity() != null && item.getTickerEntity() != null && item.getAssetEntity() != null);
        form = (FuturesOrderForm) container.getTradeView();
        // The stand-in's fair price is the last close of the contract's candles in market.json.
        Field market = ExchangeServer.class.getDeclaredField("market");
        market.setAccessible(true);
        JsonArray candles = ((JsonObject) market.get(StartLauncher.Host.server)).getAsJsonObject("klines").getAsJsonArray("BTC_USDT");
        lastCandle = candles.get(candles.size() - 1).getAsJsonArray();
        fair = lastCandle.get(3).getAsBigDecimal();
    }

    @After
    public void restorePrice() {
        lastCandle.set(3, new com.google.gson.JsonPrimitive(fair));
    }

    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static List<FuturesHoldPositionEntity> positions() {
        return service(FuturesService.class).getHoldPosition().blockingFirst().getData();
    }

    private static FuturesAssetsEntity usdt() {
        return service(FuturesService.class).getContractAssetsList().blockingFirst().getData().get(0);
    }

    /** A market order of the typed amount, sent with open long (or open short) and confirmed. */
    private void openAtMarket(String amount, boolean isLong) throws Exception {
        ((InputTextView) form.findViewById(R.id.number_quantity_input)).getEditText().setText(amount);
        // The long button ignores a tap within 1 s of wall time of the last one, this test's or the test
        // before's (the form keeps that time in a static field).
        Thread.sleep(1000);
        form.findViewById(isLong ? R.id.layout_sixth : R.id.layout_eighth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("transactionConfirmDialog");
        if (confirm != null) {
            ((FuturesTransactionConfirmDialog) confirm).getTitleView().performClick();
            await(() -> screen.getChildFragmentManager().findFragmentByTag("transactionConfirmDialog") == null);
        }
    }

    private static DialogFragment dialog(FragmentManager manager, String tag) throws InterruptedException {
        await(() -> manager.findFragmentByTag(tag) != null);
        return (DialogFragment) manager.findFragmentByTag(tag);
    }

    /** The position list's first row, once the list shows it. */
    private View positionRow() throws InterruptedException {
        FuturesPositionFragment list = (FuturesPositionFragment) screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuturesPositionFragment).findFirst().get();
        RecyclerView rows = find(list.requireView(), RecyclerView.class);
        await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            rows.layout(0, 0, 1080, 4000);
            return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.sale_btn) != null;
        });
        return rows.getChildAt(0);
    }

    /** A market long fills at the fair price; its flash close, after the price rose, books the profit. */
    @Test
    public void marketLongFillsAndItsFlashCloseBooksTheProfit() throws Exception {
        openAtMarket("0.0012", true);
        await(() -> !positions().isEmpty());
        FuturesHoldPositionEntity position = positions().get(0);
        assertEquals("12", position.getHoldVol());
        assertEquals(fair.stripTrailingZeros().toPlainString(), position.getOpenAvgPrice());
        assertEquals(1, position.getPositionType());

        // The price rises by 1000: 12 contracts of 0.0001 BTC gain 1.2 USDT.
        lastCandle.set(3, new com.google.gson.JsonPrimitive(fair.add(new BigDecimal("1000"))));
        positionRow().findViewById(R.id.sale_btn).performClick();
        Fragment list = screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuturesPositionFragment).findFirst().get();
        DialogFragment close = dialog(list.getChildFragmentManager(), "FuturesFlashCloseConfirmDialog");
        // The close order as a restored screen gets it back: through a Parcel.
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(close.requireArguments().getParcelable("limit_entrust_params"), 0);
        parcel.setDataPosition(0);
        close.requireArguments().putParcelable("limit_entrust_params", parcel.readParcelable(getClass().getClassLoader()));
        parcel.recycle();
        ((com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2) close).getTitleView().performClick();
        await(() -> positions().isEmpty());
        assertTrue(positions().isEmpty());
        assertEquals(0, new BigDecimal("1001.2").compareTo(new BigDecimal(usdt().getCashBalance())));

        RequestMap query = new RequestMap();
        query.put("symbol", "BTC_USDT");
        List<FuturesCurrentEntrustEntity> history = service(FuturesService.class).getHistoryOrders(query).blockingFirst().getData();
        assertEquals(2, history.size());
        assertEquals(4, history.get(0).getSide());
        assertEquals("1.2", history.get(0).getProfit());
    }

    /** The short side's risk limit as the stand-in reads it back: its leverage and margin mode. */
    private static LeverageRiskLimitEntity shortLimit() {
        RequestMap query = new RequestMap();
        query.put("symbol", "BTC_USDT");
        return service(FuturesService.class).getRiskLimitLeverage(query).blockingFirst().getData().stream()
                .filter(l -> l.getPositionType() == 2).findFirst().get();
    }

    /**
     * In one-way mode the form's second leverage button opens the dialog that edits both margin
     * mode and leverage: 50x cross, read back from the stand-in and shown by the form.
     */
    @Test
    public void leverageAndMarginModeFromTheFormAreReadBack() throws Exception {
        form.findViewById(R.id.view_lever).performClick();
        BottomAdvanceAdjustLeverageDialog leverage = (BottomAdvanceAdjustLeverageDialog) dialog(screen.getChildFragmentManager(), "BottomAdvanceAdjustLeverageDialog");
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout modes = leverage.requireView().findViewById(R.id.advance_adjust_leverage_margin_mode_layout);
        modes.selectTab(modes.getTabAt(1));
        ((NumberInputView5) leverage.requireView().findViewById(R.id.advance_adjust_leverage_tv_input)).setText("50X");
        shadowOf(Looper.getMainLooper()).idle();
        leverage.getTitleView().performClick();
        await(() -> shortLimit().getLeverage() == 50);
        assertEquals(50, (int) shortLimit().getLeverage());
        assertEquals(2, shortLimit().getOpenType());
        // The form sends the new choice with its next short.
        await(() -> "50".equals(container.getData().getShortLeverage()));
        assertEquals("50", container.getData().getShortLeverage());
        assertEquals(2, container.getData().getShortOpenPosition());
    }

    /** Dragging the leverage slider writes the leverage where the drag is released into the field. */
    @Test
    public void leverageSliderDragWritesTheReleasedLeverage() throws Exception {
        form.findViewById(R.id.view_lever).performClick();
        BottomAdvanceAdjustLeverageDialog leverage = (BottomAdvanceAdjustLeverageDialog) dialog(screen.getChildFragmentManager(), "BottomAdvanceAdjustLeverageDialog");
        shadowOf(Looper.getMainLooper()).idle();
        SliderBar slider = leverage.requireView().findViewById(R.id.advance_adjust_leverage_sb);
        slider.layout(0, 0, 1000, 40);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 100 : 500, 20, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        NumberInputView5 input = leverage.requireView().findViewById(R.id.advance_adjust_leverage_tv_input);
        assertEquals(slider.getProgress() + "X", input.getText());
    }

    /**
     * A position's margin dialog: its slider fills that share of the limit while dragged, a typed
     * amount puts the slider back to 0, and its right tab switches to removing margin.
     */
    @Test
    public void marginDialogSliderFillsItsShareAndTheRightTabRemoves() throws Exception {
        openAtMarket("0.0012", true);
        await(() -> !positions().isEmpty());
        positionRow().findViewById(R.id.iv_icon).performClick();
        DialogFragment deposit = dialog(screen.getChildFragmentManager(), "AdjustDepositDialog");
        shadowOf(Looper.getMainLooper()).idle();
        View view = deposit.requireView();
        SliderBar slider = view.findViewById(R.id.slider_bar);
        NumberInputView amount = view.findViewById(R.id.amount_input);
        BigDecimal limit = new BigDecimal(String.valueOf(view.findViewById(R.id.tv_can_add_value).getTag()));
        slider.layout(0, 0, 1000, 40);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, action == MotionEvent.ACTION_DOWN ? 100 : 500, 20, 0));
        }
        assertEquals(50, slider.getProgress());
        int scale = ContractDataCache.getSymbol("BTC_USDT").getAmountScale();
        assertEquals(0, limit.divide(new BigDecimal(2), scale, java.math.RoundingMode.DOWN).compareTo(new BigDecimal(amount.getTextValue())));
        amount.getEditText().setText("1");
        assertEquals(0, slider.getProgress());

        TabLayout sides = view.findViewById(R.id.tab_add_delete);
        sides.selectTab(sides.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        assertEquals("ob_contarct_most_can_sub_with_colon", ((TextView) view.findViewById(R.id.tv_can_add)).getText().toString());
    }

    /** A long and a short, both closed with the close-all button and its dialog's confirm. */
    @Test
    public void closeAllClosesBothPositions() throws Exception {
        openAtMarket("0.0012", true);
        await(() -> positions().size() == 1);
        openAtMarket("0.0005", false);
        await(() -> positions().size() == 2);
        assertEquals(2, positions().size());
        View closeAll = find(screen.requireView(), com.ixlatix.app.view.FuturesHoldPositionTabView.class).findViewById(R.id.closeAllButton);
        await(() -> closeAll.getVisibility() == View.VISIBLE);
        closeAll.performClick();
        CloseAllPositionDialog confirm = (CloseAllPositionDialog) dialog(activity.getSupportFragmentManager(), "CloseAllPositionDialog");
        shadowOf(Looper.getMainLooper()).idle();
        confirm.getPositiveButton().performClick();
        await(() -> positions().isEmpty());
        assertTrue(positions().isEmpty());
        // At an unchanged price, both closes book no profit.
        assertEquals(0, new BigDecimal("1000").compareTo(new BigDecimal(usdt().getCashBalance())));
    }

    /**
     * An order whose margin is above the available balance is not sent; the transfer is offered
     * instead. After the offered transfer the form shows the funded balance as available, and the
     * same order goes through.
     */
    @Test
    public void orderAboveTheAvailableMarginOffersTheTransfer() throws Exception {
        // 1 BTC at 20x needs about 2,140 USDT of margin; the futures balance holds 1,000.
        openAtMarket("1", true);
        FuturesTransferBottomDialog transfer = (FuturesTransferBottomDialog) dialog(screen.getChildFragmentManager(), "ContractTransferBottomDialog");
        assertNotNull(transfer);
        assertTrue(positions().isEmpty());

        shadowOf(Looper.getMainLooper()).idle();
        ((NumberInputView) transfer.requireView().findViewById(R.id.niv_amount)).getEditText().setText("2000");
        transfer.getTitleView().performClick();
        // The dialog reports its success after a pause of 1.5 s, which the looper's clock passes.
        TextView available = form.findViewById(2131430660);
        for (int i = 0; i < 100 && !available.getText().toString().startsWith("3,000"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(available.getText().toString(), available.getText().toString().startsWith("3,000"));
        openAtMarket("1", true);
        await(() -> !positions().isEmpty());
        assertEquals("10000", positions().get(0).getHoldVol());
    }

    private static List<FuturesStopOrderEntity> stopOrders() {
        RequestMap query = new RequestMap();
        query.put("is_finished", 0);
        return service(FuturesService.class).getStopOrders(query).blockingFirst().getData();
    }

    /** The TP/SL dialog (add or change) the list fragment shows, past the tip before it. */
    private static DialogFragment tpSlDialog(Fragment list, String tag) throws Exception {
        // Until the user ticks "don't show again", a tip comes before the TP/SL dialog.
        dialog(list.getChildFragmentManager(), "StopLossTipDialog").dismiss();
        DialogFragment tpsl = dialog(list.getParentFragmentManager(), tag);
        shadowOf(Looper.getMainLooper()).idle();
        return tpsl;
    }

    /** Types TP and SL trigger prices into the dialog (add or change) the list fragment shows, and confirms. */
    private void setTpSl(Fragment list, String tag, String takeProfit, String stopLoss) throws Exception {
        DialogFragment tpsl = tpSlDialog(list, tag);
        ((NumberInputView) tpsl.requireView().findViewById(2131428634)).getEditText().setText(takeProfit);
        ((NumberInputView) tpsl.requireView().findViewById(2131428630)).getEditText().setText(stopLoss);
        ((com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2) tpsl).getTitleView().performClick();
    }

    /** TP/SL set from a position's row is listed, then changed from the row's TP/SL line. */
    @Test
    public void takeProfitAndStopLossOnAPositionAreListedAndChanged() throws Exception {
        openAtMarket("0.0012", true);
        await(() -> !positions().isEmpty());
        Fragment list = screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuturesPositionFragment).findFirst().get();
        positionRow().findViewById(R.id.tpsl_btn).performClick();
        setTpSl(list, "alterStopLossDialog", "45000", "41500");
        await(() -> !stopOrders().isEmpty());
        FuturesStopOrderEntity stop = stopOrders().get(0);
        assertEquals("45000", stop.getTakeProfitPrice());
        assertEquals("41500", stop.getStopLossPrice());
        assertEquals(positions().get(0).getPositionId(), stop.getPositionId());

        // The row shows the order; its TP/SL line opens it for a change.
        await(() -> {
            try {
                return positionRow().findViewById(R.id.g_tpsl).getVisibility() == View.VISIBLE;
            } catch (InterruptedException e) {
                return false;
            }
        });
        positionRow().findViewById(R.id.iv_tpsl_edit).performClick();
        setTpSl(list, "AlterStopLossDialog", "46000", "41600");
        await(() -> "46000".equals(stopOrders().get(0).getTakeProfitPrice()));
        assertEquals("46000", stopOrders().get(0).getTakeProfitPrice());
        assertEquals("41600", stopOrders().get(0).getStopLossPrice());
    }

    /**
     * A short's row shows its liquidation price as pushed at the fill, without a reload; its TP/SL
     * dialog shows the ordinary result line for a stop-loss far from it and, within 0.5% of it,
     * the warning with both prices, and still submits.
     */
    @Test
    public void shortRowShowsItsLiquidationPriceAndAStopLossNearItIsWarnedAndSubmitted() throws Exception {
        openAtMarket("0.003", false);
        // 42,850 at 20x, less the maintenance rate of 0.4%: 42,850 x 1.046.
        assertEquals("44,821.1", ((TextView) positionRow().findViewById(R.id.tv_liq_price_value)).getText().toString());
        Fragment list = screen.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FuturesPositionFragment).findFirst().get();
        positionRow().findViewById(R.id.tpsl_btn).performClick();
        DialogFragment tpsl = tpSlDialog(list, "alterStopLossDialog");
        NumberInputView stopLoss = tpsl.requireView().findViewById(2131428630);
        TextView result = tpsl.requireView().findViewById(2131431513);
        TextView warning = tpsl.requireView().findViewById(2131431514);
        stopLoss.getEditText().setText("43900");
        assertEquals(View.VISIBLE, result.getVisibility());
        assertEquals(View.GONE, warning.getVisibility());
        stopLoss.getEditText().setText("44700");
        assertEquals(View.GONE, result.getVisibility());
        assertEquals(View.VISIBLE, warning.getVisibility());
        assertTrue(warning.getText().toString(), warning.getText().toString().contains("44,700") && warning.getText().toString().contains("44,821.1"));
        ((com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2) tpsl).getTitleView().performClick();
        await(() -> !stopOrders().isEmpty());
        assertEquals("44700", stopOrders().get(0).getStopLossPrice());
    }

    /** A position's share button opens the futures poster, which shows the position's PnL. */
    @Test
    public void positionShareShowsThePosterWithItsPnl() throws Exception {
        openAtMarket("0.0012", true);
        await(() -> !positions().isEmpty());
        lastCandle.set(3, new com.google.gson.JsonPrimitive(fair.add(new BigDecimal("1000"))));
        // Pulled down, the screen loads the ticker again, and the row shows the PnL at the new price.
        find(screen.requireView(), com.scwang.smartrefresh.layout.SmartRefreshLayout.class).autoRefresh();
        await(() -> {
            try {
                return ((TextView) positionRow().findViewById(R.id.tv_floating_value)).getText().toString().contains("1.2");
            } catch (InterruptedException e) {
                return false;
            }
        });
        positionRow().findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent poster = shadowOf(activity).getNextStartedActivity();
        while (poster != null && !FutureShareActivity.class.getName().equals(poster.getComponent().getClassName())) {
            poster = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(poster);
        FutureShareActivity share = Robolectric.buildActivity(FutureShareActivity.class, poster).setup().get();
        await(() -> share.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FuturePositionShareFragment && f.getView() != null));
        Fragment page = share.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FuturePositionShareFragment).findFirst().get();
        // 1.2 USDT on the position's 2.571 USDT margin (12 contracts of 0.0001 BTC at 42850, 20x).
        assertEquals("+46.67%", ((TextView) page.requireView().findViewById(2131431153)).getText().toString());
        assertEquals("+1.2 USDT", ((TextView) page.requireView().findViewById(2131431528)).getText().toString());
    }

    /**
     * A voucher's order screen keeps the short chosen before another contract is picked: the
     * direction shown and the order sent stay short.
     */
    @Test
    public void voucherOrderKeepsTheShortChosenWhenAnotherContractIsPicked() throws Exception {
        await(() -> ContractDataCache.getSymbol("ETH_USDT") != null);
        VoucherListDto voucher = new VoucherListDto("7", java.util.Arrays.asList("BTC_USDT", "ETH_USDT"), null, null, "USDT", "10", "10",
                20, 0L, 0L, null, null, null, false, null, 24, 1, "NORMAL", null, null, null, null, null);
        // As for a user who has seen the voucher guide.
        CacheManager.getKeyValueCache().putBoolean("KEY_SAVE_VOUCHER_OPEN_POSITION_GUIDE", false);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The order comes back as the voucher list takes it; the close that follows posts no order.
        FuturesLimitEntrustParamsEntity[] sent = new FuturesLimitEntrustParamsEntity[1];
        manager.setFragmentResultListener("FuturesVoucherTransactionConfirmDialog", activity, (key, result) -> {
            if (result.containsKey("key_limit_entrust")) {
                sent[0] = result.getParcelable("key_limit_entrust");
            }
        });
        FuturesVoucherTransactionConfirmDialog.show(manager, voucher);
        BaseBottomDialogV2 confirm = (BaseBottomDialogV2) dialog(manager, "FuturesVoucherTransactionConfirmDialog");
        View view = confirm.requireView();
        await(() -> view.findViewById(R.id.value_quantity).getTag(R.id.tag_estimate_value) != null);
        TradeSegmented sides = view.findViewById(R.id.tabs_side);
        sides.selectTab(sides.getTabAt(1));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        view.findViewById(R.id.tv_symbol).performClick();
        DialogFragment picker = dialog(confirm.getChildFragmentManager(), "SearchBottomListDialog");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = find(picker.requireView(), RecyclerView.class);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 4000);
        rows.getChildAt(1).performClick();
        String eth = ContractDataCache.getSymbol("ETH_USDT").getDisplayField();
        await(() -> eth.equals(String.valueOf(((TextView) view.findViewById(R.id.tv_pair_name)).getText())));
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals("ob_trade_open_short", ((TextView) view.findViewById(R.id.tv_direction)).getText().toString());
        // Long and back to short within half a second: the liquidation price shown is the short's again.
        String shortPrice = ((TextView) view.findViewById(R.id.tv_liquidate_price)).getText().toString();
        for (int tab : new int[] {0, 1}) {
            sides.selectTab(sides.getTabAt(tab));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertEquals(shortPrice, ((TextView) view.findViewById(R.id.tv_liquidate_price)).getText().toString());
        confirm.getTitleView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ETH_USDT", sent[0].getSymbol());
        assertEquals(3, sent[0].getSide());
    }
}
