/*
 * Currency symbol and name lookups for an IConvertCurrency; both return null for any argument, so
 * every caller must handle null.
 */
package app.currency;

import androidx.annotation.Nullable;

import com.ixlatix.mvp.model.entity.assets.IConvertCurrency;

public final class CurrencyHelper {

    @Nullable
    public static String getCurrencySymbol(IConvertCurrency currency) {
        return null;
    }
    @Nullable
    public static String getCurrencyName(IConvertCurrency currency) {
        return null;
    }
}
