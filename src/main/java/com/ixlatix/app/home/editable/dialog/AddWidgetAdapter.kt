/*
 * Shows home modules in an add-widget list, one Fragment per row, inside a shared container
 * layout. submitCatalog splits the catalog by whether each module id is already present and hands
 * the rows to the base adapter's submitList. ITEM_CALLBACK diffs the rows so that rows keep their
 * identity. For each row, createFragment picks the Fragment and bindItem sets its alpha and
 * whether its add button reacts.
 */
package com.ixlatix.app.home.editable.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.DiffUtil
import app.fragment.FragmentHostHolder
import app.fragment.ItemFragmentAdapter
import com.ixlatix.app.home.editable.HomeModuleFactory
import com.ixlatix.app.home.editable.model.HomeModule
import com.ixlatix.app.home.editable.model.HomeModuleLocation
import com.ixlatix.client.R

/**
 * 添加小组件列表适配器
 *
 * 每一项由 Fragment 展示（[HomeModuleFactory.createFragment]），列表顺序：
 *
 * 1. 未添加区
 * 2. 已添加区的 Header（仅当已添加区非空）
 * 3. 已添加区（半透明，点击无响应）
 */
class AddWidgetAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val onUnaddedClick: (HomeModule) -> Unit,
) : ItemFragmentAdapter<AddWidgetRow>(fragmentManager, lifecycle, ITEM_CALLBACK) {

    override fun getContainerLayoutRes(): Int = R.layout.item_home_add_widget_list
    override fun getFragmentHostId(): Int = com.ixlatix.client.R.id.itemWidgetHeader

    override fun createFragment(item: AddWidgetRow): Fragment {
        // The header row has no module, so it gets its own Fragment. Every other row reaches the
        // `!!` with a non-null module, because submitCatalog builds them that way.
        return if (item.isAddedHeader) {
            WidgetAddedFragment()
        } else {
            HomeModuleFactory.createFragment(item.module!!, HomeModuleLocation.AddWidget)
        }
    }

    override fun bindItem(holder: FragmentHostHolder, item: AddWidgetRow, payloads: List<Any>, position: Int) {
        val root = holder.itemView
        // The header row also passes through here. Its added flag is false, so it stays opaque,
        // and its listener does nothing because module is null.
        root.findViewById<View>(com.ixlatix.client.R.id.itemRoot)!!.alpha = if (item.added) 0.5f else 1.0f

        val addBtn = root.findViewById<View>(com.ixlatix.client.R.id.btnAdd)!!
        // An added row gets a null listener, so tapping its button does nothing. An unadded row
        // reports its module to onUnaddedClick.
        addBtn.setOnClickListener(if (item.added) null else View.OnClickListener { item.module?.let { onUnaddedClick(it) } })
        // The flag is set after the listener because clearing the listener does not make the view
        // clickable. The button still consumes taps instead of passing them to the row.
        addBtn.isClickable = true
    }

    fun submitCatalog(catalog: List<HomeModule>, presentIds: Set<String>) {
        val entries = mutableListOf<AddWidgetRow>()
        // For example, catalog [A, B, C] with presentIds {B} gives [A, C, header, B]. Each section
        // keeps the order of the catalog.
        entries += catalog.filter { it.id !in presentIds }.map { AddWidgetRow(it, added = false, isAddedHeader = false) }
        val addedModules = catalog.filter { it.id in presentIds }.map { AddWidgetRow(it, added = true, isAddedHeader = false) }
        // If presentIds matches nothing, no header is added and every row is unadded.
        entries += if (addedModules.isEmpty()) emptyList() else listOf(AddWidgetRow(null, added = false, isAddedHeader = true))
        entries += addedModules
        submitList(entries)
    }

    companion object {
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<AddWidgetRow>() {
            override fun areItemsTheSame(oldItem: AddWidgetRow, newItem: AddWidgetRow): Boolean {
                // Rows match by itemId, so a module keeps its row across updates.
                return oldItem.itemId == newItem.itemId
            }

            override fun areContentsTheSame(oldItem: AddWidgetRow, newItem: AddWidgetRow): Boolean {
                // Data class equality compares module, added and isAddedHeader. A module that
                // moves between sections is therefore rebound with new alpha and a new click
                // handling.
                return oldItem == newItem
            }
        }
    }
}
