/*
 * Pairs a nullable scaled display format with the nullable raw return rate.
 */
package com.ixlatix.app.spot.trade

data class RecurringReturnRate(val scaledFormat: String?, val rateRaw: String?)
