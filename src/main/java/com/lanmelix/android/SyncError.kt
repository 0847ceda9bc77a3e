/*
 * SyncError is an Error subtype that only forwards its event id and description.
 */
package com.lanmelix.android

class SyncError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
