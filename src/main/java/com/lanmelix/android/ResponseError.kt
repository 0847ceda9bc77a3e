/*
 * If no description is given, ResponseError falls back to "Response cannot be parsed".
 */
package com.lanmelix.android

class ResponseError(eventId: String, errorDescription: String? = "Response cannot be parsed") : Error(eventId, errorDescription)
