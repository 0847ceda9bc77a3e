/*
 * Exercises the spot trade tab of MainActivity end to end under Robolectric against the test
 * server. Each test logs in its own account and opens the tab through trade or ready, which wait
 * until the form's balance starts with 10,000. It then drives the real views: stepper inputs,
 * submit, and dialogs found by tag. Results are read from the screen and straight from the server
 * through the app's Retrofit services, chiefly openOrders and the deal list. Some steps sleep 1.1
 * s because header and menu taps are accepted once a second.
 */
package com.ixlatix.app.spot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.idlefish.flutterboost.containers.FlutterBoostActivityNew;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.share.SpotShareActivity;
import com.ixlatix.app.spot.trade.SpotPositionFragment;
import com.ixlatix.app.home.HomeScreenTest;
import com.ixlatix.app.spot.trade.SpotEntrustFragment;
import com.ixlatix.app.spot.trade.SpotRecurringStrategyFragment;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.lever.DealListEntity;
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotLimitOrderConfirmDialogFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotMarketOrderConfirmDialogFragment;
import com.ixlatix.mvp.ui.widget.dialog.trade.SpotPositionAvgPriceEditDialog;
import com.ixlatix.mvvm.spot.trade.dialog.SpotCancelOrderConfirmDialog;
import com.ixlatix.uicomponents.input.NumberInputView;
import com.ixlatix.uicomponents.input.StepperInputView;

