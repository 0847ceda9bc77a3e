/*
 * Captures the generic type BaseWsJson of FuturesFairPriceEntity so Gson can deserialize
 * fair-price pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesFairPriceEntity;

class FairPriceJsonType extends TypeToken<BaseWsJson<FuturesFairPriceEntity>> {
}
