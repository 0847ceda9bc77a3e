/*
 * Orders plates by ascending sort value; ties compare equal, so stable sorts keep input order.
 */
package com.ixlatix.app.marketplatecategory

class PlateDataSortComparator: Comparator<MarketPlateData> {

    override fun compare(value1: MarketPlateData, value2: MarketPlateData): Int {
        return compareValues(value1.sort, value2.sort)
    }
}
