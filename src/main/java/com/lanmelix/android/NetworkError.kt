/*
 * NetworkError is an Error subtype that hands its event id and optional description to the base.
 */
package com.lanmelix.android

class NetworkError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
