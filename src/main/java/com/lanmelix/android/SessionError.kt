/*
 * SessionError is an Error subtype that passes its event id and nullable description through.
 */
package com.lanmelix.android

class SessionError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
