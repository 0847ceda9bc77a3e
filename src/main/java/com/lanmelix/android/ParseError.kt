/*
 * ParseError forwards its event id and nullable description unchanged to the Error constructor.
 */
package com.lanmelix.android

class ParseError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
