/*
 * Captures the generic type BaseWsJson of FuturesErrorDepthStepEntity so Gson can deserialize
 * error-step pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesErrorDepthStepEntity;

class ErrorDepthStepJsonType extends TypeToken<BaseWsJson<FuturesErrorDepthStepEntity>> {
}
