/*
 * A thin wrapper whose single call returns the service's receive-limit observable for a packet id,
 * adding no scheduling or error handling.
 */
package app.redpacket

import com.ixlatix.mvp.model.api.service.RedPacketService
import com.ixlatix.mvp.model.entity.BaseJson
import com.ixlatix.mvp.model.entity.redbag.ReceiveGiftLimitEntity
import io.reactivex.Observable

/**
 * 红包相关接口访问封装，屏蔽 [RedPacketService] 细节。
 */
class RedPacketApi(
    private val service: RedPacketService
) {
    fun fetchReceiveLimit(packetId: String): Observable<BaseJson<ReceiveGiftLimitEntity>> =
        service.getRedPacketReceiveLimit(packetId)
}
