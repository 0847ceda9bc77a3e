/*
 * EncodeError forwards its event id and optional description to the Error base unchanged.
 */
package com.lanmelix.android

class EncodeError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
