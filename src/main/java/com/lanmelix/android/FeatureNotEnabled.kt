/*
 * FingerprintException can wrap it, taking its description as the message.
 */
package com.lanmelix.android

class FeatureNotEnabled(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
