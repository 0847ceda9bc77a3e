package com.ixlatix.app.market;

import static com.ixlatix.app.home.HomeScreenTest.await;
import static com.ixlatix.app.home.HomeScreenTest.find;
import static com.ixlatix.app.home.HomeScreenTest.marketPage;
import static com.ixlatix.app.home.HomeScreenTest.row;
import static com.ixlatix.app.home.HomeScreenTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixlatix.app.MainActivity;
import com.ixlatix.app.StartLauncher;
import com.ixlatix.client.R;
import com.ixlatix.uicomponents.input.NumberInputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Spot price alerts from a market-list row's long press: set, listed and removed; an empty price creates none; a rise alert's rule. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartLauncher.Host.class)
public class SpotPriceAlertTest {

    /** Opens the spot alert screen for BTC_USDT from the market list row's long press, logged in with the account. */
    private static MarketPriceWarningActivity openAlerts(String account) throws Exception {
        // A phone's height: the alert list shares it with the settings above it.
        RuntimeEnvironment.setQualifiers("w411dp-h891dp");
        StartLauncher.Host.logIn(account);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        View market = marketPage(main, 1);
        await(() -> find(market, "Bitcoin") != null);

        // The row's long press shows the popup, whose alert button opens the alert screen.
        row(find(market, "Bitcoin")).performLongClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.collectionAlertEditBtn).performClick();
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MarketPriceWarningActivity.class.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(MarketPriceWarningActivity.class, open).setup().get();
    }

    /** Creates the alert at the price and returns its row in the list. */
    private static View create(MarketPriceWarningActivity alerts, String value) throws Exception {
        NumberInputView price = alerts.findViewById(R.id.number_input_0513);
        price.setText(value);
        alerts.findViewById(R.id.btn_create).performClick();
        View list = alerts.findViewById(R.id.recyclerView);
        await(() -> find(list, value) != null);
        assertNotNull(texts(alerts.getWindow().getDecorView()), find(list, value));
        // The input is emptied for the next alert.
        assertEquals("", price.getTextValueTrim());
        return row(find(list, value));
    }

    @Test
    public void aSpotAlertIsSetListedAndRemovedFromTheMarketList() throws Exception {
        MarketPriceWarningActivity alerts = openAlerts("alrt01@exam.test");
        // The price left empty: the create button stays off.
        ((NumberInputView) alerts.findViewById(R.id.number_input_0513)).setText("");
        assertFalse(alerts.findViewById(R.id.btn_create).isEnabled());

        View listed = create(alerts, "45000");
        assertEquals("BTC/USDT|ob_common_price_reach 45000|ob_common_delete|", texts(listed));

        // Removed from its row.
        listed.findViewById(R.id.remove_button1).performClick();
        View list = alerts.findViewById(R.id.recyclerView);
        await(() -> list.getVisibility() == View.GONE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void aRiseAlertTakesOnlyAPriceAboveTheLastPrice() throws Exception {
        MarketPriceWarningActivity alerts = openAlerts("alrt02@exam.test");
        alerts.findViewById(R.id.select_reminder_type).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View types = alerts.getSupportFragmentManager().findFragmentByTag("showReminderTypeListDialog").requireView();
        row(find(types, "ob_common_price_rise")).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ob_common_price_rise", ((TextView) alerts.findViewById(R.id.select_reminder_type)).getText().toString());

        // BTC_USDT last traded at 42850: a lower price is refused with the rule's message.
        ((NumberInputView) alerts.findViewById(R.id.number_input_0513)).setText("40000");
        assertFalse(alerts.findViewById(R.id.btn_create).isEnabled());
        assertNotNull(texts(alerts.getWindow().getDecorView()), find(alerts.getWindow().getDecorView(), "ob_market_price_alert_input_value_err1"));

        assertEquals("BTC/USDT|ob_common_price_rise 45000|ob_common_delete|", texts(create(alerts, "45000")));
    }
}
