/*
 * StorageError hands its event id and nullable description to the Error constructor.
 */
package com.lanmelix.android

class StorageError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
