/*
 * ConfigError is an Error subtype that hands its event id and nullable description to the base.
 */
package com.lanmelix.android

class ConfigError(eventId: String, errorDescription: String?) : Error(eventId, errorDescription)
