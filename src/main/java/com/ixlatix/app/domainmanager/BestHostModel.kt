/*
 * Holds a host string with the time it was last updated.
 */
package com.ixlatix.app.domainmanager

import androidx.annotation.Keep

@Keep
data class BestHostModel(val host: String, val updateTimeMills: Long)
