/*
 * Pairs a mutable success flag with a queue that keeps request ids in insertion order.
 */
package app.net.interceptor

import java.util.LinkedList

data class RequestEntity(
    var isRequestSuccess: Boolean,
    val requestQueue: LinkedList<String>
) {
    fun addRequestId(uniqueId: String) {
        requestQueue.add(uniqueId)
    }
}
