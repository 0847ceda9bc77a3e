package com.ixlatix.app.futures;

import androidx.annotation.Keep;

/** One currency of the demo trading account and its available balance. */
@Keep
public class FuturesDemoTradingAssetsData {
    private String currency;
    private String allAvlBalance;

    public String getCurrency() {
        return currency;
    }

    public String getAllAvlBalance() {
        return allAvlBalance;
    }
}
