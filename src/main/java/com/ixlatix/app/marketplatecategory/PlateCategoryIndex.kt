/*
 * Precomputes, from a category list, the category keys ordered by sort and each category's plate
 * keys ordered by sort, so later reads only copy these lists.
 */
package com.ixlatix.app.marketplatecategory

class PlateCategoryIndex(private val plates: List<MarketPlateCategory>) {
    private val entryKeys: List<String>
    private val platesByCategory: Map<String, List<String>>

    init {
        // Sorting is stable and distinct keeps first occurrences, so [b(2), a(1), b(0)] gives [b,
        // a].
        entryKeys = plates.sortedWith(PlateCategorySortComparator()).map { it.entryKey }.distinct()

        platesByCategory = entryKeys.associateWith { categoryKey ->
            findPlateKeys(categoryKey)
        }
    }

    private fun findPlateKeys(categoryEntryKey: String): List<String> {
        if (categoryEntryKey.isEmpty()) {
            return emptyList()
        }

        // For duplicate keys, find takes the first in input order, so in the example above b's
        // plates come from b(2).
        val category = plates.find { it.entryKey.equals(categoryEntryKey) }
        val sortedList = category?.conceptPlateList
            ?.sortedWith(PlateDataSortComparator())
            ?.map { it.entryKey }
            ?: emptyList()

        return sortedList.distinct()
    }

    fun getEntryKeys(): List<String> {
        return entryKeys.toList()
    }

    fun getPlateKeys(categoryEntryKey: String): List<String> {
        return platesByCategory[categoryEntryKey]?.toList() ?: emptyList()
    }
}
