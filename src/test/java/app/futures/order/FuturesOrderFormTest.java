package app.futures.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.config.AppConfig;
import com.ixlatix.app.futures.FuturesOrderViewModel;
import com.ixlatix.app.utils.AppSession;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.AuthLoginEntity;
import com.ixlatix.mvp.model.entity.account.RegisterCheckEntity;
import com.ixlatix.mvp.model.entity.account.UserInfoEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesPlanEntrustParamsEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesUserPlanOrderEntity;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;
import com.ixlatix.utilslib.Md5Utils;

import app.futures.adapter.FuturesTransListAdapter;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * The futures trade screen (FuturesFragment with its ContractPresenter2, injected as the app does)
 * hosted in an activity: orders go from the order form's trade callback through the presenter and
 * the app's Retrofit services to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesOrderFormTest {
    private static int accounts;
    /** 16 characters: CryptoUtils keys the password with the account. */
    private final String account = String.format("future%02d@ex.test", ++accounts);
    private FuturesTransListAdapter.FuturesTradeCallback form;

    private static <T> T service(Class<T> type) {
        return MyApplication.getAppComponent2().obtainRetrofitService(type);
    }

    /** Registers, logs in with the mailed codes, then opens the futures screen and takes its form. */
    @Before
    public void openTradeScreen() throws Exception {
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

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FuturesFragment()).commitNow();
        FuturesTradeContainer container = find(activity.getWindow().getDecorView());
        form = FuturesOrderForm.getTradeListener((FuturesOrderForm) container.getTradeView());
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

    @Test
    public void limitOrderFromTheFormIsListedUntilCancelled() throws Exception {
        FuturesLimitEntrustParamsEntity order = new FuturesLimitEntrustParamsEntity();
        order.setSymbol("BTC_USDT");
        order.setPrice("40000");
        order.setVol("12");
        order.setSide(1);
        order.setType(1);
        order.setOpenType(1);
        order.setLeverage("20");
        form.onLimitEntrustSubmit(order, null);
        await(() -> !openOrders().isEmpty());
        List<FuturesCurrentEntrustEntity> open = openOrders();
        assertEquals(1, open.size());
        assertEquals("BTC_USDT", open.get(0).getSymbol());
        assertEquals("40000", open.get(0).getPrice());
        assertEquals("12", open.get(0).getVol());
        assertEquals(20, open.get(0).getLeverage());

        // The cancel that the futures order list sends.
        new FuturesOrderViewModel().cancelOrders(Collections.singletonList(open.get(0).getOrderId()), "BTC_USDT");
        await(() -> openOrders().isEmpty());
        assertTrue(openOrders().isEmpty());
    }

    @Test
    public void planOrderCarriesItsTriggerPrice() throws Exception {
        FuturesPlanEntrustParamsEntity plan = new FuturesPlanEntrustParamsEntity();
        plan.setSymbol("BTC_USDT");
        plan.setPrice("41500");
        plan.setVol("5");
        plan.setSide(1);
        plan.setOpenType(1);
        plan.setLeverage("10");
        plan.setTriggerPrice("41000");
        plan.setTriggerType("1");
        plan.setTrend("1");
        form.onPlanEntrustConfirm(plan);
        RequestMap query = new RequestMap();
        query.put("states", "1");
        await(() -> !service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData().isEmpty());
        List<FuturesUserPlanOrderEntity> plans = service(FuturesService.class).getUserPlanOrders(query).blockingFirst().getData();
        assertEquals(1, plans.size());
        assertEquals("41000", plans.get(0).getTriggerPrice());
        assertEquals("41500", plans.get(0).getPrice());
        assertEquals(1, plans.get(0).getTriggerType());
    }
}
