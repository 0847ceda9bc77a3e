/*
 * Holds an optional announcement text and whether the maintenance UI should show.
 */
package com.ixlatix.app.maintenance

data class MaintenanceUIModel(
    val announcement: String?,
    val isShowMaintenanceUI: Boolean
)
