/*
 * Static pass-through layer over the websocket push and subscription classes. Each method makes
 * one static call on the matching class, so callers depend only on this class. Listeners, symbols
 * and intervals are forwarded unchanged, and the tick batch, ticker and tick list calls add the
 * display mode read from TimeZoneSettings at the moment of each call. Methods come in pairs,
 * register with unregister and subscribe with unsubscribe, and removal takes the same
 * WsMessageListener object that was added. The class holds no state of its own.
 */
package app.facade;

import app.push.ContractSubscription;
import app.push.DealSubscription;
import app.push.DepthSubscription;
import app.push.FundingRateSubscription;
import app.push.KlineSubscription;
import app.push.LoginRequest;
import app.push.PersonalAssetPush;
import app.push.PersonalGenericNotifyPush;
import app.push.PersonalLiquidateRiskPush;
import app.push.PersonalOrderPush;
import app.push.PersonalPlanOrderPush;
import app.push.PersonalPositionModePush;
import app.push.PersonalPositionPush;
import app.push.PersonalReversePositionPush;
import app.push.PersonalRiskLimitPush;
import app.push.PersonalStopOrderPush;
import app.push.PersonalStopPlanOrderPush;
import app.push.PersonalTrackOrderPush;
import app.push.PersonalUserPreferencePush;
import app.push.SubscriptionHelper;
import app.push.TickBatchSubscription;
import app.push.TickListSubscription;
import app.push.TickerSubscription;

import java.util.List;

import app.context2.WsMessageListener;

public class CallbackRouter {

    /** Reset messages (rs.reset) of the contract channel; the message text is not read. */
    public static void addResetListener(WsMessageListener listener) {
        // Uses the literal key "rs.reset" with SubscriptionHelper. removeResetListener passes the
        // same string, so the two methods must keep that key identical.
        SubscriptionHelper.addListener("rs.reset", listener);
    }

    public static void removeResetListener(WsMessageListener listener) {
        SubscriptionHelper.removeListener("rs.reset", listener);
    }

    /**
     * The unregister and unsubscribe methods in this block mirror the register and subscribe
     * methods further down. Each expects the listener object that was passed to its partner.
     */
    public static void unregisterPersonalStopOrder(WsMessageListener listener) {
        PersonalStopOrderPush.unregister(listener);
    }

    /**
     * Close-all failure, contract, market order setting and extra messages all go through
     * ContractSubscription, with a separate method pair for each.
     */
    public static void unsubscribeCloseAllFail(WsMessageListener listener) {
        ContractSubscription.unsubscribeCloseAllFail(listener);
    }

    public static void unsubscribeContract(WsMessageListener listener) {
        ContractSubscription.unsubscribeContract(listener);
    }

    public static void unregisterPersonalStopPlanOrder(WsMessageListener listener) {
        PersonalStopPlanOrderPush.unregister(listener);
    }

    public static void unregisterPersonalGenericNotify(WsMessageListener listener) {
        PersonalGenericNotifyPush.unregister(listener);
    }

    public static void unregisterPersonalLiquidateRisk(WsMessageListener listener) {
        PersonalLiquidateRiskPush.unregister(listener);
    }

    public static void unsubscribeMarketOrderSetting(WsMessageListener listener) {
        ContractSubscription.unsubscribeMarketOrderSetting(listener);
    }

    public static void unregisterPersonalPosition(WsMessageListener listener) {
        PersonalPositionPush.unregister(listener);
    }

    public static void unregisterPersonalPositionMode(WsMessageListener listener) {
        PersonalPositionModePush.unregister(listener);
    }

    public static void unregisterPersonalReversePosition(WsMessageListener listener) {
        PersonalReversePositionPush.unregister(listener);
    }

    public static void unregisterPersonalRiskLimit(WsMessageListener listener) {
        PersonalRiskLimitPush.unregister(listener);
    }

    public static void unregisterPersonalUserPreference(WsMessageListener listener) {
        PersonalUserPreferencePush.unregister(listener);
    }

    public static void unsubscribeExtra(WsMessageListener listener) {
        ContractSubscription.unsubscribeExtra(listener);
    }

