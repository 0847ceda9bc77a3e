/*
 * Gson type token for BaseWsJson wrapping FuturesAssetsEntity, keeping the generic type for
 * parsing.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesAssetsEntity;

class FuturesAssetsTypeToken extends TypeToken<BaseWsJson<FuturesAssetsEntity>> {
    FuturesAssetsTypeToken() {
    }
}
