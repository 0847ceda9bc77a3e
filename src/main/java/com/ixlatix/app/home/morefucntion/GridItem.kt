/*
 * Describes one cell of a feature grid by view type, optional label and feature, index and enabled
 * flag, and supplies the DiffUtil callback that compares such cells.
 */
package com.ixlatix.app.home.morefucntion

import androidx.recyclerview.widget.DiffUtil
import com.ixlatix.app.database.entity.HomeFeature

class GridItem(val viewType: Int) {
    var label: String? = null
    var feature: HomeFeature? = null

    /**
     * Stays -1 until set; the callback matches items by this index.
     */
    var position: Int = -1
    var isEnabled: Boolean = true
    /**
     * Compares viewType only, so cells with different labels or features are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridItem) return false

        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        return viewType
    }

    override fun toString(): String {
        return "GridItem(viewType=$viewType)"
    }

    companion object {
        val itemCallback : DiffUtil.ItemCallback<GridItem> = object : DiffUtil.ItemCallback<GridItem>() {
            override fun areItemsTheSame(oldItem: GridItem, newItem: GridItem): Boolean {
                // Two cells with null features match when their positions agree.
                return oldItem.position == newItem.position && oldItem.feature?.id == newItem.feature?.id
            }

            override fun areContentsTheSame(oldItem: GridItem, newItem: GridItem): Boolean {
                return oldItem.viewType == newItem.viewType && oldItem.label == newItem.label && oldItem.feature == newItem.feature && oldItem.feature?.getShowDot() == newItem.feature?.getShowDot()
            }
        }
    }
}
