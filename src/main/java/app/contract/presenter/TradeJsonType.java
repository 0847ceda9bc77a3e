/*
 * Captures the generic type BaseWsJson of FuturesTradeEntity so Gson can deserialize trade pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTradeEntity;

class TradeJsonType extends TypeToken<BaseWsJson<FuturesTradeEntity>> {
}
