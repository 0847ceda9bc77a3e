/*
 * Static forwarding layer over the spot subscription topic classes: each method passes its
 * arguments to one subscribe or unsubscribe call, or for orders to two calls. Most pairs take the
 * same arguments in both directions. Mini ticker calls add the display mode from TimeZoneSettings,
 * read fresh on every call, while kline calls take the time zone from the caller. The class keeps
 * no state.
 */
package app.facade;

import app.subscription.CurrencyRateTopics;
import app.subscription.KlineTopics;
import app.subscription.MiniTickerTopics;
import app.subscription.MiniTickersTopics;
import app.subscription.OrdersTopics;
import app.subscription.SpotBalanceSubscriptions;
import app.subscription.SpotCnyTopics;
import app.subscription.SymbolTopics;
import app.subscription.SymbolsDeltaTopics;
import app.subscription.TriggerOrdersTopics;
import app.subscription.UpDownRateTopics;

import app.context2.WsMessageListener;

public class RequestRouter {

    public static void subscribeSpotCny(WsMessageListener listener) {
        SpotCnyTopics.subscribe(listener);
    }

    public static void subscribeCurrencyRate(WsMessageListener listener) {
        CurrencyRateTopics.subscribe(listener);
    }

    /**
     * The time zone comes from the caller here, unlike the mini ticker methods, which read
     * TimeZoneSettings themselves.
     */
    public static void subscribeKline(String symbol, String timeZone, WsMessageListener listener) {
        KlineTopics.subscribe(symbol, timeZone, listener);
    }

    public static void unsubscribeKline(String symbol, String timeZone, WsMessageListener listener) {
        KlineTopics.unsubscribe(symbol, timeZone, listener);
    }

    /**
     * The display mode is read at this call and passed before the ticker name, so a later
     * unsubscribe forwards whatever mode is current at that time.
     */
    public static void subscribeMiniTicker(String tickerName, WsMessageListener listener) {
        MiniTickerTopics.subscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), tickerName, listener);
    }

    public static void subscribeMiniTickers(WsMessageListener listener) {
        MiniTickersTopics.subscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * Registers listener2 with TriggerOrdersTopics first and then listener with OrdersTopics.
     * unsubscribeOrders takes the same two listeners in the same roles.
     */
    public static void subscribeOrders(String symbolName, WsMessageListener listener, WsMessageListener listener2)
    {
        TriggerOrdersTopics.subscribe(listener2);
        OrdersTopics.subscribe(listener);
    }

    public static void subscribeSpotBalance(WsMessageListener listener) {
        SpotBalanceSubscriptions.subscribe(listener);
    }

    public static void subscribeSymbol(String tickerName, WsMessageListener listener) {
        SymbolTopics.subscribe(tickerName, listener);
    }

    public static void subscribeUpDownRate(String tickerName, WsMessageListener listener) {
        UpDownRateTopics.subscribe(tickerName, listener);
    }

    public static void subscribeSymbolsDelta(WsMessageListener listener) {
        SymbolsDeltaTopics.subscribe(listener);
    }

    public static void unsubscribeSpotBalance(WsMessageListener listener) {
        SpotBalanceSubscriptions.unsubscribe(listener);
    }

    public static void unsubscribeUpDownRate(String tickerName, WsMessageListener listener) {
        UpDownRateTopics.unsubscribe(tickerName, listener);
    }

    public static void unsubscribeSpotCny(WsMessageListener listener) {
        SpotCnyTopics.unsubscribe(listener);
    }

    public static void unsubscribeCurrencyRate(WsMessageListener listener) {
        CurrencyRateTopics.unsubscribe(listener);
    }

    /**
     * Reads the display mode again instead of reusing the value from subscribeMiniTicker.
     */
    public static void unsubscribeMiniTicker(String tickerName, WsMessageListener listener) {
        MiniTickerTopics.unsubscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), tickerName, listener);
    }

    public static void unsubscribeMiniTickers(WsMessageListener listener) {
        MiniTickersTopics.unsubscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * Argument roles match subscribeOrders: listener is for OrdersTopics and listener2 for
     * TriggerOrdersTopics, removed in the same order they were added.
     */
    public static void unsubscribeOrders(WsMessageListener listener, WsMessageListener listener2)
    {
        TriggerOrdersTopics.unsubscribe(listener2);
        OrdersTopics.unsubscribe(listener);
    }

    public static void unsubscribeSymbol(String tickerName, WsMessageListener listener) {
        SymbolTopics.unsubscribe(tickerName, listener);
    }

    public static void unsubscribeSymbolsDelta(WsMessageListener listener) {
        SymbolsDeltaTopics.unsubscribe(listener);
    }
}
