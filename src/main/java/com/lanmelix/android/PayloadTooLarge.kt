/*
 * Inherits Error's mutable description and diagnostics, which can be set afterwards.
 */
package com.lanmelix.android

class PayloadTooLarge(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
