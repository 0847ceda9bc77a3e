/*
 * Declares nothing of its own; everything comes from the Error base.
 */
package com.lanmelix.android

class RulesetNotFound(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
