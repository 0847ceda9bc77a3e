/*
 * Orders categories by ascending sort value; ties compare equal, so stable sorts keep input order.
 */
package com.ixlatix.app.marketplatecategory

class PlateCategorySortComparator: Comparator<MarketPlateCategory> {

    override fun compare(value1: MarketPlateCategory, value2: MarketPlateCategory): Int {
        return compareValues(value1.sort, value2.sort)
    }
}
