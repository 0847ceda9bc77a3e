package com.ixlatix.app.spot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotLimitOrderConfirmDialogFragment;
import com.ixlatix.uicomponents.input.StepperInputView;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The spot trade screen on the main screen's trade tab: a limit price and amount typed into its
 * order form and bought go through the screen's presenter to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SpotTradeTest {
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = "spot0001@ex.test";

    private static <T> T service(Class<T> type) {
        return MyApplication.getAppComponent2().obtainRetrofitService(type);
    }


    /** Runs the main looper, where the screen's requests answer, until the condition holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static List<OpenOrderEntity> openOrders() {
        RequestMap query = new RequestMap();
        query.put("pageNum", 1);
        query.put("pageSize", 100);
        return service(OrderService.class).getSpotOpenOrders(query).blockingFirst().getData().getResultList();
    }

    @Test
    public void limitBuyTypedIntoTheFormIsOpenAtTheStandIn() throws Exception {
        StartLauncher.Host.logIn(account);
        // The trade tab, opened on BTC_USDT's buy side as the app's trade links open it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.createTradeResultIntent(RuntimeEnvironment.getApplication(), "normal", 0, "BTC_USDT")).setup().get();
        await(() -> main.getCurrentFragment() instanceof SpotFragment);
        View form = main.getCurrentFragment().requireView();
        // The buy side shows the balance it spends, the new account's 10000 USDT, once the symbol
        // and the balances have answered.
        TextView balance = form.findViewById(R.id.cebv_balance).findViewById(R.id.txt_amount);
        await(() -> balance.getText().toString().startsWith("10,000"));
        ((StepperInputView) form.findViewById(R.id.siv_price)).getEditText().setText("40000");
        ((StepperInputView) form.findViewById(R.id.siv_qty)).getEditText().setText("0.01");
        form.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SpotLimitOrderConfirmDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag("SpotLimitOrderConfirmDialogFragment")).getTitleView().performClick();
        await(() -> !openOrders().isEmpty());
        List<OpenOrderEntity> open = openOrders();
        assertEquals(1, open.size());
        assertEquals("BTC_USDT", open.get(0).getSymbol());
        assertEquals("1", open.get(0).getTradeType());
        assertEquals("40000", open.get(0).getPrice());
        assertEquals("0.01", open.get(0).getQuantity());
    }
}
