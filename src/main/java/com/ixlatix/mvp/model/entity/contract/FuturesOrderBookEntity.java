/*
 * Holds an order book snapshot for a symbol, with version and begin/end counters. Asks and bids
 * are lists of string lists.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesOrderBookEntity {

    private String symbol;
    private long version;
    private long begin;
    private long end;
    private List<List<String>> asks;
    private List<List<String>> bids;

    /**
     * Because a one-argument setVersion is declared, Lombok does not generate its own setter for
     * version, so callers pass an int that widens to the long field.
     */
    public void setVersion(int version) {
        this.version = version;
    }
}
