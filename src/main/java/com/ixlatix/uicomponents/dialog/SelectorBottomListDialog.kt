/*
 * Shows a bottom-sheet list of SelectorBottomListItem entries with one marked as selected, and
 * returns the tapped item as a fragment result. show packs the title and items through
 * BottomListDialogBinder, then adds the selected index and request key to the same arguments
 * Bundle. onViewCreated reads these values back and passes them to the adapter. The adapter's
 * click callback posts the result under the request key and closes the dialog.
 */
package com.ixlatix.uicomponents.dialog

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import builder.BottomDialogBuilder
import com.ixlatix.uicomponents.R
import com.ixlatix.uicomponents.dialog.base.BaseBottomListDialog
import views.BottomListDialogBinder

class SelectorBottomListDialog :
    BaseBottomListDialog<SelectorBottomListAdapter, SelectorBottomListAdapter.SelectorViewHolder>() {

    override fun getItemSpacing() = resources.getDimensionPixelSize(R.dimen.dp_12)

    override fun createAdapter() = SelectorBottomListAdapter(::onItemClicked)

    override fun getResultKey(): String {
        // Falls back to RESULT_KEY when there are no arguments or no stored request key.
        return this.arguments?.getString(SELECTOR_ARG_REQUEST_KEY) ?: RESULT_KEY
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = requireArguments()
        val items: List<SelectorBottomListItem>?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            items = bundle.getParcelableArrayList(
                SELECTOR_ARG_ITEMS, SelectorBottomListItem::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            items = bundle.getParcelableArrayList<SelectorBottomListItem>(SELECTOR_ARG_ITEMS)
        }
        // When no index was stored, -1 is used. If the items are missing from the Bundle, the
        // adapter gets an empty list.
        val selectedIndex = requireArguments().getInt(SELECTOR_ARG_SELECTED_INDEX, -1)
        adapter.submitItems(items.orEmpty(), selectedIndex)
    }

    private fun onItemClicked(item: SelectorBottomListItem) {
        parentFragmentManager.setFragmentResult(
            getResultKey(), bundleOf(
                RESULT_ITEM to item
            )
        )
        // dismissAllowingStateLoss lets the dialog close even after the host has saved its state;
        // the result has already been posted by then.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val RESULT_KEY = "SelectorBottomListDialog"
        private const val RESULT_ITEM = "result_item"
        private const val SELECTOR_ARG_ITEMS = "arg_items"
        private const val SELECTOR_ARG_SELECTED_INDEX = "arg_selected_index"
        private const val SELECTOR_ARG_REQUEST_KEY = "arg_request_key"

        @JvmStatic
        fun show(
            fragmentManager: FragmentManager,
            title: String,
            items: ArrayList<SelectorBottomListItem>,
            selectedIndex: Int,
            requestKey: String,
            tag: String
        ) {
            // Nothing is shown for an empty list or when a fragment with this tag already exists,
            // so repeated calls do not stack dialogs.
            if (items.isEmpty() || fragmentManager.findFragmentByTag(tag) != null) return

            SelectorBottomListDialog().apply {
                arguments = BottomListDialogBinder.setItems(
                    BottomDialogBuilder().setTitle(title),
                    items
                ).args.apply {
                    putInt(SELECTOR_ARG_SELECTED_INDEX, selectedIndex)
                    putString(SELECTOR_ARG_REQUEST_KEY, requestKey)
                }
            }.show(fragmentManager, tag)
        }
    }
}
