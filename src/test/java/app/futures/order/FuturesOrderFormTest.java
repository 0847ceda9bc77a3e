package app.futures.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.futures.FuturesOrderViewModel;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesTransListItem;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;
import com.ixlatix.mvp.ui.widget.dialog.contract.FuturesTransactionConfirmDialog;
import com.ixlatix.mvp.ui.widget.dialog.trade.OrderTypeListDialog;
import com.ixlatix.uicomponents.dialog.base.BaseBottomDialogV2;
import com.ixlatix.uicomponents.input.InputTextView;
import com.ixlatix.uicomponents.input.NumberInputView;

import app.common.util.ContractDataCache;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/**
 * The futures trade screen (FuturesFragment with its FuturesTradePresenter, injected as the app does)
 * hosted in an activity: orders typed into the order form go through the presenter and the app's
 * Retrofit services to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesOrderFormTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("future%02d@ex.test", ++accounts);
    private FuturesFragment screen;
    private FuturesTradeContainer container;

    private static <T> T service(Class<T> type) {
        return MyApplication.getRepositoryManager().obtainRetrofitService(type);
    }

    /** Registers, logs in with the mailed codes, then opens the futures screen and takes its form. */
    @Before
    public void openTradeScreen() throws Exception {
        UserService users = service(UserService.class);
        StartLauncher.Host.logIn(account);
        // Margin for the futures account, moved over from the spot account.
        RequestMap fund = new RequestMap();
        fund.put("amount", "1000");
        fund.put("currency", "USDT");
        fund.put("from", "MAIN");
        fund.put("to", "SWAP");
        users.submitTransfer(RequestBody.create(Api.JSON, new Gson().toJson(fund))).blockingFirst();

        // The app loads the contract list at start; the screen opens on its first contract.
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        screen = new FuturesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        container = find(activity.getWindow().getDecorView());
    }

    private static FuturesTradeContainer find(View view) {
        if (view instanceof FuturesTradeContainer) {
            return (FuturesTradeContainer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            FuturesTradeContainer found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The open orders as the trade screen's presenter asks for them. */
    private static List<FuturesCurrentEntrustEntity> openOrders() {
        RequestMap query = new RequestMap();
        query.put("page_num", 1);
        query.put("page_size", 200);
        return service(FuturesService.class).getAllOpenOrders(query).blockingFirst().getData();
    }

    /** Opens the form's order-type list and taps the row of the given type. */
    private void pickOrderType(FuturesOrderForm view, int type) {
        view.findViewById(R.id.order_type_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment types = screen.requireActivity().getSupportFragmentManager().findFragmentByTag("OrderTypeListDialog");
        RecyclerView rows = types.requireView().findViewById(R.id.type_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((OrderTypeListDialog.Item) rows.getChildAt(i).getTag()).getValue() == type) {
                rows.getChildAt(i).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(View form, int input, String text) {
        ((InputTextView) form.findViewById(input)).getEditText().setText(text);
    }

    /** A limit order typed into the form and sent with its open long button, as a user would. */
    @Test
    public void limitOrderTypedIntoTheFormIsListedUntilCancelled() throws Exception {
        FuturesTransListItem item = container.getData();
        await(() -> item.getContractSymbolDetailEntity() != null && item.getTickerEntity() != null);
        FuturesOrderForm view = (FuturesOrderForm) container.getTradeView();
        // The form opens on a market order: the user picks the limit type (0) from its list.
        pickOrderType(view, 0);
        type(view, R.id.price_edit, "40000");
        // The amount is in BTC, the form's default unit: 0.0012 BTC is 12 contracts of 0.0001.
        type(view, R.id.number_quantity_input, "0.0012");
        view.findViewById(R.id.layout_sixth).performClick();
        // The order waits for the confirm dialog that the screen shows; confirming sends it.
        shadowOf(Looper.getMainLooper()).idle();
        ((FuturesTransactionConfirmDialog) screen.getChildFragmentManager().findFragmentByTag("transactionConfirmDialog"))
                .getTitleView().performClick();
        await(() -> !openOrders().isEmpty());
        List<FuturesCurrentEntrustEntity> open = openOrders();
        assertEquals(1, open.size());
        assertEquals("BTC_USDT", open.get(0).getSymbol());
        assertEquals("40000", open.get(0).getPrice());
        assertEquals("12", open.get(0).getVol());
        // The form's long leverage: the app's default for a contract the user never set, 20x.
        assertEquals(20, open.get(0).getLeverage());

        // The cancel that the futures order list sends.
        new FuturesOrderViewModel().cancelOrders(Collections.singletonList(open.get(0).getOrderId()), "BTC_USDT");
        await(() -> openOrders().isEmpty());
        assertTrue(openOrders().isEmpty());
    }

    /** A plan order typed into the form: trigger price, price and amount, sent with open long. */
    @Test
    public void planOrderCarriesItsTriggerPrice() throws Exception {
        FuturesTransListItem item = container.getData();
        await(() -> item.getContractSymbolDetailEntity() != null && item.getTickerEntity() != null);
        FuturesOrderForm view = (FuturesOrderForm) container.getTradeView();
        pickOrderType(view, 2);
        type(view, R.id.number_trigger_price, "41000");
        type(view, R.id.price_edit, "41500");
        type(view, R.id.number_quantity_input, "0.0005");
        // Take-profit and stop-loss, ticked on, in the inputs' default unit: the return on margin in %.
        view.findViewById(R.id.check_box_01ad).performClick();
        type(view, R.id.number_input_four, "100");
        type(view, R.id.number_input_one, "50");
        view.findViewById(R.id.layout_sixth).performClick();
        RequestMap query = new RequestMap();
        query.put("states", "1");
        await(() -> !service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData().isEmpty());
        List<FuturesUserPlanOrderEntity> plans = service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData();
        assertEquals(1, plans.size());
        assertEquals("41000", plans.get(0).getTriggerPrice());
        assertEquals("41500", plans.get(0).getPrice());
        assertEquals("5", plans.get(0).getVol());
        // The trigger lies below the last price (42850): the order triggers when the price falls to it.
        assertEquals(2, plans.get(0).getTriggerType());
        // At the long's 20x, a 100% return is the price 5% above the order's 41500, a 50% loss 2.5% below.
        assertEquals("43575", plans.get(0).getTakeProfitPrice());
        assertEquals("40462.5", plans.get(0).getStopLossPrice());
    }

    /** The price type picked for the take-profit in the form's TP/SL editor is the one the plan order sends. */
    @Test
    public void takeProfitTrendPickedInTheEditorIsSentWithThePlanOrder() throws Exception {
        FuturesTransListItem item = container.getData();
        await(() -> item.getContractSymbolDetailEntity() != null && item.getTickerEntity() != null);
        FuturesOrderForm view = (FuturesOrderForm) container.getTradeView();
        pickOrderType(view, 2);
        type(view, R.id.number_trigger_price, "41000");
        type(view, R.id.price_edit, "41500");
        type(view, R.id.number_quantity_input, "0.0005");
        // The editor opens past the tip that comes before it.
        view.findViewById(R.id.tv_advance_stop_loss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager dialogs = screen.requireActivity().getSupportFragmentManager();
        ((DialogFragment) dialogs.findFragmentByTag("StopLossTipDialog")).dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment editor = (DialogFragment) dialogs.findFragmentByTag("alterStopLossDialog");
        ((NumberInputView) editor.requireView().findViewById(2131428634)).getEditText().setText("45000");
        shadowOf(Looper.getMainLooper()).idle();
        // The take-profit line's price type opens its list; the second row is the fair price (2).
        TextView line = editor.requireView().findViewById(2131431550);
        Spanned text = (Spanned) line.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(line);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView rows = popup.findViewById(com.ixlatix.uicomponents.R.id.recycler_view);
        shadowOf(Looper.getMainLooper()).idle();
        rows.getChildAt(1).performClick();
        ((BaseBottomDialogV2) editor).getTitleView().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.layout_sixth).performClick();
        RequestMap query = new RequestMap();
        query.put("states", "1");
        await(() -> !service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData().isEmpty());
        FuturesUserPlanOrderEntity plan = service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData().get(0);
        assertEquals("45000", plan.getTakeProfitPrice());
        assertEquals(2, plan.getProfitTrend());
    }
}
