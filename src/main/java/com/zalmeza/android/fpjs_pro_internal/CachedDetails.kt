package com.zalmeza.android.fpjs_pro_internal

/**
 * What a snapshot held when its request was sent: the state that names the endpoint in use, the
 * wall-clock time of sending and the tracker of that request.
 */
internal class CachedDetails(private val endpointState: Int, val requestSent: Long?, val tracker: ErrorTracker) {
    fun endpoint(): Int = endpointState
}
