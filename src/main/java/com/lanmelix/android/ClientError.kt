/*
 * ClientError only forwards its event id and optional description to the Error constructor.
 */
package com.lanmelix.android

class ClientError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
