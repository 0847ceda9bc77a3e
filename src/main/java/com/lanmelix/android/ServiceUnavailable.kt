/*
 * Carries an event id plus nullable description; hasSdkDiagnostics starts false.
 */
package com.lanmelix.android

class ServiceUnavailable(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
