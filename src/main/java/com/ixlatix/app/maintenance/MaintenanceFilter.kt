/*
 * Predicate contract that decides whether given maintenance data matches some condition.
 */
package com.ixlatix.app.maintenance

/**
 * 维护状态过滤器
 */
interface MaintenanceFilter {
    fun matches(data: MaintenanceDto) : Boolean
}
