/*
 * Builds a SimpleListPopup from a SelectorView's items and wires its callbacks back to that view.
 * A click looks up the item by position, closes the popup, sets the item on the view and then
 * notifies the caller's listener. Dismissing the popup clears the view's selection.
 */
package app.theme

import app.popup.SimpleListPopup
import com.ixlatix.uicomponents.widget.SelectorView
import com.ixlatix.uicomponents.widget.SelectorView.ItemBean

/** 选择器下拉弹层构建与交互处理。 */
object SelectorPopupHelper {

    @JvmStatic
    fun showSelector(
        parent: SelectorView,
        list: List<ItemBean>?,
        targetItem: ItemBean?,
        itemStyle: Int?,
        onItemClickListener: OnSelectorItemClickListener
    ) {
        // A null or empty list shows nothing, and the listener is never called.
        if (list.isNullOrEmpty()) {
            return
        }
        val dataList = ArrayList<SimpleListPopup.Item>(list.size)
        for (itemBean in list) {
            dataList.add(SimpleListPopup.Item(itemBean.itemText, itemBean.value))
        }
        val popup = SimpleListPopup(parent, dataList) { onPopupDismiss(parent) }
        itemStyle?.let { popup.setItemStyle(it) }
        targetItem?.let { popup.setSelectedIndex(it.value) }
        popup.setOnItemClickListener { position ->
            onPopupItemSelected(list, popup, parent, onItemClickListener, position)
        }
        popup.show()
    }

    private fun onPopupDismiss(view: SelectorView) {
        view.clearSelection()
    }

    private fun onPopupItemSelected(
        list: List<ItemBean>?,
        popup: SimpleListPopup?,
        view: SelectorView,
        listener: OnSelectorItemClickListener?,
        position: Int
    ) {
        // A position outside the list is ignored. The popup stays open, and neither the view nor
        // the listener is told.
        val clickItem = list?.getOrNull(position) ?: return
        popup?.dismiss()
        view.setItem(clickItem)
        listener?.onItemClick(clickItem)
    }
}
