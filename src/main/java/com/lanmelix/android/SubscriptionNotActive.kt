/*
 * Stores the given event id; the description may be left null.
 */
package com.lanmelix.android

class SubscriptionNotActive(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
