/*
 * Matches maintenance data whose page list includes the given page id.
 */
package com.ixlatix.app.maintenance

class PageIncludeFilter(private val pageId: String) : MaintenanceFilter {
    override fun matches(data: MaintenanceDto) = data.isIncludePage(pageId)
}
