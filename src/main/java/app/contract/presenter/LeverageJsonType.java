/*
 * Captures the generic type BaseWsJson of LeverageModeEntity so Gson can deserialize leverage-mode
 * pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.LeverageModeEntity;

class LeverageJsonType extends TypeToken<BaseWsJson<LeverageModeEntity>> {
}
