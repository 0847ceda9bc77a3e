/*
 * An Error from a description alone; its eventId stays "Unknown".
 */
package com.lanmelix.android

class ClientTimeout(description: String) : Error(description = description)
