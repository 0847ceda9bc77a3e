/*
 * Groups the inputs for estimating liquidation prices: separate long and short parameter sets,
 * plus symbol, position mode and a type code. Each Param carries leverage, price and amount as
 * strings, along with an openType code.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesEstLiqPriceParamsEntity implements Serializable {
    private Param longParam;
    private Param shortParam;
    private String symbol;
    private int positionMode;
    private int type;

    @Getter
    @Setter
    public static final class Param {

        private String leverage;
        private int openType;
        private String price;
        private String vol;

        /**
         * Only openType 1 or 2 passes; the current order entity treats 2 as cross margin.
         */
        public boolean isValidOpenType() {
            return openType == 1
                    || openType == 2;
        }
    }
}
