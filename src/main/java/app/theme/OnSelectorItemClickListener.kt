/*
 * Callback that receives the SelectorView item chosen in the selector popup.
 */
package app.theme

import com.ixlatix.uicomponents.widget.SelectorView

interface OnSelectorItemClickListener {
    fun onItemClick(item: SelectorView.ItemBean)
}
