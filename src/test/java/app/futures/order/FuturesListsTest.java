/*
 * Places one limit order for a freshly funded account and checks that the futures screen's
 * current-orders tab lists it. The test logs in, moves margin into the futures account, opens
 * FuturesFragment in a bare activity and switches to the orders tab. It submits the order through
 * the form's trade listener, polls the service until the backend holds it, then pulls the screen
 * down to reload. It checks the listed row and the tab's count, and that the pull-down header
 * settles back once the reload ends.
 */
package app.futures.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.app.futures.FuturesEntrustFragment;
import com.ixlatix.app.utils.RequestMap;
import com.ixlatix.app.utils.ResourceStrings;
import com.ixlatix.app.utils.TextUtil;
import com.ixlatix.app.view.FuturesHoldPositionTabView;
import com.ixlatix.app.view.FuturesTradeContainer;
import com.ixlatix.client.R;
import com.ixlatix.mvp.model.api.Api;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.model.api.service.UserService;
import com.ixlatix.mvp.model.entity.contract.FuturesCurrentEntrustEntity;
import com.ixlatix.mvp.model.entity.contract.FuturesLimitEntrustParamsEntity;
import com.ixlatix.mvp.ui.fragment.futures.FuturesFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.common.util.ContractDataCache;
import app.futures.adapter.FuturesTransListAdapter;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The futures screen's lists: the current-orders tab of FuturesFragment's pager shows the user's
 * open orders as the screen's presenter caches them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesListsTest {
    private static final String ACCOUNT = "futlists@ex.test";


    /**
     * Polls up to 100 times, 50 ms apart, so it gives up after about 5 s. It returns silently on
     * timeout, so the assertions after each call report the failure.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor moves the looper's clock forward, so tasks posted with a delay also run, not
            // only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Returns null until some FuturesEntrustFragment among the screen's child pages has a view,
     * which is why callers poll it.
     */
    private static RecyclerView entrustList(FuturesFragment screen) {
        for (Fragment page : screen.getChildFragmentManager().getFragments()) {
            if (page instanceof FuturesEntrustFragment && page.getView() != null) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        return null;
    }

    @Test
    public void placedLimitOrderIsListedUnderCurrentOrders() throws Exception {
        StartLauncher.Host.logIn(ACCOUNT);
        // The order's margin, moved over to the futures account from the spot account.
        RequestMap fund = new RequestMap();
        fund.put("amount", "100");
        fund.put("currency", "USDT");
        fund.put("from", "MAIN");
        fund.put("to", "SWAP");
        MyApplication.getRepositoryManager().obtainRetrofitService(UserService.class)
                .submitTransfer(RequestBody.create(Api.JSON, new Gson().toJson(fund))).blockingFirst();
        // The screen needs BTC_USDT in ContractDataCache, which the app's contract load fills.
        await(() -> ContractDataCache.getSymbol("BTC_USDT") != null);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FuturesFragment screen = new FuturesFragment();
        // commitNow attaches the fragment at once, so the views looked up next already exist.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        FuturesHoldPositionTabView tabs = activity.findViewById(R.id.holdPositionTab);
        // Tab 1 is the current-orders page; its view exists only once the pager creates it, hence
        // the wait that follows.
        tabs.selectTab(1);
        await(() -> entrustList(screen) != null);

        FuturesLimitEntrustParamsEntity order = new FuturesLimitEntrustParamsEntity();
        order.setSymbol("BTC_USDT");
        order.setType(1);
        order.setSide(1);
        order.setOpenType(1);
        order.setLeverage("10");
        order.setPrice("40000");
        order.setVol("12");
        FuturesTradeContainer container = activity.findViewById(R.id.tradeContainer);
        // Calls the listener directly with a ready entity, so the form's inputs and any confirm
        // step are bypassed.
        FuturesOrderForm.getTradeListener((FuturesOrderForm) container.getTradeView()).onLimitEntrustSubmit(order, null);
        RequestMap query = new RequestMap();
        FuturesService futures = MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class);
        // Waits on the backend itself, so the refresh that follows cannot run before the order
        // exists.
        await(() -> !futures.getAllOpenOrders(query).blockingFirst().getData().isEmpty());
        // The stand-in pushes no futures order changes, so the user pulls the screen down.
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        // The instanceof check both waits for the list's own adapter and guards the cast that
        // follows.
        await(() -> entrustList(screen).getAdapter() instanceof FuturesTransListAdapter
                && entrustList(screen).getAdapter().getItemCount() > 0);

        FuturesTransListAdapter listed = (FuturesTransListAdapter) entrustList(screen).getAdapter();
        // Exactly one row: the one order placed, with the symbol, price and volume as sent.
        assertEquals(1, listed.getItemCount());
        FuturesCurrentEntrustEntity row = listed.getItem(0).getLimitEntity();
        assertEquals("BTC_USDT", row.getSymbol());
        assertEquals("40000", row.getPrice());
        assertEquals("12", row.getVol());
        // The tab title shows the open-order count in parentheses, built here with the same
        // formatter and string key.
        assertEquals(TextUtil.formatWithSpaceParens(ResourceStrings.getString("ob_order_current_delegate"), "1"),
                String.valueOf(tabs.getTabLayout().getTabAt(1).getText()));

        // The pull-down ends once its requests are answered: the page moves back up.
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // A translation of 0 means the header is back in place; the assertion after it fails with
        // the last value if it never was.
        await(() -> refresh.getRefreshHeader().getView().getTranslationY() == 0);
        assertEquals(0f, refresh.getRefreshHeader().getView().getTranslationY(), 0f);
    }
}
