package com.ixlatix.mvp.model.api.paths

/**
 * Red packet related API path constants
 */
object RedPacketApiString {
    /** Red packet receive limit */
    const val API_ASSET_ACTIVITY_RED_PACKET_RECEIVE_RED_PACKET_LIMIT = "/api/assetactivity/api/red_packet/receive_red_packet_limit"

}
