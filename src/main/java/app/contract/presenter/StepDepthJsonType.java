/*
 * Captures the generic type BaseWsJson of FuturesStepDepthEntity so Gson can deserialize
 * step-depth pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.FuturesStepDepthEntity;

class StepDepthJsonType extends TypeToken<BaseWsJson<FuturesStepDepthEntity>> {
}
