package app.market.price

import com.google.gson.reflect.TypeToken
import com.ixlatix.mvp.model.entity.BaseWsJson
import com.ixlatix.mvp.model.entity.contract.FuturesTickerEntity

/**
 * 合约 ticker 推送消息的 Gson 反序列化类型
 */
class FuturesTickerTypeToken internal constructor() : TypeToken<BaseWsJson<FuturesTickerEntity>>()
