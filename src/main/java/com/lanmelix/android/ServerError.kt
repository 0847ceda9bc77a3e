/*
 * ServerError forwards its event id and optional description straight to the Error base.
 */
package com.lanmelix.android

class ServerError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
