/*
 * Export request body: a time range and trade type, with optional password and email; Java
 * Serializable.
 */
package com.ixlatix.mvvm.net.response

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class RequestExportBody (
    val startTime: Long,
    val endTime: Long,
    val tradeType: Int,
    val password: String?,
    val email: String?
): Serializable
