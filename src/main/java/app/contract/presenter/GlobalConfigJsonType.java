/*
 * Captures the generic type BaseWsJson of GlobalConfigEntity so Gson can deserialize global-config
 * pushes.
 */
package app.contract.presenter;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.BaseWsJson;
import com.ixlatix.mvp.model.entity.contract.GlobalConfigEntity;

class GlobalConfigJsonType extends TypeToken<BaseWsJson<GlobalConfigEntity>> {
}
