/*
 * Exposes a currency code with an optional full name and icon; implementations may return null for
 * the latter two.
 */
package com.ixlatix.mvp.model.entity.assets;

import androidx.annotation.Nullable;

public interface IConvertCurrency {

    String getConvertCurrency();

    @Nullable
    String getConvertCurrencyFullName();

    @Nullable
    String getConvertCurrencyIcon();
}
