/*
 * Distinct Error type; an is-check on it selects this outcome.
 */
package com.lanmelix.android

class StateNotReady(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
