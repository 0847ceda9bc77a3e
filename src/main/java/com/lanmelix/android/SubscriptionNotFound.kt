/*
 * Subclass of the open Error class, adding no members.
 */
package com.lanmelix.android

class SubscriptionNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
