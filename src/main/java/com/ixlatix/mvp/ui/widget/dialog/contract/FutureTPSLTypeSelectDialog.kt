/*
 * Shows a bottom list of option items, marks the one whose value equals a preselected integer, and
 * reports the tapped item back through the fragment result API. showOptions puts the title, items,
 * selected value and request key into the dialog's arguments. onViewCreated reads the request key,
 * the items from "arg_items" and the selected value, and passes them to the adapter. On a click, a
 * view holder reads the item stored in its view's tag and posts it under "result_selected_item" to
 * the parent fragment manager with the stored request key, then dismisses the dialog.
 */
package com.ixlatix.mvp.ui.widget.dialog.contract

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import builder.BottomDialogBuilder
import com.ixlatix.client.R
import com.ixlatix.client.databinding.ItemFutureTpslTypeSelectOptionBinding
import com.ixlatix.uicomponents.dialog.base.BaseBottomListDialog
import kotlinx.parcelize.Parcelize
import views.BottomListDialogBinder
import views.ViewVisibility

class FutureTPSLTypeSelectDialog :
    BaseBottomListDialog<FutureTPSLTypeSelectDialog.OptionAdapter, FutureTPSLTypeSelectDialog.OptionAdapter.OptionViewHolder>() {
    private lateinit var requestKey: String

    companion object {
        @JvmStatic
        fun showOptions(
            fragmentManager: FragmentManager,
            title: String,
            items: ArrayList<OptionItem>?,
            selectedValue: Int?,
            requestKey: String
        ) {
            // A null or empty list opens nothing, so the dialog never shows an empty sheet.
            if (items.isNullOrEmpty()) return
            // The tag check stops a second copy from opening while one is already attached, for
            // example after a quick double tap.
            if (fragmentManager.findFragmentByTag("FutureTPSLTypeSelectDialog") != null) return

            val dialog = FutureTPSLTypeSelectDialog()
            val builder = BottomDialogBuilder().apply {
                setTitle(title)
                setTitleMode(1)
                BottomListDialogBinder.setItems(this, items)
            }
            val args = builder.args.apply {
                // A null selection is stored as -1, the same default the adapter uses, so with no
                // selection an item whose value is -1 would still show as selected.
                putInt("arg_item_selected", selectedValue ?: -1)
                putString("arg_request_key", requestKey)
            }
            dialog.arguments = args
            dialog.show(
                fragmentManager,
                "FutureTPSLTypeSelectDialog"
            )
        }
    }

    override fun getItemSpacing(): Int =
        resources.getDimensionPixelSize(R.dimen.future_tp_sl_type_select_option_item_vertical_gap)

    override fun createAdapter(): OptionAdapter = OptionAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The key must be in the arguments, or !! throws; it is set here, before any row can be
        // clicked.
        requestKey = requireArguments().getString("arg_request_key")!!
        // API 33 and later use the typed getter; older versions fall back to the deprecated
        // untyped one.
        val items = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList("arg_items", OptionItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<OptionItem>("arg_items")
        }
        // items!! throws if "arg_items" is missing; the selected value is always present when the
        // dialog is opened through showOptions.
        adapter.setOptions(items!!, requireArguments().getInt("arg_item_selected"))
    }

    /**
     * This is an inner class so that its view holders can reach the dialog instance and its
     * requestKey.
     */
    inner class OptionAdapter : RecyclerView.Adapter<OptionAdapter.OptionViewHolder>() {
        private val options = mutableListOf<OptionItem>()
        private var selectedValue: Int = -1

        fun setOptions(
            data: List<OptionItem>,
            selected: Int?
        ) {
            options.clear()
            options.addAll(data)
            selectedValue = selected ?: -1
            // The whole list is replaced, so a full rebind is needed.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            val item = options[position]
            // Selection is matched by value, not by position: with selectedValue 2, the item whose
            // value is 2 is ticked wherever it sits in the list.
            holder.bind(item, item.value == selectedValue)
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): OptionViewHolder {
            val binding = ItemFutureTpslTypeSelectOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return OptionViewHolder(binding)
        }

        override fun getItemCount() = options.size

        inner class OptionViewHolder(private val binding: ItemFutureTpslTypeSelectOptionBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * view.tag is the OptionItem that bind stored, so the listener registered on the
             * parent fragment manager under requestKey receives the item itself;
             * dismissAllowingStateLoss does not throw if the state has already been saved.
             */
            private fun onItemClick(dialog: FutureTPSLTypeSelectDialog, view: View) {
                dialog.parentFragmentManager.setFragmentResult(
                    dialog.requestKey, bundleOf(
                        "result_selected_item" to view.tag
                    )
                )
                dialog.dismissAllowingStateLoss()
            }

            fun bind(item: OptionItem, isSelected: Boolean) {
                // Holders are recycled, so the tag is reset on every bind and the click reports
                // the item the row shows now.
                itemView.tag = item

                binding.textView2.text = item.title
                binding.textView1.text = item.description

                ViewVisibility.visibilityTransition(binding.imageView, isSelected)
            }

            init {
                // The listener is attached once for each holder; later binds change only the tag
                // and the texts.
                itemView.setOnClickListener { view -> onItemClick(this@FutureTPSLTypeSelectDialog, view) }
            }
        }
    }

    @Parcelize
    data class OptionItem(
        val value: Int,
        val title: String,
        val description: String
    ) : Parcelable
}
