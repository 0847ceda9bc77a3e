/*
 * ValidationError forwards its event id and nullable description unchanged to the Error base.
 */
package com.lanmelix.android

class ValidationError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
