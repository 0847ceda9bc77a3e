/*
 * CryptoError forwards its event id and optional description to Error without adding any
 * behaviour.
 */
package com.lanmelix.android

class CryptoError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
