/*
 * Lazily created singleton that holds the non-contract symbols from the common config's
 * quantity-indent list. The list is empty until refreshSymbols runs, and each call rebuilds it
 * from the config as it is at that moment.
 */
package com.ixlatix.app.utils;

import com.ixlatix.appconfig.data.QuantityIndentSymbols;

import java.util.ArrayList;
import java.util.List;

public class QuantitySymbolCache {

    private List<String> symbols = new ArrayList<>();


    public static QuantitySymbolCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Clearing first means a missing or empty config list leaves the cache empty rather than
     * stale; synchronization keeps concurrent rebuilds from interleaving.
     */
    public synchronized void refreshSymbols() {
        symbols.clear();
        List<QuantityIndentSymbols> list = AppConfigs.getCommonConfig().getQuantityIndentSymbols();
        if (CollectionCheckUtils.isEmpty(list)) {
            return;
        }
        for (QuantityIndentSymbols quantityIndentSymbol : list) {
            if (quantityIndentSymbol.isContractSymbol()) {
                continue;
            }
            symbols.add(quantityIndentSymbol.getSymbol());
        }
    }

    private QuantitySymbolCache() {
    }

    private static class SingletonHolder {
        private static final QuantitySymbolCache instance = new QuantitySymbolCache();

        static QuantitySymbolCache getInstance() {
            return instance;
        }
    }

}
