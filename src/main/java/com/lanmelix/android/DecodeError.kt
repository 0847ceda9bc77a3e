/*
 * DecodeError is an Error subtype that passes its event id and nullable description straight
 * through.
 */
package com.lanmelix.android

class DecodeError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
