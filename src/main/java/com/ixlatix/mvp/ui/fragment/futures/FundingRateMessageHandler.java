/*
 * Turns websocket funding-rate messages into live updates on a FuturesCalculateFragment. onMessage
 * parses each message with Gson on the thread that delivered it, then switches to the Android main
 * thread to apply the result. The result is applied only when the message's symbol equals the
 * fragment's current instrument. It is stored on the fragment first, then read back and pushed to
 * the fragment's funding-rate view. Any exception from parsing or applying goes to the empty error
 * consumer, so a bad message leaves the display unchanged.
 */
package com.ixlatix.mvp.ui.fragment.futures;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FundingRateEntity;

import io.reactivex.Observable;

import java.lang.reflect.Type;

import app.schedulers.AndroidSchedulers;

import app.context2.WsMessageListener;

class FundingRateMessageHandler implements WsMessageListener {

    /**
     * Runs inside Observable.fromCallable, so a Gson failure or a null envelope surfaces as an
     * error for the subscriber instead of being thrown to the caller of onMessage.
     */
    private FundingRateEntity parseFundingRate(final String msg) throws Exception {
        // The TypeToken subclass keeps the full generic type, so Gson builds a FundingRateEntity
        // for the data field rather than a generic map.
        final Type type = new FundingRateTypeToken(this).getType();
        final BaseWsJson<FundingRateEntity> fundingRateWs = new Gson().fromJson(msg, type);
        return fundingRateWs.getData();
    }

    private void applyFundingRate(final FundingRateEntity fundingRateEntity) throws Exception {
        // A message whose data field is absent parses to null and is ignored here.
        if (fundingRateEntity == null) {
            return;
        }
        // Funding rates for instruments other than the one the fragment shows are dropped.
        if (!fundingRateEntity.getSymbol().equals(fragment.getInstrumentId())) {
            return;
        }
        fragment.setLastFundingRate(fundingRateEntity.getFundingRate());
        // Reads the value back from the fragment, so the view always shows what the fragment has
        // stored.
        fragment.getFundingRateView().setRealtimeRate(fragment.getLastFundingRate());
    }
    
    /**
     * Owned by the caller; the handler keeps this reference for as long as it is registered.
     */
    final FuturesCalculateFragment fragment;

    FundingRateMessageHandler(FuturesCalculateFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onMessage(final String message) {
        // No subscribeOn is set, so the callable runs on the thread that calls onMessage; only the
        // apply step is moved to the main thread.
        Observable.fromCallable(() -> parseFundingRate(message))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(entity -> applyFundingRate(entity), throwable -> {});
    }
}