    /**
     * Unlike subscribeTickBatch, no symbol list is passed here. Only the display mode, read at
     * this call, and the listener are forwarded.
     */
    public static void unsubscribeTickBatch(WsMessageListener listener) {
        TickBatchSubscription.unsubscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * Forwards the symbol and listener in the same order subscribeDeal uses. The same shape holds
     * for depth and funding rate.
     */
    public static void unsubscribeDeal(String symbol, WsMessageListener listener) {
        DealSubscription.unsubscribe(symbol, listener);
    }

    public static void unsubscribeDepth(String symbol, WsMessageListener listener) {
        DepthSubscription.unsubscribe(symbol, listener);
    }

    public static void unsubscribeFundingRate(String symbol, WsMessageListener listener) {
        FundingRateSubscription.unsubscribe(symbol, listener);
    }

    /**
     * Kline, fair price and index price all use KlineSubscription with the same (symbol, interval,
     * listener) arguments. Only the method called on it differs.
     */
    public static void unsubscribeKline(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.unsubscribe(symbol, interval, listener);
    }

    public static void unsubscribeFairPrice(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.unsubscribeFairPrice(symbol, interval, listener);
    }

    public static void unsubscribeIndexPrice(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.unsubscribeIndexPrice(symbol, interval, listener);
    }

    public static void unregisterPersonalAsset(WsMessageListener listener) {
        PersonalAssetPush.unregister(listener);
    }

    public static void unregisterPersonalOrder(WsMessageListener listener) {
        PersonalOrderPush.unregister(listener);
    }

    public static void unregisterPersonalPlanOrder(WsMessageListener listener) {
        PersonalPlanOrderPush.unregister(listener);
    }

    public static void unregisterPersonalTrackOrder(WsMessageListener listener) {
        PersonalTrackOrderPush.unregister(listener);
    }

    /**
     * The display mode is fetched again here, not remembered from subscribeTicker. Whatever mode
     * is current at this moment is what TickerSubscription receives.
     */
    public static void unsubscribeTicker(String symbol, WsMessageListener listener) {
        TickerSubscription.unsubscribe(symbol, com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * Same rule as the ticker: the display mode forwarded is the one in effect when this method
     * runs.
     */
    public static void unsubscribeTickList(WsMessageListener listener) {
        TickListSubscription.unsubscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * The only method in this class that takes no listener. It just passes the token to
     * LoginRequest.login.
     */
    public static void login(String token) {
        LoginRequest.login(token);
    }

    /**
     * The register and subscribe methods from here on are the partners of the removal methods
     * above.
     */
    public static void registerPersonalStopOrder(WsMessageListener listener) {
        PersonalStopOrderPush.register(listener);
    }

    public static void subscribeExtra(WsMessageListener listener) {
        ContractSubscription.subscribeExtra(listener);
    }

    /**
     * The symbol list is handed over as given, together with the display mode read at this call.
     */
    public static void subscribeTickBatch(List<String> symbols, WsMessageListener listener) {
        TickBatchSubscription.subscribe(symbols, com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    public static void subscribeCloseAllFail(WsMessageListener listener) {
        ContractSubscription.subscribeCloseAllFail(listener);
    }

    public static void subscribeContract(WsMessageListener listener) {
        ContractSubscription.subscribeContract(listener);
    }

    public static void registerPersonalStopPlanOrder(WsMessageListener listener) {
        PersonalStopPlanOrderPush.register(listener);
    }

    public static void subscribeDeal(String symbol, WsMessageListener listener) {
        DealSubscription.subscribe(symbol, listener);
    }

    public static void subscribeFundingRate(String symbol, WsMessageListener listener) {
        FundingRateSubscription.subscribe(symbol, listener);
    }

    /**
     * Fair price and index price below follow the same (symbol, interval) pattern on
     * KlineSubscription.
     */
    public static void subscribeKline(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.subscribe(symbol, interval, listener);
    }

    public static void subscribeFairPrice(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.subscribeFairPrice(symbol, interval, listener);
    }

    public static void subscribeIndexPrice(String symbol, String interval, WsMessageListener listener) {
        KlineSubscription.subscribeIndexPrice(symbol, interval, listener);
    }

    public static void registerPersonalGenericNotify(WsMessageListener listener) {
        PersonalGenericNotifyPush.register(listener);
    }

    public static void registerPersonalLiquidateRisk(WsMessageListener listener) {
        PersonalLiquidateRiskPush.register(listener);
    }

    public static void subscribeMarketOrderSetting(WsMessageListener listener) {
        ContractSubscription.subscribeMarketOrderSetting(listener);
    }

    public static void registerPersonalAsset(WsMessageListener listener) {
        PersonalAssetPush.register(listener);
    }

    public static void registerPersonalOrder(WsMessageListener listener) {
        PersonalOrderPush.register(listener);
    }

    public static void registerPersonalPlanOrder(WsMessageListener listener) {
        PersonalPlanOrderPush.register(listener);
    }

    public static void registerPersonalPosition(WsMessageListener listener) {
        PersonalPositionPush.register(listener);
    }

    public static void registerPersonalTrackOrder(WsMessageListener listener) {
        PersonalTrackOrderPush.register(listener);
    }

    public static void registerPersonalPositionMode(WsMessageListener listener) {
        PersonalPositionModePush.register(listener);
    }

    public static void registerPersonalReversePosition(WsMessageListener listener) {
        PersonalReversePositionPush.register(listener);
    }

    public static void registerPersonalRiskLimit(WsMessageListener listener) {
        PersonalRiskLimitPush.register(listener);
    }

    /**
     * Reads the current display mode and forwards it between the symbol and the listener.
     */
    public static void subscribeTicker(String symbol, WsMessageListener listener) {
        TickerSubscription.subscribe(symbol, com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    /**
     * Forwards only the current display mode and the listener, with no symbol.
     */
    public static void subscribeTickList(WsMessageListener listener) {
        TickListSubscription.subscribe(com.ixlatix.app.utils.TimeZoneSettings.getDisplayMode(), listener);
    }

    public static void registerPersonalUserPreference(WsMessageListener listener) {
        PersonalUserPreferencePush.register(listener);
    }
}
