/*
 * Captures the generic type BaseWsJson of FuturesTickerEntity so Gson can deserialize ticker
 * pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity;

class TickerJsonType extends TypeToken<BaseWsJson<FuturesTickerEntity>> {
}
