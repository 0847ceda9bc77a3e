package app.market.price

import com.google.gson.reflect.TypeToken
import com.ixlatix.app.websocket.entity.WsMiniTicker
import com.ixlatix.app.websocket.entity.WsResponse

/**
 * 现货 miniTicker 推送消息的 Gson 反序列化类型
 */
class WsMiniTickerTypeToken internal constructor() : TypeToken<WsResponse<WsMiniTicker>>()
