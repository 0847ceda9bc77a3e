/*
 * A null description becomes a null message once FingerprintException wraps it.
 */
package com.lanmelix.android

class MissingModule(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
