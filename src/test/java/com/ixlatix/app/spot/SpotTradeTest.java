package com.ixlatix.app.spot;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.mvp.model.api.service.OrderService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.OpenOrderEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.ui.fragment.transaction.SpotFragment;
import com.ixlatix.mvp.ui.widget.dialog.SpotLimitOrderConfirmDialogFragment;
import com.ixlatix.uicomponents.input.StepperInputView;
import com.ixlatix.utilslib.Md5Utils;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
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

    /** Registers and logs in with the mailed codes, as FuturesOrderFormTest does. */
    private void logIn() throws Exception {
        UserService users = service(UserService.class);
        RequestMap check = new RequestMap();
        check.put("email", account);
        check.put("password", AppSession.encryptWithTimestamp("Secret-123", account, true));
        check.put("type", AppConfig.SendVerfType.REGISTER_CHECK.getType());
        RegisterCheckEntity tokens = users.registerCheck(check, null, "RemoveTokenTag").blockingFirst().getData();
        RequestMap send = new RequestMap();
        send.put("type", AppConfig.SendVerfType.REGISTER_SUBMIT.getType());
        send.put("registerSubmitToken", tokens.getToken());
        send.put("email", account);
        users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
        RequestMap submit = new RequestMap();
        submit.put("code", StartLauncher.Host.server.sentCode(account));
        submit.put("token", tokens.getToken());
        users.registerSubmit(submit, "RemoveTokenTag").blockingFirst();
        RequestMap login = new RequestMap();
        login.put("account", account);
        login.put("password", AppSession.encryptWithTimestamp(Md5Utils.md5("Secret-123"), account, false));
        String auth = new JSONObject(users.signIn(login, "RemoveTokenTag", null, null).blockingFirst().string()).getString("data");
        String secondAuthToken = new Gson().fromJson(auth, AuthLoginEntity.class).getAuthToken();
        send = new RequestMap();
        send.put("type", AppConfig.SendVerfType.LOGIN_SECOND_AUTH.getType());
        send.put("secondAuthToken", secondAuthToken);
        users.getSendEmailVerificationCode(send, "RemoveTokenTag").blockingFirst();
        RequestMap verify = new RequestMap();
        verify.put("secondAuthToken", secondAuthToken);
        verify.put("code", StartLauncher.Host.server.sentCode(secondAuthToken));
        UserInfoEntity user = users.secondAuthLogin(verify, "RemoveTokenTag").blockingFirst().getData();
        AppSession.onLoginSuccess(user.getUserToken(), user, new Intent());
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
        logIn();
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
