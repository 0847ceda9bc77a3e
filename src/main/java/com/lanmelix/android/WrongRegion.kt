/*
 * Same constructor shape as its siblings; the class alone identifies it.
 */
package com.lanmelix.android

class WrongRegion(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
