/*
 * Contract for analytics backends: record a named event with optional params, and flush anything
 * still pending.
 */
package app.analytics

import com.ixlatix.app.analytics.AnalyticsBusinessEventParams

interface AnalyticsSink {

    fun track(event: String, params: AnalyticsBusinessEventParams?)
    fun flush()
}
