/*
 * HttpError is an Error subtype that forwards its event id and nullable description.
 */
package com.lanmelix.android

class HttpError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
