/*
 * Takes only a description, so eventId falls back to "Unknown".
 */
package com.lanmelix.android

class NetworkUnavailableError(description: String) : Error(description = description)