import app.theme.ThemeColors;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixlatix.mvp.model.entity.market.MarketItemEntity;
import com.ixlatix.mvp.ui.fragment.SymbolSwitchFragment;
import com.ixlatix.mvvm.repo.FavoriteRepository;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The spot trade screen on the main screen's trade tab: orders typed into its form go through the
 * screen's presenter to the backend stand-in; its open-order list cancels them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SpotTradeTest {
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = "spot0001@ex.test";

    /**
     * Obtains the service from the app's own repository manager, so test queries go through the
     * same client the screens use.
     */
    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }


    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // idle() runs only tasks already due and never moves the clock forward; the 50 ms real
        // sleep gives background answers time to post back. It returns without failing after 100
        // rounds.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * Reads the first page, up to 100 orders, of open spot orders straight from the server,
     * blocking for the first response; the tests compare sizes far below 100.
     */
    private static List<OpenOrderEntity> openOrders() {
        RequestMap query = new RequestMap();
        query.put("pageNum", 1);
        query.put("pageSize", 100);
        return service(OrderService.class).getSpotOpenOrders(query).blockingFirst().getData().getResultList();
    }

    /**
     * Opens the trade tab on the symbol's buy side as the app's trade links open it, once the
     * form shows the 10000 USDT the buy side spends.
     */
    private static MainActivity trade(String symbol) throws InterruptedException {
        // Opens the main screen with the intent the app's trade links use, for type normal and the
        // symbol, then hands it to ready.
        return ready(Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTradeResultIntent(RuntimeEnvironment.getApplication(), "normal", 0, symbol)).setup().get());
    }

    /** The main screen once its trade tab's form shows the 10000 USDT the buy side spends. */
    private static MainActivity ready(MainActivity main) throws InterruptedException {
        // The trade fragment appears after setup and the balance fills from the server afterwards,
        // so both are awaited; the helper returns even if neither comes.
        await(() -> main.getCurrentFragment() instanceof SpotFragment);
        TextView balance = main.getCurrentFragment().requireView().findViewById(R.id.cebv_balance).findViewById(R.id.txt_amount);
        // startsWith lets decimals follow the grouped 10,000.
        await(() -> balance.getText().toString().startsWith("10,000"));
        return main;
    }

    /** Types a limit order's price and amount into the form and submits it. */
    private static void limitOrder(MainActivity main, String price, String quantity) {
        // Text goes into the steppers' edit texts so that the form's own listeners see it; one
        // idle after submit lets the confirm dialog, or a refusal, attach.
        View form = main.getCurrentFragment().requireView();
        ((StepperInputView) form.findViewById(R.id.siv_price)).getEditText().setText(price);
        ((StepperInputView) form.findViewById(R.id.siv_qty)).getEditText().setText(quantity);
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The limit confirm dialog sits in the activity's manager, and its title view is the one
     * clicked to accept. This throws if the submit opened no dialog.
     */
    private static void confirmLimitOrder(MainActivity main) {
        ((SpotLimitOrderConfirmDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("SpotLimitOrderConfirmDialogFragment")).getTitleView().performClick();
    }

    @Test
    public void limitBuyTypedIntoTheFormIsOpenAtTheStandIn() throws Exception {
        StartLauncher.Host.logIn(account);
        MainActivity main = trade("BTC_USDT");
        limitOrder(main, "40000", "0.01");
        confirmLimitOrder(main);
        // Placing the order does not block the test, so the server is polled until the order
        // rests.
        await(() -> !openOrders().isEmpty());
        List<OpenOrderEntity> open = openOrders();
        assertEquals(1, open.size());
        assertEquals("BTC_USDT", open.get(0).getSymbol());
        assertEquals("1", open.get(0).getTradeType());
        // Price and quantity come back as the strings typed, with no trailing zeros added.
        assertEquals("40000", open.get(0).getPrice());
        assertEquals("0.01", open.get(0).getQuantity());
    }

    @Test
    public void theFormTradesTheSymbolThatOpenedIt() throws Exception {
        StartLauncher.Host.logIn("spot0002@ex.test");
        MainActivity main = trade("ETH_USDT");
        // The header shows the pair with a slash, while the server names it with an underscore.
        TextView header = main.getCurrentFragment().requireView().findViewById(R.id.actionbar_fourth_text);
        assertEquals("ETH/USDT", header.getText().toString());
        limitOrder(main, "2100", "1.5");
        confirmLimitOrder(main);
        await(() -> !openOrders().isEmpty());
        assertEquals("ETH_USDT", openOrders().get(0).getSymbol());
        assertEquals("2100", openOrders().get(0).getPrice());
    }

    @Test
    public void thePolkaLinkOpensTheFormOnItsPair() throws Exception {
        StartLauncher.Host.logIn("spot0006@ex.test");
        // startMain with a polka deep link; ready waits for the tab and balance, and the header is
        // awaited on its own since the pair may switch after the tab shows.
        MainActivity main = ready(StartLauncher.startMain(Uri.parse("obappscheme://polka?trade_pair=ETH_USDT")));
        TextView header = main.getCurrentFragment().requireView().findViewById(R.id.actionbar_fourth_text);
        await(() -> "ETH/USDT".equals(header.getText().toString()));
        assertEquals("ETH/USDT", header.getText().toString());
        limitOrder(main, "2100", "1");
        confirmLimitOrder(main);
        await(() -> !openOrders().isEmpty());
        assertEquals("ETH_USDT", openOrders().get(0).getSymbol());
    }

    /**
     * The header pair opens the pair switcher; its SOL_USDT row switches the form to that pair, with
     * the limit price field on the pair's own last price.
     */
    @Test
    public void theHeaderPairSwitchesTheFormToAnotherPair() throws Exception {
        StartLauncher.Host.logIn("spot0008@ex.test");
        MainActivity main = trade("BTC_USDT");
        TextView header = main.getCurrentFragment().requireView().findViewById(R.id.actionbar_fourth_text);
        TextView price = ((StepperInputView) main.getCurrentFragment().requireView().findViewById(R.id.siv_price)).getEditText();
        header.performClick();
        // One idle attaches the switcher dialog that the header tap opened.
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog lives in the trade fragment's child manager under the tag
        // SwitchSymbolBottomDialog.
        switchTo(main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("SwitchSymbolBottomDialog"), "SOL_USDT");
        await(() -> "SOL/USDT".equals(header.getText().toString()));
        assertEquals("SOL/USDT", header.getText().toString());
        // Switching sets the limit price field to the new pair's last price, 100.6 for SOL_USDT.
        assertEquals("100.6", price.getText().toString());
        // Opened again (the header takes one tap a second), the switcher lists the pair among the recently viewed.
        Thread.sleep(1100);
        header.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("SwitchSymbolBottomDialog");
        View switcher = dialog.requireView();
        await(() -> switcher.findViewById(R.id.recentViewedTagsContainer).isShown());
        // The stand-in's plate category ("all") is a tab beside the coins once the spot pairs are loaded.
        TabLayout tabs = switcher.findViewById(R.id.tabLayout);
        // Tab texts are joined with '|', so the coin tab and the all tab must sit side by side in
        // that order.
        assertTrue(HomeScreenTest.texts(tabs), HomeScreenTest.texts(tabs).contains("ob_crypto_coin|all|"));
        // The first recent tag is SOL, the pair just viewed.
        assertEquals("SOL", ((TextView) ((ViewGroup) switcher.findViewById(R.id.tag_flow_layout)).getChildAt(0)).getText().toString());
        switchTo(dialog, "ADA_USDT");
        await(() -> "ADA/USDT".equals(header.getText().toString()));
        // ADA_USDT's last price replaces SOL's in the field.
        assertEquals("0.4663", price.getText().toString());
    }

    /** The features menu's favourite row stars the pair; tapped again, it takes the pair out of the favourites. */
    @Test
    public void theFeaturesMenuStarsThePairAndTakesItOutAgain() throws Exception {
        StartLauncher.Host.logIn("spot0014@ex.test");
        MainActivity main = trade("BTC_USDT");
        // The same tap runs twice: first the pair must become a favourite, then stop being one.
        for (boolean starred : new boolean[] {true, false}) {
            main.getCurrentFragment().requireView().findViewById(R.id.image_three).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment menu = main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("FeaturesWithFavoritesDialog");
            // The favourite row comes last in the menu's grid.
            RecyclerView features = menu.requireView().findViewById(R.id.recycler_view);
            await(() -> features.getAdapter() != null && features.getChildCount() > 0);
            // Scrolling to the last item binds the favourite row, so it can be found by tag.
            features.scrollToPosition(features.getAdapter().getItemCount() - 1);
            // The row is found through the tag R.id.menu_add set on it, not through its id.
            await(() -> menu.requireView().findViewWithTag(R.id.menu_add) != null);
            menu.requireView().findViewWithTag(R.id.menu_add).performClick();
            // Polls the shared FavoriteRepository until the SPOT favourite flag for BTC_USDT
            // matches the expected state.
            await(() -> FavoriteRepository.getInstance().isFavorite("SPOT", "BTC_USDT") == starred);
            assertEquals(starred, FavoriteRepository.getInstance().isFavorite("SPOT", "BTC_USDT"));
            // The menu button takes one tap a second.
            Thread.sleep(1100);
        }
    }

    /** Taps the pair's row in the open pair switcher dialog, once its rows are drawn. */
    public static void switchTo(Fragment dialog, String symbol) throws InterruptedException {
        // Takes the dialog's first child fragment as the switcher.
        SymbolSwitchFragment switcher = (SymbolSwitchFragment) dialog.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = switcher.requireView().findViewById(R.id.recyclerView);
        // Unchecked cast: the list's adapter holds MarketItemEntity rows.
        BaseQuickAdapter<MarketItemEntity, ?> adapter = (BaseQuickAdapter<MarketItemEntity, ?>) rows.getAdapter();
        // Rows load without blocking. If the wait times out without the symbol, the search below
        // runs past the end and throws.
        await(() -> adapter.getData().stream().anyMatch(item -> symbol.equals(item.getSymbol())));
        int at = 0;
        while (!symbol.equals(adapter.getData().get(at).getSymbol())) {
            at++;
        }
        // Scrolling and idling first gives that position a view holder;
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        rows.scrollToPosition(at);
        shadowOf(Looper.getMainLooper()).idle();
        rows.findViewHolderForAdapterPosition(at).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The order list's history entry opens the host's spot order page (a Flutter route: no native screen holds it) on the pair. */
    @Test
    public void theHistoryEntryOpensTheSpotOrderPageOnThePair() throws Exception {
        StartLauncher.Host.logIn("spot0007@ex.test");
        MainActivity main = trade("ETH_USDT");
        // The tap starts a FlutterBoost container carrying the route in url and its parameters in
        // url_param.
        main.getCurrentFragment().requireView().findViewById(R.id.filter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FlutterBoostActivityNew.class.getName(), page.getComponent().getClassName());
        assertEquals("/transaction/spot", page.getStringExtra("url"));
        // The parameters map's curSymbol holds the pair in underscore form.
        assertEquals("ETH_USDT", ((Map<?, ?>) page.getSerializableExtra("url_param")).get("curSymbol"));
    }

    @Test
    public void marketBuyFillsAtTheLastPrice() throws Exception {
        StartLauncher.Host.logIn("spot0003@ex.test");
        MainActivity main = trade("BTC_USDT");
        // The order-type list answers with the market type (5).
        Bundle marketType = new Bundle();
        marketType.putInt("result_value", 5);
        // Posting the result on the activity's manager under SPOT_ORDER_TYPE_SELECT reaches the
        // form's listener without opening the picker.
        main.getSupportFragmentManager().setFragmentResult("SPOT_ORDER_TYPE_SELECT", marketType);
        View form = main.getCurrentFragment().requireView();
        // A market buy is typed as the USDT it spends: 4285 buys 0.1 BTC at the last 42850.
        ((StepperInputView) form.findViewById(R.id.siv_qty)).getEditText().setText("4285");
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SpotMarketOrderConfirmDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("SpotMarketOrderConfirmDialogFragment")).getTitleView().performClick();
        // Spending 4285 leaves 10000 - 4285 = 5715, shown as 5,715.
        TextView balance = form.findViewById(R.id.cebv_balance).findViewById(R.id.txt_amount);
        await(() -> balance.getText().toString().startsWith("5,715"));
        assertTrue(balance.getText().toString(), balance.getText().toString().startsWith("5,715"));
        // A filled market order leaves nothing open.
        assertTrue(openOrders().isEmpty());
        RequestMap query = new RequestMap();
        query.put("currency", "BTC");
        query.put("market", "USDT");
        // The deal list for BTC against USDT must hold one fill at 42850 for 4285 / 42850 = 0.1
        // BTC.
        List<DealListEntity> deals = service(OrderService.class).getDealList(query).blockingFirst().getData().getResultList();
        assertEquals(1, deals.size());
        assertEquals("42850", deals.get(0).getPrice());
        assertEquals("0.1", deals.get(0).getQuantity());
    }

    @Test
    public void openOrdersAreCancelledOneAloneAndTheRestByCancelAll() throws Exception {
        StartLauncher.Host.logIn("spot0004@ex.test");
        MainActivity main = trade("BTC_USDT");
        // Three buys below the last price, at 0.02 BTC each, that are to rest as open orders.
        for (String price : new String[] {"39000", "38000", "37000"}) {
            limitOrder(main, price, "0.02");
            confirmLimitOrder(main);
            // The target is the count read right after confirming plus one, so each order is on
            // the server before the next is typed.
            int placed = openOrders().size() + 1;
            await(() -> openOrders().size() == placed);
        }
        SpotEntrustFragment entrust = (SpotEntrustFragment) main.getCurrentFragment().getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof SpotEntrustFragment).findFirst().get();
        RecyclerView list = entrust.getRecyclerView();
        // The first row's R.id.button, found within the list, cancels that one order.
        await(() -> list.findViewById(R.id.button) != null);
        list.findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Accepting the dialog cancels one order, leaving two.
        confirmCancel(main);
        await(() -> openOrders().size() == 2);
        assertEquals(2, openOrders().size());
        // Looked up from the fragment's root rather than the list; the test expects this tap to
        // cancel both remaining orders.
        entrust.requireView().findViewById(R.id.button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirmCancel(main);
        await(() -> openOrders().isEmpty());
        assertTrue(openOrders().isEmpty());
    }

    /**
     * The cancel dialog is in the trade fragment's child manager, unlike the order confirm
     * dialogs, which are in the activity's.
     */
    private static void confirmCancel(MainActivity main) {
        ((SpotCancelOrderConfirmDialog) main.getCurrentFragment().getChildFragmentManager()
                .findFragmentByTag("SpotCancelOrderConfirmDialog")).getPositiveButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAmountAboveTheBalanceIsRefused() throws Exception {
        StartLauncher.Host.logIn("spot0005@ex.test");
        MainActivity main = trade("BTC_USDT");
        // 1 BTC at 40000 costs more than the 10000 USDT held.
        limitOrder(main, "40000", "1");
        // The form refuses before any request: the insufficient-balance dialog shows, no confirm
        // dialog opens, and the server holds no order.
        assertNotNull(main.getCurrentFragment().getChildFragmentManager().findFragmentByTag("InsufficientBalanceDialog"));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("SpotLimitOrderConfirmDialogFragment"));
        assertTrue(openOrders().isEmpty());
    }

    /** The position list's row whose title is the currency, scrolled to as the user scrolls the list, or null. */
    private static View positionRow(RecyclerView list, String currency) {
        // Scrolls one position at a time and scans the children laid out, so rows off screen are
        // reached too; returns the first row whose title equals the currency.
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            list.scrollToPosition(p);
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.title);
                if (title != null && currency.equals(title.getText().toString())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The trade tab of the main screen shown now (a logout draws the screens again). */
    private static View tradeTab() {
        // Checks each resumed activity for a MainActivity showing SpotFragment and returns that
        // fragment's view, or null if there is none.
        for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (screen instanceof MainActivity && ((MainActivity) screen).getCurrentFragment() instanceof SpotFragment) {
                return ((MainActivity) screen).getCurrentFragment().getView();
            }
        }
        return null;
    }

    @Test
    public void fundsTabListsThePositionsWhoseCostPriceIsSetAndShared() throws Exception {
        StartLauncher.Host.logIn("spot0009@ex.test");
        MainActivity main = trade("BTC_USDT");
        Fragment spot = main.getCurrentFragment();
        // The funds tab, as its tab is tapped.
        ((TabLayout) spot.requireView().findViewById(R.id.ll_bottom_layout).findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        // The positions fragment is created when the funds tab opens; its view must exist before
        // its list is read.
        await(() -> spot.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SpotPositionFragment && f.getView() != null));
        RecyclerView list = ((SpotPositionFragment) spot.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpotPositionFragment).findFirst().get()).getRecyclerView();
        // Both rows must be present; each check scrolls the list through again.
        await(() -> positionRow(list, "BTC") != null && positionRow(list, "ETH") != null);
        assertNotNull(positionRow(list, "ETH"));
        // No cost price yet: the row offers no poster.
        assertEquals(View.GONE, positionRow(list, "BTC").findViewById(R.id.action).getVisibility());
        // With no cost price set, the share control opens the average-price editor, not a poster.
        positionRow(list, "BTC").findViewById(R.id.share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SpotPositionAvgPriceEditDialog edit = (SpotPositionAvgPriceEditDialog) spot.getChildFragmentManager()
                .findFragmentByTag("SpotPositionAvgPriceEditDialog");
        NumberInputView price = edit.requireView().findViewById(R.id.input_04f6);
        // An empty price leaves the editor's confirm, its title view, disabled.
        price.getEditText().setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!edit.getTitleView().isEnabled());
        price.getEditText().setText("40000");
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming 40000 sets the cost price, after which the row's poster action is awaited
        // until shown.
        edit.getTitleView().performClick();
        await(() -> positionRow(list, "BTC") != null && positionRow(list, "BTC").findViewById(R.id.action).isShown());
        // The poster action starts SpotShareActivity.
        positionRow(list, "BTC").findViewById(R.id.action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent poster = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SpotShareActivity.class.getName(), poster.getComponent().getClassName());
    }

    /** A resting sell order's amount shows as the frozen amount of its coin's row on the funds tab. */
    @Test
    public void theFundsTabShowsTheAmountASellOrderFreezes() throws Exception {
        StartLauncher.Host.logIn("spot0012@ex.test");
        MainActivity main = trade("XRP_USDT");
        // A buy above the last price fills at once: 1600 XRP.
        limitOrder(main, "0.6", "1600");
        confirmLimitOrder(main);
        TextView balance = main.getCurrentFragment().requireView().findViewById(R.id.cebv_balance).findViewById(R.id.txt_amount);
        // A 0.6 limit caps the cost of 1600 XRP at 960, so the wait expects the balance to start
        // with 9,044.
        await(() -> balance.getText().toString().startsWith("9,044"));
        // The sell side, as its segment is tapped.
        ((TabLayout) main.getCurrentFragment().requireView().findViewById(R.id.segment_direction)).getTabAt(1).view.performClick();
        // idleFor moves the clock forward so the side switch takes effect before typing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The sell at 0.61 is expected to rest, so its 1500 XRP should show as frozen.
        limitOrder(main, "0.61", "1500");
        confirmLimitOrder(main);
        await(() -> openOrders().size() == 1);
        Fragment spot = main.getCurrentFragment();
        ((TabLayout) spot.requireView().findViewById(R.id.ll_bottom_layout).findViewById(R.id.tab_layout)).getTabAt(1).view.performClick();
        await(() -> spot.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof SpotPositionFragment && f.getView() != null));
        RecyclerView list = ((SpotPositionFragment) spot.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpotPositionFragment).findFirst().get()).getRecyclerView();
        await(() -> positionRow(list, "XRP") != null);
        // The frozen amount is shown with a grouping comma.
        assertEquals("1,500", ((TextView) positionRow(list, "XRP").findViewById(R.id.freeze)).getText().toString());
    }

    /**
     * The stand-in's recurring-buy settings show the action bar's recurring entry, which opens the
     * host's plan page on the pair's coin; the Recurring tab, with no plan held, shows its empty state.
     */
    @Test
    public void theRecurringEntryOpensThePlanPageAndTheEmptyTabOffersIt() throws Exception {
        StartLauncher.Host.logIn("spot0011@ex.test");
        MainActivity main = trade("ETH_USDT");
        Fragment spot = main.getCurrentFragment();
        // R.id.image_five is the recurring entry; it is awaited until shown before the tap.
        View entry = spot.requireView().findViewById(R.id.image_five);
        await(entry::isShown);
        entry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/spot/recurring/create", page.getStringExtra("url"));
        // url_param holds an initialConfig map whose currency and market split the pair ETH_USDT.
        Map<?, ?> config = (Map<?, ?>) ((Map<?, ?>) page.getSerializableExtra("url_param")).get("initialConfig");
        assertEquals("ETH", config.get("currency"));
        assertEquals("USDT", config.get("market"));
        ((TabLayout) spot.requireView().findViewById(R.id.ll_bottom_layout).findViewById(R.id.tab_layout)).getTabAt(2).view.performClick();
        // Waits until the Recurring fragment's view holds the empty-state description.
        await(() -> spot.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof SpotRecurringStrategyFragment && f.getView() != null && f.getView().findViewById(R.id.description_text) != null));
        View tab = spot.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SpotRecurringStrategyFragment).findFirst().get().requireView();
        assertTrue(tab.findViewById(R.id.description_text).isShown());
        assertNotNull(HomeScreenTest.find(tab, "ob_spot_recurring_buy_guide_redeem_anytime_title"));
    }

    @Test
    public void theTradeTabFollowsALogout() throws Exception {
        StartLauncher.Host.logIn("spot0010@ex.test");
        // logout is given the trade screen; the wait then finds whichever resumed main screen
        // shows the trade tab, and checks it for the login prompt.
        AppSession.logout(trade("BTC_USDT"));
        await(() -> tradeTab() != null && HomeScreenTest.find(tradeTab(), "ob_common_tab_my_login_or_register") != null);
        assertNotNull(HomeScreenTest.find(tradeTab(), "ob_common_tab_my_login_or_register"));
        TextView balance = tradeTab().findViewById(R.id.cebv_balance).findViewById(R.id.txt_amount);
        // Logged out, the balance shows -- in place of an amount.
        assertEquals("--", balance.getText().toString());
    }

    /** The buy and sell switch shows the chosen side in the theme's primary text colour, the other in its secondary one. */
    @Test
    public void theBuySellSwitchShowsItsSidesInTheThemesTextColours() throws Exception {
        StartLauncher.Host.logIn("spot0013@ex.test");
        MainActivity main = trade("BTC_USDT");
        TabLayout sides = main.getCurrentFragment().requireView().findViewById(R.id.segment_direction);
        // Each side's tab uses a TextView as its custom view, whose colour marks the chosen side.
        TextView buy = (TextView) sides.getTabAt(0).getCustomView();
        TextView sell = (TextView) sides.getTabAt(1).getCustomView();
        // The expected colours are resolved from the activity's theme attributes, so the check
        // holds for whichever theme is applied.
        int primary = ThemeColors.resolveColor(main, R.attr.textPrimary);
        // Buy is the chosen side on opening; the colour is polled until the tab shows the primary
        // one.
        await(() -> buy.getCurrentTextColor() == primary);
        assertEquals(primary, buy.getCurrentTextColor());
        assertEquals(ThemeColors.resolveColor(main, R.attr.textSecondary), sell.getCurrentTextColor());
    }
}
