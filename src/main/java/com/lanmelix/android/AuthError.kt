/*
 * AuthError is an Error subtype that passes its event id and optional description straight to the
 * base.
 */
package com.lanmelix.android

class AuthError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
