/*
 * Error variant built from an event id and nullable description.
 */
package com.lanmelix.android

class SubscriptionRestricted(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
