/*
 * Pairs a price string with a buy-or-sell flag and defines equality on both, so two instances with
 * the same price text and side count as one key.
 */
package com.ixlatix.mvp.model.entity;

import androidx.annotation.Nullable;

import java.util.Objects;

public class EntrustPriceEntity{

    String price;
    boolean isBuy;

    public EntrustPriceEntity(String price, boolean isBuy) {
        this.price = price;
        this.isBuy = isBuy;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EntrustPriceEntity)) {
            return false;
        }
        // Compares the price text exactly, so "1.0" and "1.00" differ, and it calls equals on this
        // object's price, so price must not be null.
        return price.equals(((EntrustPriceEntity) obj).price) && isBuy == ((EntrustPriceEntity) obj).isBuy;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public int hashCode() {
        return Objects.hash(price,isBuy);
    }

    public boolean isBuy() {
        return isBuy;
    }

    /**
     * The setters change the fields that equals and hashCode use, so an instance must not be
     * changed while it sits in a hash set or map.
     */
    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public void setPrice(String price) {
        this.price = price;
    }

}
