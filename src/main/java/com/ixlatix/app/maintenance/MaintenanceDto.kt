/*
 * Carries a maintenance reply: only code 500 counts as maintenance, and a null module list
 * includes no page.
 */
package com.ixlatix.app.maintenance

import androidx.annotation.Keep

@Keep
data class MaintenanceDto(
    val code: Long? = null,
    val message: String? = null,
    val announcement: String? = null,
    val modules: List<String>? = null
) {
    fun isMaintenanceCode() = code == 500L

    fun isIncludePage(pageId: String) = modules?.contains(pageId) == true
}
