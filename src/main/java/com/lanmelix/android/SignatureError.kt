/*
 * SignatureError forwards its event id and optional description unchanged to Error.
 */
package com.lanmelix.android

class SignatureError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
