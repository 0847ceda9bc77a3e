/*
 * Holds one currency's futures balances: all amounts as Strings, plus a long expiry time. It plugs
 * into a display component through DisplayItem, where the currency is the display field and the
 * formatted text comes from DisplayFormatKt.formatDisplay applied to this object.
 * withAvailableBalance produces an altered copy instead of mutating the instance.
 */
package com.ixlatix.mvp.model.entity.contract;

import com.google.gson.Gson;
import com.ixlatix.uicomponents.dialog.DisplayFormatKt;
import com.ixlatix.uicomponents.dialog.DisplayItem;

import java.io.Serializable;

public class FuturesAssetsEntity implements Serializable, DisplayItem {

    /**
     * Static, so one Gson instance is shared by every copy call, and the field is left out of both
     * the Gson JSON and Java serialization.
     */
    private static final Gson GSON = new Gson();


    private String availableBalance;
    private String bonus;
    private long bonusExpireTime;
    private String cashBalance;
    private String currency;
    private String equity;
    private String frozenBalance;
    private String positionMargin;
    private String unrealized;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getBonus() {
        return bonus;
    }

    public long getBonusExpireTime() {
        return bonusExpireTime;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getEquity() {
        return equity;
    }

    public String getFrozenBalance() {
        return frozenBalance;
    }

    public String getPositionMargin() {
        return positionMargin;
    }

    public String getUnrealized() {
        return unrealized;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
    }

    public void setBonusExpireTime(long bonusExpireTime) {
        this.bonusExpireTime = bonusExpireTime;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setEquity(String equity) {
        this.equity = equity;
    }

    public void setFrozenBalance(String frozenBalance) {
        this.frozenBalance = frozenBalance;
    }

    public void setPositionMargin(String positionMargin) {
        this.positionMargin = positionMargin;
    }

    public void setUnrealized(String unrealized) {
        this.unrealized = unrealized;
    }

    @Override
    public String getDisplayField() {
        // Returns the currency, which is null until set.
        return currency;
    }

    @Override
    public String getFormatText() {
        return DisplayFormatKt.formatDisplay(this);
    }


    // Copies this entity through a JSON round trip and replaces the available balance.
    public FuturesAssetsEntity withAvailableBalance(String availableBalance) {
        // Serializing and then parsing yields a separate object with the same field values, so the
        // receiver keeps its own available balance after the change below.
        FuturesAssetsEntity futuresAssetsEntity = GSON.fromJson(GSON.toJson(this), FuturesAssetsEntity.class);
        // Only the copy changes; passing null leaves the copy's balance null.
        futuresAssetsEntity.setAvailableBalance(availableBalance);
        return futuresAssetsEntity;
    }

}
