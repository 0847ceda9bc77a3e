/*
 * Static entry point that forwards every track and flush call to one AnalyticsLogNewImpl sink,
 * created when the object is first used.
 */
package app.analytics

import com.ixlatix.app.analytics.AnalyticsBusinessEventParams
import com.ixlatix.app.analytics.impl.AnalyticsLogNewImpl

object AnalyticsFacade {

    private val backend: AnalyticsSink = AnalyticsLogNewImpl()

    /**
     * 打点
     */
    @JvmStatic
    fun track(event: String, params: AnalyticsBusinessEventParams?) {
        backend.track(event, params)
    }

    @JvmStatic
    fun flush() {
        backend.flush()
    }
}
