/*
 * Walks a futures price alert from start to finish: the market tab's futures list, a row's
 * long-press popup, the alert list screen, the add form started for a result, and back to the
 * list. Each activity is built on its own with Robolectric, so every started intent is read from
 * the shadow and the form's result is handed to the list by hand. The created alert must appear
 * under its contract, vanish after a confirmed delete and be gone from the server's alert list
 * too. Both activity controllers are torn down at the end.
 */
package com.ixlatix.app.market;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitFragment;
import static com.ixlatix.app.market.edit.FavoriteEditTest.awaitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.ixlatix.app.MainActivity;
import com.ixlatix.app.MyApplication;
import com.ixlatix.app.R;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.mvp.model.api.service.FuturesService;
import com.ixlatix.mvp.ui.fragment.market.MarketContractListFragment;
import com.ixlatix.mvp.ui.fragment.market.MarketCryptoFragment;
import com.ixlatix.uicomponents.dialog.SimpleBottomListDialog;
import com.ixlatix.uicomponents.dialog.SimpleCenterDialog;
import com.ixlatix.uicomponents.input.NumberInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A futures price alert from the futures list's long press: set through the add screen (not while
 * its price is empty), listed, and removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class FuturesPriceAlertTest {

    /** The market tab's futures list, as the main screen shows it. */
    private static View futuresList(ActivityController<MainActivity> controller) throws Exception {
        // Set up here rather than by the caller, so the caller keeps the controller itself for the
        // teardown at the end of the test.
        MainActivity main = controller.setup().get();
        marketPage(main, 1);
        // awaitFragment waits until a fragment of the type is shown somewhere in the activity's
        // fragment tree, which gives the page switch time to settle.
        View coins = awaitFragment(main, MarketCryptoFragment.class).requireView();
        ((TabLayout) coins.findViewById(R.id.tab_layout_0751)).getTabAt(1).select();
        // The contract list shows only once the crypto page's second tab, index 1, is selected.
        return awaitFragment(main, MarketContractListFragment.class).requireView();
    }

    @Test
    public void alertIsSetFromTheListRowListedAndRemoved() throws Exception {
        StartLauncher.Host.logIn("falert01@exa.test");
        // Only built here; futuresList runs its setup.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication()));
        // awaitText waits for the symbol to be listed, because the list may not be filled when the
        // page first shows.
        row(awaitText(futuresList(main), "BTCUSDT")).performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        awaitText(popup, "ob_collect_edit_alert").performClick();
        // Idling lets the work queued by the popup click run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the intent off the queue, so the next read sees only later
        // starts.
        Intent list = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PriceNotificationActivity.class.getName(), list.getComponent().getClassName());
        ActivityController<PriceNotificationActivity> listed = Robolectric.buildActivity(PriceNotificationActivity.class, list);
        PriceNotificationActivity alerts = listed.setup().get();
        View listScreen = alerts.getWindow().getDecorView();

        // The add screen: a falling-price alert, not to be created while its price is empty.
        alerts.findViewById(R.id.button_010d).performClick();
        // The add screen is started for a result; the intent is kept because receiveResult matches
        // the result to it.
        Intent add = shadowOf(alerts).getNextStartedActivityForResult().intent;
        AddPriceNotificationActivity form = Robolectric.buildActivity(AddPriceNotificationActivity.class, add).setup().get();
        form.findViewById(R.id.select_type).performClick();
        // The type picker is a bottom dialog fragment, so it is waited for like any other shown
        // fragment.
        SimpleBottomListDialog types = awaitFragment(form, SimpleBottomListDialog.class);
        row(awaitText(types.requireView(), "ob_common_price_drop")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View create = form.findViewById(R.id.button_010d);
        // With the drop type chosen but no price typed, creating must be off.
        assertFalse(create.isEnabled());
        ((NumberInputView) form.findViewById(R.id.number_input_view)).getEditText().setText("40000");
        // Idling lets the input's change reach the create button before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(create.isEnabled());
        create.performClick();
        await(form::isFinishing);
        // Activities built separately do not pass results to each other, so the form's result code
        // is delivered to the list screen here, with no data intent.
        shadowOf(alerts).receiveResult(add, shadowOf(form).getResultCode(), null);

        // Listed under its contract, then removed from its row.
        await(() -> texts(listScreen).contains("ob_common_price_drop 40,000"));
        // The message argument prints all the screen's texts if the check fails.
        assertTrue(texts(listScreen), texts(listScreen).contains("BTCUSDT|ob_contract_perpetual|42,850"));
        assertTrue(texts(listScreen), texts(listScreen).contains("ob_common_price_drop 40,000"));
        // The row's image view is its remove button, which asks for confirmation before deleting.
        row(find(listScreen, "ob_common_price_drop")).findViewById(R.id.imageView).performClick();
        SimpleCenterDialog confirm = awaitFragment(alerts, SimpleCenterDialog.class);
        awaitText(confirm.requireView(), "ob_common_delete").performClick();
        // The row disappears only after the delete completes, so the test waits before asserting
        // its absence.
        await(() -> find(listScreen, "ob_common_price_drop") == null);
        assertNull(texts(listScreen), find(listScreen, "ob_common_price_drop"));
        // Removed on the server too.
        assertTrue(MyApplication.getRepositoryManager().obtainRetrofitService(FuturesService.class)
                .getPriceAlertList("").blockingFirst().getData().isEmpty());
        // Closed, so that their lists stop refreshing for the tests after this one.
        listed.pause().stop().destroy();
        // The main screen is destroyed too, since futuresList set it up.
        main.pause().stop().destroy();
    }
}
